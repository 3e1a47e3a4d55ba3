/*
 * Runnable that has SettingsDialog delete its loaded entry, given the stored button, and then
 * closes the stored stage.
 */
package main;

import javafx.scene.control.Button;
import javafx.stage.Stage;

class DeleteEntryAndCloseTask implements Runnable {

    private Button button;
    private Stage stage;

    private SettingsDialog mainWindow;

    DeleteEntryAndCloseTask(SettingsDialog mainWindow, Button button, Stage stage) {
        this.mainWindow = mainWindow;
        this.button = button;
        this.stage = stage;
    }

    @Override
    public void run() {
        mainWindow.deleteLoadedEntry(button);
        // Reached only when deleteLoadedEntry returns normally, so a thrown exception leaves the
        // stage open.
        stage.close();
    }
}
