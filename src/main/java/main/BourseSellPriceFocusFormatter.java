/*
 * Change listener that rewrites the sell price field's text through the owner's formatter when the
 * observed value turns false, using groupedCleanDecimal or localizedCleanDecimal.
 */
package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

class BourseSellPriceFocusFormatter implements ChangeListener {
    private SettingsDialog mainWindow;

    BourseSellPriceFocusFormatter(SettingsDialog mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void changed(ObservableValue observable, Object oldValue, Object newValue) {
        // The raw listener casts the new value, so a non-Boolean value throws ClassCastException
        // and a null one throws on unboxing; true leaves the text unchanged.
        if (!(Boolean) newValue) {
            // With useGrouping set, the grouped form is used, otherwise the localized one.
            if (mainWindow.useGrouping)
                mainWindow.sellPriceField.setText(mainWindow.formatter.groupedCleanDecimal(mainWindow.sellPriceField.getText()));
            else
                mainWindow.sellPriceField.setText(mainWindow.formatter.localizedCleanDecimal(mainWindow.sellPriceField.getText()));
        }
    }
}
