package main;

import javafx.stage.Stage;

/**
 * Closes the stage it was built with; the stage must be non-null when run.
 */
final class StageCloseTask implements Runnable {
    private Stage stage;
    
    StageCloseTask(Stage stage) {
        this.stage = stage;
    }
    
    @Override
    public final void run() {
        stage.close();
    }
}
