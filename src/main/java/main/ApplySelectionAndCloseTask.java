package main;

import javafx.scene.control.Button;
import javafx.stage.Stage;

/**
 * Applies the list selection to the button and closes the stage.
 */
final class ApplySelectionAndCloseTask implements Runnable {

    private SettingsDialog controller;
    private Button button;
    private Stage stage;

    ApplySelectionAndCloseTask(SettingsDialog controller, Button button, Stage stage) {
        this.controller = controller;
        this.button = button;
        this.stage = stage;
    }

    @Override
    public final void run() {
        // Applied before closing, so if loadSelectedEntry throws, the stage stays open with the
        // selection unapplied.
        controller.loadSelectedEntry(controller.resultsView, button);
        stage.close();
    }

}
