package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class InterestInitialAmountFocusFormatter2 implements ChangeListener{
    private SettingsDialog owner;
    
    InterestInitialAmountFocusFormatter2(SettingsDialog owner){
        this.owner = owner;
    }
        
    @Override
    public final void changed(ObservableValue observable, Object oldValue, Object newValue){
        // Reformats only when the observed boolean turns false, and useGrouping picks grouped or
        // localized output; a null value throws on unboxing.
        if(!((Boolean)newValue)){
            if(owner.useGrouping){
                owner.interestInitialAmountField.setText(owner.formatter.groupedCleanDecimal(owner.interestInitialAmountField.getText()));
            } else{
                owner.interestInitialAmountField.setText(owner.formatter.localizedCleanDecimal(owner.interestInitialAmountField.getText()));
            }
        }
    }
}
