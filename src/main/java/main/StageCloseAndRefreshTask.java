package main;

import javafx.stage.Stage;

/**
 * Runnable that closes the stage, then has the settings dialog open the selected window.
 */
class StageCloseAndRefreshTask implements Runnable {
    private Stage stage;

    private SettingsDialog mainWindow;

    StageCloseAndRefreshTask(SettingsDialog mainWindow, Stage stage) {
        this.mainWindow = mainWindow;
        this.stage = stage;
    }

    @Override
    public void run() {
        stage.close();
        mainWindow.openSaveDialogOrWarn();
    }
}
