package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

class PrimarySpinnerSync implements ChangeListener {
    private SettingsDialog mainWindow;

    PrimarySpinnerSync(SettingsDialog mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void changed(ObservableValue observable, Object oldValue, Object newValue) {
        // Normalizes first, so the editor text parsed below reflects it; the parsed number then
        // becomes the spinner's value.
        mainWindow.normalizeSpinnerValue(mainWindow.primarySpinner);
        mainWindow.primarySpinner.getValueFactory()
                .setValue(mainWindow.formatter.parseNumber(mainWindow.primarySpinner.getEditor().getText()));
    }
}
