/*
 * Listener that rewrites interestRateField's text with groupedDecimal or localizedDecimal when the
 * observed value changes to false. useGrouping is read at each event, so later changes to it
 * affect later rewrites.
 */
package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

class InterestRateFocusFormatter2 implements ChangeListener {
    private SettingsDialog mainWindow;

    InterestRateFocusFormatter2(SettingsDialog mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void changed(ObservableValue observable, Object oldValue, Object newValue) {
        // A true value leaves the text alone. A non-Boolean value fails this cast, and a null one
        // fails unboxing.
        if (!(Boolean) newValue) {
            // With useGrouping set, the grouped form is used, otherwise the localized one.
            if (mainWindow.useGrouping)
                mainWindow.interestRateField.setText(mainWindow.formatter.groupedDecimal(mainWindow.interestRateField.getText()));
            else
                mainWindow.interestRateField.setText(mainWindow.formatter.localizedDecimal(mainWindow.interestRateField.getText()));
        }
    }
}
