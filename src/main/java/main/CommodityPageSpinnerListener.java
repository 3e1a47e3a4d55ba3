package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
* This listener is to normalize the spinner's value
* 
*/
final class CommodityPageSpinnerListener implements ChangeListener{
    private SettingsDialog owner;
    
    CommodityPageSpinnerListener(SettingsDialog owner){
        this.owner = owner;
    }
    
    @Override
    public final void changed(ObservableValue observable, Object oldValue, Object newValue){
        // Normalization runs first so the editor text read next is already normalized.
        owner.normalizeSpinnerValue(owner.commoditySpinner);
        // Integer.valueOf throws NumberFormatException unless formatDecimal yields a plain
        // integer.
        owner.commoditySpinner.getValueFactory().setValue(Integer.valueOf(owner.formatter.formatDecimal(owner.commoditySpinner.getEditor().getText())));
    }
}
