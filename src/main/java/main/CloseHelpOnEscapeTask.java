/*
 * Runnable whose run simply closes the stage held since construction, with no other side effect.
 */
package main;

import javafx.stage.Stage;

final class CloseHelpOnEscapeTask implements Runnable {
    private Stage stage;

    CloseHelpOnEscapeTask(Stage stage) {
        this.stage = stage;
    }
    
    @Override
    public final void run() {
        stage.close();
    }
}
