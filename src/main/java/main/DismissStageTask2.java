package main;

import javafx.stage.Stage;

/**
 * Runnable that only closes the stage it was given.
 */
class DismissStageTask2 implements Runnable {
    private Stage stage;

    DismissStageTask2(Stage stage) {
        this.stage = stage;
    }

    @Override
    public void run() {
        stage.close();
    }
}
