package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

class SecondFieldFocusFormatter implements ChangeListener {
    private SettingsDialog mainWindow;

    SecondFieldFocusFormatter(SettingsDialog mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void changed(ObservableValue observable, Object oldValue, Object newValue) {
        // Acts only when focus is lost; the new value must be a non-null Boolean.
        if (!(Boolean) newValue) {
            // With useGrouping set, compact formatting is used, otherwise full.
            if (mainWindow.useGrouping)
                mainWindow.sellPriceField.setText(mainWindow.formatter.groupedCleanDecimal(mainWindow.sellPriceField.getText()));
            else
                mainWindow.sellPriceField.setText(mainWindow.formatter.localizedCleanDecimal(mainWindow.sellPriceField.getText()));
        }
    }
}
