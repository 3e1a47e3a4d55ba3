package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

class FirstFieldFocusFormatter implements ChangeListener {
    private SettingsDialog mainWindow;

    FirstFieldFocusFormatter(SettingsDialog mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void changed(ObservableValue observable, Object oldValue, Object newValue) {
        // Acts only when focus is lost; the new value must be a non-null Boolean.
        if (!(Boolean) newValue) {
            // With useGrouping set, compact formatting is used, otherwise full.
            if (mainWindow.useGrouping)
                mainWindow.interestRateField.setText(mainWindow.formatter.groupedDecimal(mainWindow.interestRateField.getText()));
            else
                mainWindow.interestRateField.setText(mainWindow.formatter.localizedDecimal(mainWindow.interestRateField.getText()));
        }
    }
}
