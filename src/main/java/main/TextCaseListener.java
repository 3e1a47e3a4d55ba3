package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Reformats the first text field once the observed Boolean turns false.
 */
final class TextCaseListener 
     implements ChangeListener<Boolean> {
    
    private SettingsDialog controller;
    
    TextCaseListener(SettingsDialog controller) {
        this.controller = controller;
    }
    
    @Override
    public final void changed(
            final ObservableValue<? extends Boolean> arg0,
            final Boolean arg1, 
            final Boolean arg2) {
        
        // Only a change to false acts; a null new value would throw on unboxing. The display mode
        // picks localized or numeric formatting.
        if (!arg2) {
            if (controller.useGrouping)
                controller.buySellSellCommissionValueField.setText(
                        controller.formatter.groupedDecimal(controller.buySellSellCommissionValueField.getText()));
            else
                controller.buySellSellCommissionValueField.setText(
                        controller.formatter.localizedDecimal(controller.buySellSellCommissionValueField.getText()));
        }
        
    }
}
