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
            // With useGrouping set, compact formatting is used, otherwise full.
            if (mainWindow.useGrouping)
                mainWindow.dividingAmountField.setText(mainWindow.formatter.groupedCleanDecimal(mainWindow.dividingAmountField.getText()));
            else
                mainWindow.dividingAmountField.setText(mainWindow.formatter.localizedCleanDecimal(mainWindow.dividingAmountField.getText()));
        }
    }
}
