/*
 * Runnable that closes the stage it holds; running it has no other effect.
 */
package main;

import javafx.stage.Stage;

class CloseSaveOnEscapeTask implements Runnable {
    private Stage stage;

    CloseSaveOnEscapeTask(Stage stage) {
        this.stage = stage;
    }

    @Override
    public void run() {
        stage.close();
    }
}
