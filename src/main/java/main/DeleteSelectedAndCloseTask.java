package main;

import javafx.stage.Stage;

/**
 * Deletes the items selected in resultsView and closes the stage.
 */
final class DeleteSelectedAndCloseTask implements Runnable {

    private SettingsDialog controller;
    private Stage stage;

    DeleteSelectedAndCloseTask(SettingsDialog controller, Stage stage) {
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
