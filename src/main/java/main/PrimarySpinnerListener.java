package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Spinner;

/**
 * Syncs interestSpinner from its editor whenever its focus changes; the old and new states are
 * ignored.
 */
final class PrimarySpinnerListener 
      implements ChangeListener<Boolean> {
    
    private  SettingsDialog controller;
    
    PrimarySpinnerListener(SettingsDialog controller) {
        this.controller = controller;
    }
    
    @Override
    public final void changed(
            final ObservableValue<? extends Boolean> obsValue,
            final Boolean oldNumber, 
            final Boolean newNumber) {
        
         final Spinner<Integer> spinner = controller.interestSpinner;
         // Pending edits are committed first, then the editor text is parsed by the formatter and
         // set as the value.
         controller.normalizeSpinnerValue(spinner);
         
         controller.interestSpinner.getValueFactory().setValue(
                 Integer.valueOf(controller.formatter.formatDecimal(
                         controller.interestSpinner.getEditor().getText()
                 ))
         );
        
    }
    
}
