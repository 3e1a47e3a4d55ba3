package main;

import javafx.stage.Stage;

/**
 * Applies the list selection and closes the stage.
 */
final class ExportAndCloseTask implements Runnable {

    private SettingsDialog controller;
    private Stage stage;

    ExportAndCloseTask(SettingsDialog controller, Stage stage) {
        this.controller = controller;
        this.stage = stage;
    }

    @Override
    public final void run() {
        // Applied before closing; if this throws, the stage stays open.
        controller.deleteSelectedEntries();
        stage.close();
    }

}
