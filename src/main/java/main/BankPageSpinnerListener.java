/*
 * Copies the bank spinner's edited text back into its value factory whenever the observed Boolean
 * changes, using the shared SettingsDialog's normalizing step and formatter.
 */
package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Syncs bankSpinner from its editor whenever its focus changes; the old and new states are ignored.
 */
final class BankPageSpinnerListener 
      implements ChangeListener<Boolean> {
    
    private SettingsDialog controller;
    
    BankPageSpinnerListener(SettingsDialog controller) {
        this.controller = controller;
    }
    
    @Override
    public final void changed(
            final ObservableValue<? extends Boolean> observable,
            final Boolean oldValue, 
            final Boolean newValue) {
        
        // Runs before the editor text is read, so the text used below is what normalization left;
        // it must then format to an int, or Integer.valueOf throws.
        controller.normalizeSpinnerValue(controller.bankSpinner);
        
        controller.bankSpinner.getValueFactory().setValue(
                Integer.valueOf(controller.formatter.formatDecimal(
                        controller.bankSpinner.getEditor().getText()
                ))
        );
    }
    
}
