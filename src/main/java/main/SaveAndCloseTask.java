package main;

import javafx.stage.Stage;

/**
 * Resets the editor and closes the stage.
 */
final class SaveAndCloseTask implements Runnable {

    private SettingsDialog controller;
    private Stage stage;

    SaveAndCloseTask(SettingsDialog controller, Stage stage) {
        this.controller = controller;
        this.stage = stage;
    }

    @Override
    public final void run() {
        // Reset runs first; if it throws, the stage stays open.
        controller.resetEditor();
        stage.close();
    }

}
