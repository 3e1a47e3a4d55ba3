/*
 * Runnable that closes the stage passed to its constructor, each time it runs.
 */
package main;

import javafx.stage.Stage;

class CloseListOnEscapeTask implements Runnable {
    private Stage stage;

    CloseListOnEscapeTask(Stage stage) {
        this.stage = stage;
    }

    @Override
    public void run() {
        stage.close();
    }
}
