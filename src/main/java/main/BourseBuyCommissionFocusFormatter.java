package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Reformats the Bourse buy commission field once the observed Boolean turns false.
 */
final class BourseBuyCommissionFocusFormatter 
      implements ChangeListener<Boolean> {
    
    private  SettingsDialog controller;
    
    BourseBuyCommissionFocusFormatter(SettingsDialog controller) {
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
                controller.buyCommissionValueField.setText(
                        controller.formatter.groupedDecimal(controller.buyCommissionValueField.getText()));
            else
                controller.buyCommissionValueField.setText(
                        controller.formatter.localizedDecimal(controller.buyCommissionValueField.getText()));
        }
        
    }
    
}
