package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

class SixthFieldFocusFormatter implements ChangeListener {
    private SettingsDialog mainWindow;

    SixthFieldFocusFormatter(SettingsDialog mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void changed(ObservableValue observable, Object oldValue, Object newValue) {
        // Acts only when focus is lost; the new value must be a non-null Boolean.
        if (!(Boolean) newValue) {
            // With showGrid set, compact formatting is used, otherwise full.
            if (mainWindow.showGrid)
                mainWindow.sixthField.setText(mainWindow.formatter.formatCompact(mainWindow.sixthField.getText()));
            else
                mainWindow.sixthField.setText(mainWindow.formatter.formatFull(mainWindow.sixthField.getText()));
        }
    }
}
