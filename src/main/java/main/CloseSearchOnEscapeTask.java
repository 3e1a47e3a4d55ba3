/*
 * Runnable that closes the stage passed to its constructor, with no other side effect when run.
 */
package main;

import javafx.stage.Stage;

final class CloseSearchOnEscapeTask implements Runnable {
    private Stage stage;
    
    CloseSearchOnEscapeTask(Stage stage) {
        this.stage = stage;
    }
    
    @Override
    public final void run() {
        stage.close();
    }
}
