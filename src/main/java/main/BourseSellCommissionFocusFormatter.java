/*
 * Change listener that rewrites the sell commission field's text through the owner's formatter
 * when the observed value turns false. It uses groupedDecimal or localizedDecimal, not the Clean
 * variants used by the price fields.
 */
package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

class BourseSellCommissionFocusFormatter implements ChangeListener {
    private SettingsDialog mainWindow;

    BourseSellCommissionFocusFormatter(SettingsDialog mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void changed(ObservableValue observable, Object oldValue, Object newValue) {
        // The raw listener casts the new value, so a non-Boolean value throws ClassCastException
        // and a null one throws on unboxing; true does nothing.
        if (!(Boolean) newValue) {
            // With useGrouping set, the grouped form is used, otherwise the localized one.
            if (mainWindow.useGrouping)
                mainWindow.sellCommissionValueField.setText(mainWindow.formatter.groupedDecimal(mainWindow.sellCommissionValueField.getText()));
            else
                mainWindow.sellCommissionValueField.setText(mainWindow.formatter.localizedDecimal(mainWindow.sellCommissionValueField.getText()));
        }
    }
}
