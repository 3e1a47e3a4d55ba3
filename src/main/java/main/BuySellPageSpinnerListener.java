/*
 * Copies the buy-and-sell spinner's edited text back into its value factory whenever the observed
 * Boolean changes, using helpers on the shared SettingsDialog.
 */
package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Syncs buyAndSellSpinner from its editor whenever its focus changes; the old and new states are
 * ignored.
 */
final class BuySellPageSpinnerListener 
      implements ChangeListener<Boolean> {
    
    private SettingsDialog controller;
    
    BuySellPageSpinnerListener(SettingsDialog controller) {
        this.controller = controller;
    }
    
    @Override
    public final void changed(
            final ObservableValue<? extends Boolean> observable,
            final Boolean oldValue, 
            final Boolean newValue) {
        
        // Normalizes first, then reads the editor text; the text returned by formatDecimal has to
        // parse as an int, or Integer.valueOf throws NumberFormatException.
        controller.normalizeSpinnerValue(controller.buyAndSellSpinner);
        
        controller.buyAndSellSpinner.getValueFactory().setValue(
                Integer.valueOf(controller.formatter.formatDecimal(
                        controller.buyAndSellSpinner.getEditor().getText()
                ))
        );
    }
    
}
