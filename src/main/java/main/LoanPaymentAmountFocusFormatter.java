package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Reformats the Loan payment amount field once the observed Boolean turns false.
 */
final class LoanPaymentAmountFocusFormatter 
     implements ChangeListener<Boolean> {
    
    private SettingsDialog controller;
    
    LoanPaymentAmountFocusFormatter(SettingsDialog controller) {
        this.controller = controller;
    }
    @Override
    public final void changed(
            final ObservableValue<? extends Boolean> observable,
            final Boolean oldValue, 
            final Boolean newValue) {
        
        // Only a change to false acts; a null new value would throw on unboxing. useGrouping
        // picks grouped or localized formatting.
        if (!newValue) {
            if (controller.useGrouping)
                controller.paymentAmountField.setText(
                        controller.formatter.groupedCleanDecimal(controller.paymentAmountField.getText()));
            else
                controller.paymentAmountField.setText(
                        controller.formatter.localizedCleanDecimal(controller.paymentAmountField.getText()));
        }
        
    }
}
