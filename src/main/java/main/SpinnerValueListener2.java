package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Spinner;

/**
 * Syncs bankSpinner from its editor whenever its focus changes; the old and new states are ignored.
 */
final class SpinnerValueListener2 
      implements ChangeListener<Boolean> {
    
    private SettingsDialog controller;
    
    SpinnerValueListener2(SettingsDialog controller) {
        this.controller = controller;
    }
    
    @Override
    public final void changed(
            final ObservableValue<? extends Boolean> obsValue,
            final Boolean oldNumber, 
            final Boolean newNumber) {
        
        final Spinner<Integer> spinner = controller.bankSpinner;
        // Pending edits are committed first, then the editor text is parsed and written back as
        // the value.
        controller.normalizeSpinnerValue(spinner);
        
        controller.bankSpinner.getValueFactory().setValue(
                Integer.valueOf(controller.formatter.formatDecimal(
                        controller.bankSpinner.getEditor().getText()
                ))
        );
    }
    
}
