package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class BuySellBuyCommissionFocusFormatter implements ChangeListener {
  private SettingsDialog controller;
  BuySellBuyCommissionFocusFormatter(SettingsDialog controller) {
    this.controller = controller;
  }
  @Override
  public final void changed(ObservableValue observable, Object oldValue, Object newValue) {
    // A non-Boolean value throws ClassCastException, and a null one throws when unboxed.
    // On the change to false, reformats via groupedDecimal or localizedDecimal as useGrouping
    // selects.
    if(!(Boolean)newValue) {
      if(controller.useGrouping) {
        controller.buySellBuyCommissionValueField.setText(controller.formatter.groupedDecimal(controller.buySellBuyCommissionValueField.getText()));
      }
      else {
        controller.buySellBuyCommissionValueField.setText(controller.formatter.localizedDecimal(controller.buySellBuyCommissionValueField.getText()));
      }
    }
  }
}
