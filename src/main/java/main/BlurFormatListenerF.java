package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Rewrites the text of the field through the formatter when it loses focus.
 */
final class BlurFormatListenerF implements ChangeListener {

    private SettingsDialog controller;

    BlurFormatListenerF(SettingsDialog controller) {
        this.controller = controller;
    }

    @Override
    public final void changed(ObservableValue arg0, Object arg1, Object arg2) {
        // Must be attached to a Boolean property, or this cast fails.
        Boolean newPropertyValue = (Boolean) arg2;
        // False means focus was lost; text is rewritten only then.
        if (!newPropertyValue) {
            // The flag chooses which formatter method rewrites the text.
            if (controller.useGrouping) {
                controller.loanRateField.setText(
                        controller.formatter.groupedDecimal(controller.loanRateField.getText()));
            } else {
                controller.loanRateField.setText(controller.formatter.localizedDecimal(controller.loanRateField.getText()));
            }
        }
    }

}
