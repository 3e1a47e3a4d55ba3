package main;

import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * Opens the delete dialog for the selected items, or a message dialog when nothing is selected.
 */
final class OpenDeleteDialogTask implements Runnable {

    private SettingsDialog controller;
    private Stage stage;

    OpenDeleteDialogTask(SettingsDialog controller, Stage stage) {
        this.controller = controller;
        this.stage = stage;
    }

    @Override
    public final void run() {
        // An empty selection shows the message dialog instead; both dialogs are application modal,
        // blocking input to the application's other windows.
        if (controller.resultsView.getSelectionModel().getSelectedItems().size() > 0) {
            controller.showDeleteDialog(stage, Modality.APPLICATION_MODAL, controller.resultsView);
        } else {
            controller.showMessageDialog(stage, Modality.APPLICATION_MODAL, controller.errorTitle,
                    controller.noItemSelectedMessage);
        }
    }

}
