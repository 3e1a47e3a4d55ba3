package main;

import javafx.stage.Modality;
import javafx.stage.Stage;

class OpenEditDialogTask implements Runnable {
    private Stage stage;

    private SettingsDialog mainWindow;

    OpenEditDialogTask(SettingsDialog mainWindow, Stage stage) {
        this.mainWindow = mainWindow;
        this.stage = stage;
    }

    @Override
    public void run() {
        // No selection and several items each show an error message, and one item opens its
        // editor; every dialog is application-modal over the stage.
        if (mainWindow.resultsView.getSelectionModel().getSelectedItems().size() <= 0)
            mainWindow.showMessageDialog(stage, Modality.APPLICATION_MODAL,
                    mainWindow.errorTitle, mainWindow.noItemSelectedMessage);
        else if (mainWindow.resultsView.getSelectionModel().getSelectedItems().size() == 1)
            mainWindow.showEditDialog(stage, Modality.APPLICATION_MODAL,
                    mainWindow.resultsView);
        else
            mainWindow.showMessageDialog(stage, Modality.APPLICATION_MODAL,
                    mainWindow.errorTitle, mainWindow.selectOneItemMessage);
    }
}
