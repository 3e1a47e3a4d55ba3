package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class BourseBuyPriceFocusFormatter implements ChangeListener{
    private SettingsDialog owner;
    
    BourseBuyPriceFocusFormatter(SettingsDialog owner){
        this.owner = owner;
    }
    
    @Override
    public final void changed(ObservableValue observable, Object oldValue, Object newValue){
        // Reformats only when the observed boolean turns false, and useGrouping picks grouped or
        // localized output; a null value throws on unboxing.
        if(!(Boolean)newValue){
            if(owner.useGrouping){
                owner.buyPriceField.setText(owner.formatter.groupedCleanDecimal(owner.buyPriceField.getText()));
            } else{
                owner.buyPriceField.setText(owner.formatter.localizedCleanDecimal(owner.buyPriceField.getText()));
            }
        }
    }
}
