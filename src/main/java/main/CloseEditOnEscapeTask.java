/*
 * Runnable that only closes the stage passed to its constructor, and nothing else, when run.
 */
package main;

import javafx.stage.Stage;

final class CloseEditOnEscapeTask implements Runnable {
    private Stage stage;

    CloseEditOnEscapeTask(Stage stage) {
        this.stage = stage;
    }
    
    @Override
    public final void run() {
        stage.close();
    }
}
