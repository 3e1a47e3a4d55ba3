/*
 * Clamps a spinner's typed value into a fixed integer range on each change. The editor text goes
 * through the owner's formatter into the shared scratchText field, is compared numerically with
 * min and max, and is stored as the spinner value.
 */
package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Spinner;

final class SpinnerRangeListener implements ChangeListener{
    private Spinner spinner;
    private int min;
    private int max;
    private SettingsDialog owner;
    
    SpinnerRangeListener(SettingsDialog owner, Spinner spinner, int min, int max){
        this.owner = owner;
        this.spinner = spinner;
        this.min = min;
        this.max = max;
    }
    
    @Override
    public final void changed(ObservableValue observable, Object oldValue, Object newValue){
        owner.scratchText = spinner.getEditor().getText();
        owner.scratchText = owner.formatter.formatDecimal(owner.scratchText);
        // Text the formatter does not accept as a nonzero integer leaves both the value and the
        // editor text unchanged.
        if(owner.formatter.isNonZeroInteger(owner.scratchText)){
            // With min 1 and max 100, text 250 compares above max and becomes 100.
            if(owner.formatter.compareNumbers(owner.scratchText,String.valueOf(min)) < 0){
                owner.scratchText = String.valueOf(min);
            }
            else if(owner.formatter.compareNumbers(owner.scratchText,String.valueOf(max)) > 0){
                owner.scratchText = String.valueOf(max);
            }
            spinner.getValueFactory().setValue(Integer.valueOf(owner.scratchText));
            // useGrouping picks grouped display text; otherwise the plain clamped text is shown.
            if(owner.useGrouping){
                spinner.getEditor().setText(owner.formatter.groupedDecimal(owner.scratchText));
            } else{
                spinner.getEditor().setText(owner.scratchText);
            }
        }
    }
}
