package main;

import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

/**
 * Defers the search: the stage, search field and both check boxes are passed to the controller
 * only when run.
 */
final class RunSearchTask implements Runnable {
    private Stage stage;
    private TextField searchField;
    private CheckBox firstCheckBox, secondCheckBox;
    private  SettingsDialog controller;
    
    RunSearchTask(SettingsDialog controller, Stage stage, TextField searchField, CheckBox firstCheckBox, CheckBox secondCheckBox) {
        this.controller = controller;
        this.stage = stage;
        this.searchField = searchField;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
    }
    
    @Override
    public final void run() {
        controller.runSearch(stage, searchField, firstCheckBox, secondCheckBox);
    }
}
