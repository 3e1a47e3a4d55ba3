/*
 * Keeps the Phone spinner in step with its editor: each observed change normalizes the spinner
 * through the dialog, then sets its value from the formatted editor text.
 */
package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Normalizes the Phone page spinner and sets its value from the editor text.
 */
final class PhonePageSpinnerListener implements ChangeListener {

    private SettingsDialog controller;

    PhonePageSpinnerListener(SettingsDialog controller) {
        this.controller = controller;
    }

    @Override
    public final void changed(ObservableValue observable, Object oldValue, Object newValue) {
        controller.normalizeSpinnerValue(controller.phoneSpinner);
        // The editor text is read only after normalizing, so the value set here reflects that
        // step.
        controller.phoneSpinner.getValueFactory()
                .setValue(Integer.valueOf(controller.formatter.formatDecimal(controller.phoneSpinner.getEditor().getText())));
    }

}
