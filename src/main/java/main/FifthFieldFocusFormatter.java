package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

class FifthFieldFocusFormatter implements ChangeListener {
    private SettingsDialog mainWindow;

    FifthFieldFocusFormatter(SettingsDialog mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void changed(ObservableValue observable, Object oldValue, Object newValue) {
        // Acts only when focus is lost; the new value must be a non-null Boolean.
        if (!(Boolean) newValue) {
            // With useGrouping set, compact decimal formatting is used, otherwise full decimal.
            if (mainWindow.useGrouping)
                mainWindow.sellCommissionValueField.setText(mainWindow.formatter.groupedDecimal(mainWindow.sellCommissionValueField.getText()));
            else
                mainWindow.sellCommissionValueField.setText(mainWindow.formatter.localizedDecimal(mainWindow.sellCommissionValueField.getText()));
        }
    }
}
