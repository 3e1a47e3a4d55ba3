package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class TaxOwnershipFocusFormatter implements ChangeListener {
  private SettingsDialog controller;
  TaxOwnershipFocusFormatter(SettingsDialog controller) {
    this.controller = controller;
  }
  @Override
  public final void changed(ObservableValue observable, Object oldValue, Object newValue) {
    // A non-Boolean value throws ClassCastException, and a null one throws when unboxed.
    // Text is rewritten only when the value turns false, by the formatter method useGrouping
    // selects.
    if(!(Boolean)newValue) {
      if(controller.useGrouping) {
        controller.ownershipField.setText(controller.formatter.groupedCleanDecimal(controller.ownershipField.getText()));
      }
      else {
        controller.ownershipField.setText(controller.formatter.localizedCleanDecimal(controller.ownershipField.getText()));
      }
    }
  }
}
