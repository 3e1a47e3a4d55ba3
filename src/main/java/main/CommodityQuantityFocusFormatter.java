package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class CommodityQuantityFocusFormatter implements ChangeListener{
    private SettingsDialog owner;
    
    CommodityQuantityFocusFormatter(SettingsDialog owner){
        this.owner = owner;
    }
    
    @Override
    public final void changed(ObservableValue observable, Object oldValue, Object newValue){
        // Reformats only when the observed boolean turns false, and useGrouping picks grouped or
        // localized output; a null value throws on unboxing.
        if(!((boolean)newValue)){
            if(owner.useGrouping){
                owner.yourQuantityField.setText(owner.formatter.groupedCleanDecimal(owner.yourQuantityField.getText()));
            } else{
                owner.yourQuantityField.setText(owner.formatter.localizedCleanDecimal(owner.yourQuantityField.getText()));
            }
        }
    }
}
