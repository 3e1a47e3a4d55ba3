package main;

import javafx.stage.Stage;

/**
 * Updates the Dividing money results (once a group is entered) and closes the stage.
 */
final class RefreshDividingResultAndCloseTask implements Runnable {

    private SettingsDialog controller;
    private Stage stage;

    RefreshDividingResultAndCloseTask(SettingsDialog controller, Stage stage) {
        this.controller = controller;
        this.stage = stage;
    }

    @Override
    public final void run() {
        // The update runs first; if it throws, the stage stays open.
        controller.resetEditor();
        stage.close();
    }

}
