package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Spinner;

/**
 * Syncs primarySpinner from its editor whenever the value changes; the old and new numbers are
 * ignored.
 */
final class PrimarySpinnerListener 
      implements ChangeListener<Number> {
    
    private  SettingsDialog controller;
    
    PrimarySpinnerListener(SettingsDialog controller) {
        this.controller = controller;
    }
    
    @Override
    public final void changed(
            final ObservableValue<? extends Number> obsValue,
            final Number oldNumber, 
            final Number newNumber) {
        
         final Spinner<Integer> spinner = controller.primarySpinner;
         // Pending edits are committed first, then the editor text is parsed by the formatter and
         // set as the value.
         controller.commitSpinnerEdits(spinner);
         
         controller.primarySpinner.getValueFactory().setValue(
                 controller.formatter.parseInteger(
                         controller.primarySpinner.getEditor().getText()
                 )
         );
        
    }
    
}
