package main;

import javafx.stage.Stage;

/**
 * Runnable that closes the stage, then has the settings dialog open the selected tab's save dialog.
 */
class CloseAndOpenSaveDialogTask implements Runnable {
    private Stage stage;

    private SettingsDialog mainWindow;

    CloseAndOpenSaveDialogTask(SettingsDialog mainWindow, Stage stage) {
        this.mainWindow = mainWindow;
        this.stage = stage;
    }

    @Override
    public void run() {
        stage.close();
        mainWindow.openSaveDialogOrWarn();
    }
}
