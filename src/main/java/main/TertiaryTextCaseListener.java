package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Reformats the third text field once the observed Boolean turns false.
 */
final class TertiaryTextCaseListener 
      implements ChangeListener<Boolean> {
    
    private SettingsDialog controller;
    
    TertiaryTextCaseListener(SettingsDialog controller) {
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
                controller.interestFinalAmountField.setText(
                        controller.formatter.groupedCleanDecimal(controller.interestFinalAmountField.getText()));
            else
                controller.interestFinalAmountField.setText(
                        controller.formatter.localizedCleanDecimal(controller.interestFinalAmountField.getText()));
        }
        
    }
    
}
