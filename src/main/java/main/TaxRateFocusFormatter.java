package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class TaxRateFocusFormatter implements ChangeListener{
    private SettingsDialog owner;
    
    TaxRateFocusFormatter(SettingsDialog owner){
        this.owner = owner;
    }
    
    @Override
    public final void changed(ObservableValue observable, Object oldValue, Object newValue){
        // Reformats only when the observed boolean turns false, and useGrouping picks grouped or
        // localized output; a null value throws on unboxing.
        if(!(Boolean)newValue){
            if(owner.useGrouping){
                owner.taxRateField.setText(owner.formatter.groupedDecimal(owner.taxRateField.getText()));
            } else{
                owner.taxRateField.setText(owner.formatter.localizedDecimal(owner.taxRateField.getText()));
            }
        }
    }
}
