package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class BuySellBuyPriceFocusFormatter implements ChangeListener{
    private SettingsDialog owner;
    
    BuySellBuyPriceFocusFormatter(SettingsDialog owner){
        this.owner = owner;
    }
    
    @Override
    public final void changed(ObservableValue observable, Object oldValue, Object newValue){
        // Reformats only when the observed boolean turns false, and useGrouping picks grouped or
        // localized output; a null value throws on unboxing.
        if(!((boolean)newValue)){
            if(owner.useGrouping){
                owner.buySellBuyPriceField.setText(owner.formatter.groupedCleanDecimal(owner.buySellBuyPriceField.getText()));
            } else{
              owner.buySellBuyPriceField.setText(owner.formatter.localizedCleanDecimal(owner.buySellBuyPriceField.getText()));  
            }
        }
    }
}
