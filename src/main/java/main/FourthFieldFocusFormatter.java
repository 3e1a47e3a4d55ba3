package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

class FourthFieldFocusFormatter implements ChangeListener {
    private SettingsDialog mainWindow;

    FourthFieldFocusFormatter(SettingsDialog mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void changed(ObservableValue observable, Object oldValue, Object newValue) {
        // Acts only when focus is lost; the new value must be a non-null Boolean.
        if (!(Boolean) newValue) {
            // With useGrouping set, compact formatting is used, otherwise full.
            if (mainWindow.useGrouping)
                mainWindow.inflationAmountField.setText(mainWindow.formatter.groupedCleanDecimal(mainWindow.inflationAmountField.getText()));
            else
                mainWindow.inflationAmountField.setText(mainWindow.formatter.localizedCleanDecimal(mainWindow.inflationAmountField.getText()));
        }
    }
}
