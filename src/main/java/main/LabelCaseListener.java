package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Reformats the label text field once the observed Boolean turns false.
 */
final class LabelCaseListener 
      implements ChangeListener<Boolean> {
    
    private SettingsDialog controller;
    
    LabelCaseListener(SettingsDialog controller) {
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
                controller.taxAmountField.setText(
                        controller.formatter.groupedCleanDecimal(controller.taxAmountField.getText()));
            else
                controller.taxAmountField.setText(
                        controller.formatter.localizedCleanDecimal(controller.taxAmountField.getText()));
        }
        
    }
    
}
