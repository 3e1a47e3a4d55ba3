package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Reformats the second text field once the observed Boolean turns false.
 */
final class SecondaryTextCaseListener 
     implements ChangeListener<Boolean> {
    
    private SettingsDialog controller;
    
    SecondaryTextCaseListener(SettingsDialog controller) {
        this.controller = controller;
    }
    @Override
    public final void changed(
            final ObservableValue<? extends Boolean> arg0,
            final Boolean arg1, 
            final Boolean arg2) {
        
        // Only a change to false acts; a null new value would throw on unboxing. The display mode
        // picks label or alternate label formatting.
        if (!arg2) {
            if (controller.useGrouping)
                controller.paymentAmountField.setText(
                        controller.formatter.groupedCleanDecimal(controller.paymentAmountField.getText()));
            else
                controller.paymentAmountField.setText(
                        controller.formatter.localizedCleanDecimal(controller.paymentAmountField.getText()));
        }
        
    }
}
