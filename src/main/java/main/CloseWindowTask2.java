package main;

import javafx.stage.Stage;

/**
 * Runnable that only closes the stage it was given.
 */
class CloseWindowTask2 implements Runnable {
    private Stage stage;

    CloseWindowTask2(Stage stage) {
        this.stage = stage;
    }

    @Override
    public void run() {
        stage.close();
    }
}
