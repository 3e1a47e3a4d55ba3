package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Reformats the Interest final amount field (second listener) when the Boolean turns false.
 */
final class InterestFinalAmountFocusFormatter2 
      implements ChangeListener<Boolean> {
    
    private SettingsDialog controller;
    
    InterestFinalAmountFocusFormatter2(SettingsDialog controller) {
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
                controller.interestFinalAmountField.setText(
                        controller.formatter.groupedCleanDecimal(controller.interestFinalAmountField.getText()));
            else
                controller.interestFinalAmountField.setText(
                        controller.formatter.localizedCleanDecimal(controller.interestFinalAmountField.getText()));
        }
        
    }
    
}
