package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Normalizes the third spinner and sets its value from the editor text.
 */
final class SpinnerSyncListener3 implements ChangeListener {

    private SettingsDialog controller;

    SpinnerSyncListener3(SettingsDialog controller) {
        this.controller = controller;
    }

    @Override
    public final void changed(ObservableValue arg0, Object arg1, Object arg2) {
        // Normalization runs before the editor text is read, so the value is set from whatever
        // text normalization leaves behind.
        controller.normalizeSpinnerValue(controller.phoneSpinner);
        controller.phoneSpinner.getValueFactory()
                .setValue(Integer.valueOf(controller.formatter.formatDecimal(controller.phoneSpinner.getEditor().getText())));
    }

}
