package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Reformats the Buy and sell sell commission field once the observed Boolean turns false.
 */
final class BuySellSellCommissionFocusFormatter 
     implements ChangeListener<Boolean> {
    
    private SettingsDialog controller;
    
    BuySellSellCommissionFocusFormatter(SettingsDialog controller) {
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
                controller.buySellSellCommissionValueField.setText(
                        controller.formatter.groupedDecimal(controller.buySellSellCommissionValueField.getText()));
            else
                controller.buySellSellCommissionValueField.setText(
                        controller.formatter.localizedDecimal(controller.buySellSellCommissionValueField.getText()));
        }
        
    }
}
