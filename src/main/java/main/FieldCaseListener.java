package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Reformats the fourth text field once the observed Boolean turns false.
 */
final class FieldCaseListener 
       implements ChangeListener<Boolean> {
    
    private SettingsDialog controller;
    
    FieldCaseListener(SettingsDialog controller) {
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
                controller.currencyPriceField.setText(
                        controller.formatter.groupedCleanDecimal(controller.currencyPriceField.getText()));
            else
                controller.currencyPriceField.setText(
                        controller.formatter.localizedCleanDecimal(controller.currencyPriceField.getText()));
        }
        
    }
}
