package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

class SeventhFieldFocusFormatter implements ChangeListener {
    private SettingsDialog mainWindow;

    SeventhFieldFocusFormatter(SettingsDialog mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void changed(ObservableValue observable, Object oldValue, Object newValue) {
        // Acts only when focus is lost; the new value must be a non-null Boolean.
        if (!(Boolean) newValue) {
            // With useGrouping set, compact formatting is used, otherwise full.
            if (mainWindow.useGrouping)
                mainWindow.quantityField.setText(mainWindow.formatter.groupedCleanDecimal(mainWindow.quantityField.getText()));
            else
                mainWindow.quantityField.setText(mainWindow.formatter.localizedCleanDecimal(mainWindow.quantityField.getText()));
        }
    }
}
