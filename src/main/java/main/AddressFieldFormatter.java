package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class AddressFieldFormatter implements ChangeListener {
  private SettingsDialog controller;
  AddressFieldFormatter(SettingsDialog controller) {
    this.controller = controller;
  }
  @Override
  public final void changed(ObservableValue i, Object j, Object k) {
    // A non-Boolean value throws ClassCastException, and a null one throws when unboxed below.
    Boolean x = (Boolean)k;
    // On the change to false, reformats via saveFirstProfile or submitSecondary as profileMode
    // selects.
    if(!x) {
      if(controller.profileMode) {
        controller.addressField.setText(controller.formatter.saveFirstProfile(controller.addressField.getText()));
      }
      else {
        controller.addressField.setText(controller.formatter.submitSecondary(controller.addressField.getText()));
      }
    }
  }
}
