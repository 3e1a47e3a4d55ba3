package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class InterestRateFocusFormatter implements ChangeListener {
  private SettingsDialog controller;
  InterestRateFocusFormatter(SettingsDialog controller) {
    this.controller = controller;
  }
  @Override
  public final void changed(ObservableValue observable, Object oldValue, Object newValue) {
    // A non-Boolean value throws ClassCastException, and a null one throws when unboxed.
    // On the change to false, reformats via groupedDecimal or localizedDecimal as useGrouping
    // selects.
    if(!(Boolean)newValue) {
      if(controller.useGrouping) {
        controller.interestRateField.setText(controller.formatter.groupedDecimal(controller.interestRateField.getText()));
      }
      else {
        controller.interestRateField.setText(controller.formatter.localizedDecimal(controller.interestRateField.getText()));
      }
    }
  }
}
