package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Rewrites the text of the field through the formatter when it loses focus.
 */
final class LoanRateFocusFormatter implements ChangeListener {

    private SettingsDialog controller;

    LoanRateFocusFormatter(SettingsDialog controller) {
        this.controller = controller;
    }

    @Override
    public final void changed(ObservableValue observable, Object oldValue, Object newValue) {
        // Must be attached to a Boolean property, or this cast fails.
        // False means focus was lost; text is rewritten only then.
        if (!(Boolean) newValue) {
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
