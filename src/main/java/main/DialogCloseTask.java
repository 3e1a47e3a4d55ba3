package main;

import javafx.stage.Stage;

/**
 * Closes the given stage when run; it holds no other state.
 */
final class DialogCloseTask implements Runnable {
    private Stage stage;

    DialogCloseTask(Stage stage) {
        this.stage = stage;
    }
    
    @Override
    public final void run() {
        stage.close();
    }
}
