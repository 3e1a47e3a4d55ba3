package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Reformats the Commodity unit price field once the observed Boolean turns false.
 */
final class CommodityUnitPriceFocusFormatter 
       implements ChangeListener<Boolean> {
    
    private SettingsDialog controller;
    
    CommodityUnitPriceFocusFormatter(SettingsDialog controller) {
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
                controller.currencyPriceField.setText(
                        controller.formatter.groupedCleanDecimal(controller.currencyPriceField.getText()));
            else
                controller.currencyPriceField.setText(
                        controller.formatter.localizedCleanDecimal(controller.currencyPriceField.getText()));
        }
        
    }
}
