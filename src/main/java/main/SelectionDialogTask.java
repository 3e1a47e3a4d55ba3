package main;

import javafx.stage.Modality;
import javafx.stage.Stage;

class SelectionDialogTask implements Runnable {
    private Stage stage;

    private SettingsDialog mainWindow;

    SelectionDialogTask(SettingsDialog mainWindow, Stage stage) {
        this.mainWindow = mainWindow;
        this.stage = stage;
    }

    @Override
    public void run() {
        // No selection offers edit and delete actions, one item opens its editor, and several
        // offer edit and clear; every dialog is application-modal over the stage.
        if (mainWindow.resultList2.getSelectionModel().getSelectedItems().size() <= 0)
            mainWindow.showActionDialog(stage, Modality.APPLICATION_MODAL,
                    mainWindow.editButton, mainWindow.deleteButton);
        else if (mainWindow.resultList2.getSelectionModel().getSelectedItems().size() == 1)
            mainWindow.showEditDialog(stage, Modality.APPLICATION_MODAL,
                    mainWindow.resultList2);
        else
            mainWindow.showActionDialog(stage, Modality.APPLICATION_MODAL,
                    mainWindow.editButton, mainWindow.clearButton);
    }
}
