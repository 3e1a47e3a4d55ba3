/*
 * Keeps the Dividing money spinner in step with its editor: each observed change normalizes the
 * spinner through the dialog, then sets its value from the dialog's formatted editor text.
 */
package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Normalizes the Dividing money page spinner and sets its value from the editor text.
 */
final class DividingPageSpinnerListener implements ChangeListener {

    private SettingsDialog controller;

    DividingPageSpinnerListener(SettingsDialog controller) {
        this.controller = controller;
    }

    @Override
    public final void changed(ObservableValue observable, Object oldValue, Object newValue) {
        controller.normalizeSpinnerValue(controller.dividingMoneySpinner);
        // The editor text is read only after normalizing, so the value set here reflects that
        // step.
        controller.dividingMoneySpinner.getValueFactory()
                .setValue(Integer.valueOf(controller.formatter.formatDecimal(controller.dividingMoneySpinner.getEditor().getText())));
    }

}
