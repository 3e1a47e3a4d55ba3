/*
 * Copies the interest spinner's edited text back into its value factory each time the observed
 * Boolean changes, using the normalizing step and formatter of the shared SettingsDialog.
 */
package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Syncs interestSpinner from its editor whenever its focus changes; the old and new states are
 * ignored.
 */
final class InterestPageSpinnerListener 
      implements ChangeListener<Boolean> {
    
    private  SettingsDialog controller;
    
    InterestPageSpinnerListener(SettingsDialog controller) {
        this.controller = controller;
    }
    
    @Override
    public final void changed(
            final ObservableValue<? extends Boolean> observable,
            final Boolean oldValue, 
            final Boolean newValue) {
        
         // Normalization comes before reading the editor, and the text returned by formatDecimal
         // must parse as an int, otherwise Integer.valueOf throws.
         controller.normalizeSpinnerValue(controller.interestSpinner);
         
         controller.interestSpinner.getValueFactory().setValue(
                 Integer.valueOf(controller.formatter.formatDecimal(
                         controller.interestSpinner.getEditor().getText()
                 ))
         );
        
    }
    
}
