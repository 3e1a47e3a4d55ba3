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
    // On the change to false, reformats via groupedDecimal or localizedDecimal as useGrouping
    // selects.
    if(!x) {
      if(controller.useGrouping) {
        controller.interestRateField.setText(controller.formatter.groupedDecimal(controller.interestRateField.getText()));
      }
      else {
        controller.interestRateField.setText(controller.formatter.localizedDecimal(controller.interestRateField.getText()));
      }
    }
  }
}
