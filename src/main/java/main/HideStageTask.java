package main;

import javafx.stage.Stage;

/**
 * Runnable that only closes the stage it was given.
 */
class HideStageTask implements Runnable {
    private Stage stage;

    HideStageTask(Stage stage) {
        this.stage = stage;
    }

    @Override
    public void run() {
        stage.close();
    }
}
