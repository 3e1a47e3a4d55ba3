package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Spinner;

/**
 * Syncs spinner2 from its editor whenever the value changes; the old and new numbers are ignored.
 */
final class SpinnerValueListener2 
      implements ChangeListener<Number> {
    
    private SettingsDialog controller;
    
    SpinnerValueListener2(SettingsDialog controller) {
        this.controller = controller;
    }
    
    @Override
    public final void changed(
            final ObservableValue<? extends Number> obsValue,
            final Number oldNumber, 
            final Number newNumber) {
        
        final Spinner<Integer> spinner = controller.spinner2;
        // Pending edits are committed first, then the editor text is parsed and written back as
        // the value.
        controller.commitSpinnerEdits(spinner);
        
        controller.spinner2.getValueFactory().setValue(
                controller.formatter.parseInteger(
                        controller.spinner2.getEditor().getText()
                )
        );
    }
    
}
