package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Normalizes the second spinner and sets its value from the editor text.
 */
final class SpinnerSyncListener2 implements ChangeListener {

    private SettingsDialog controller;

    SpinnerSyncListener2(SettingsDialog controller) {
        this.controller = controller;
    }

    @Override
    public final void changed(ObservableValue arg0, Object arg1, Object arg2) {
        // Normalization runs before the editor text is read, so the value is set from whatever
        // text normalization leaves behind.
        controller.normalizeSpinnerValue(controller.bourseSpinner);
        controller.bourseSpinner.getValueFactory()
                .setValue(Integer.valueOf(controller.formatter.formatDecimal(controller.bourseSpinner.getEditor().getText())));
    }

}
