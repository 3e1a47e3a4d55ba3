/*
 * Runnable that refreshes the controller's bank results, then closes the stored stage.
 */
package main;

import javafx.stage.Stage;

final class RefreshBankResultAndCloseTask implements Runnable {
    private Stage stage;
    private SettingsDialog controller;
    
    RefreshBankResultAndCloseTask(SettingsDialog controller, Stage stage) {
        this.controller = controller;
        this.stage = stage;
    }
    
    @Override
    public final void run() {
        controller.refreshBankResults();
        // Reached only if the refresh returns normally.
        stage.close();
    }
    
}
