package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Reformats the fifth text field once the observed Boolean turns false.
 */
final class TertiaryTextCaseListener2 
      implements ChangeListener<Boolean> {
    
    private  SettingsDialog controller;
    
    TertiaryTextCaseListener2(SettingsDialog controller) {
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
                controller.buyCommissionValueField.setText(
                        controller.formatter.groupedDecimal(controller.buyCommissionValueField.getText()));
            else
                controller.buyCommissionValueField.setText(
                        controller.formatter.localizedDecimal(controller.buyCommissionValueField.getText()));
        }
        
    }
    
}
