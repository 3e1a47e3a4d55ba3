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
    // On the change to false, reformats via groupedDecimal or localizedDecimal as useGrouping
    // selects.
    if(!x) {
      if(controller.useGrouping) {
        controller.buySellBuyCommissionValueField.setText(controller.formatter.groupedDecimal(controller.buySellBuyCommissionValueField.getText()));
      }
      else {
        controller.buySellBuyCommissionValueField.setText(controller.formatter.localizedDecimal(controller.buySellBuyCommissionValueField.getText()));
      }
    }
  }
}
