/*
 * Keeps the tax spinner's value in step with its editor text whenever the observed value changes,
 * going through the dialog's shared spinner and formatter.
 */
package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

class TaxPageSpinnerListener implements ChangeListener {
    private SettingsDialog mainWindow;

    TaxPageSpinnerListener(SettingsDialog mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void changed(ObservableValue observable, Object oldValue, Object newValue) {
        mainWindow.normalizeSpinnerValue(mainWindow.taxSpinner);
        // The editor text is run through the formatter and parsed, so Integer.valueOf throws
        // NumberFormatException if the result is not a plain integer.
        mainWindow.taxSpinner.getValueFactory()
                .setValue(Integer.valueOf(mainWindow.formatter.formatDecimal(mainWindow.taxSpinner.getEditor().getText())));
    }
}
