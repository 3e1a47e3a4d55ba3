package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class AuthorFormatListener implements ChangeListener{
    private SettingsDialog owner;
    
    AuthorFormatListener(SettingsDialog ref){
        owner = ref;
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
