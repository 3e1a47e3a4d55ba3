package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class StateFieldFormatter implements ChangeListener {
  private SettingsDialog controller;
  StateFieldFormatter(SettingsDialog controller) {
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
        controller.stateField.setText(controller.formatter.saveFirstProfile(controller.stateField.getText()));
      }
      else {
        controller.stateField.setText(controller.formatter.submitSecondary(controller.stateField.getText()));
      }
    }
  }
}
