/*
 * Runnable that closes the stage it was given; run has no other effect.
 */
package main;

import javafx.stage.Stage;

class CloseListOnEnterTask implements Runnable {
    private Stage stage;

    CloseListOnEnterTask(Stage stage) {
        this.stage = stage;
    }

    @Override
    public void run() {
        stage.close();
    }
}
