package main;

import javafx.stage.Stage;

/**
 * Runnable that only closes the stage it was given.
 */
class CloseStageTask3 implements Runnable {
    private Stage stage;

    CloseStageTask3(Stage stage) {
        this.stage = stage;
    }

    @Override
    public void run() {
        stage.close();
    }
}
