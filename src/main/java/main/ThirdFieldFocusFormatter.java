package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

class ThirdFieldFocusFormatter implements ChangeListener {
    private SettingsDialog mainWindow;

    ThirdFieldFocusFormatter(SettingsDialog mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void changed(ObservableValue observable, Object oldValue, Object newValue) {
        // Acts only when focus is lost; the new value must be a non-null Boolean.
        if (!(Boolean) newValue) {
            // With useGrouping set, compact decimal formatting is used, otherwise full decimal.
            if (mainWindow.useGrouping)
                mainWindow.inflationRateField.setText(mainWindow.formatter.groupedDecimal(mainWindow.inflationRateField.getText()));
            else
                mainWindow.inflationRateField.setText(mainWindow.formatter.localizedDecimal(mainWindow.inflationRateField.getText()));
        }
    }
}
