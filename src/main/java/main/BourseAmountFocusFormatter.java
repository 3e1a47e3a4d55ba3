package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class BourseAmountFocusFormatter implements ChangeListener{
    private SettingsDialog owner;
    
    BourseAmountFocusFormatter(SettingsDialog owner){
        this.owner = owner;
    }
    
    @Override
    public final void changed(ObservableValue observable, Object oldValue, Object newValue){
        // Reformats only when the observed boolean turns false, and useGrouping picks grouped or
        // localized output; a null value throws on unboxing.
        if(!(Boolean)newValue){
            if(owner.useGrouping){
                owner.principalField.setText(owner.formatter.groupedCleanDecimal(owner.principalField.getText()));
            } else{
              owner.principalField.setText(owner.formatter.localizedCleanDecimal(owner.principalField.getText()));  
            }
        }
    }
}
