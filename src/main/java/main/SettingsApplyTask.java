package main;

import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

/**
 * Defers applying settings: the stage, search field and both check boxes are passed to the
 * controller only when run.
 */
final class SettingsApplyTask implements Runnable {
    private Stage stage;
    private TextField searchField;
    private CheckBox firstCheckBox, secondCheckBox;
    private  SettingsDialog controller;
    
    SettingsApplyTask(SettingsDialog controller, Stage stage, TextField field, CheckBox box, CheckBox box1) {
        this.controller = controller;
        this.stage = stage;
        searchField = field;
        firstCheckBox = box;
        secondCheckBox = box1;
    }
    
    @Override
    public final void run() {
        controller.runSearch(stage, searchField, firstCheckBox, secondCheckBox);
    }
}
