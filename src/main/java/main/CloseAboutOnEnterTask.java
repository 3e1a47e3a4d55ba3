/*
 * Runnable that closes the stage passed to its constructor each time it runs.
 */
package main;

import javafx.stage.Stage;

class CloseAboutOnEnterTask implements Runnable {
    private Stage stage;

    CloseAboutOnEnterTask(Stage stage) {
        this.stage = stage;
    }

    @Override
    public void run() {
        stage.close();
    }
}
