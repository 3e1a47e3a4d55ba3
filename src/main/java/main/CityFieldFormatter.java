package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class CityFieldFormatter implements ChangeListener {
  private SettingsDialog controller;
  CityFieldFormatter(SettingsDialog controller) {
    this.controller = controller;
  }
  @Override
  public final void changed(ObservableValue i, Object j, Object k) {
    // A non-Boolean value throws ClassCastException, and a null one throws when unboxed below.
    Boolean x = (Boolean)k;
    // Text is rewritten only when the value turns false, by the formatter method useGrouping
    // selects.
    if(!x) {
      if(controller.useGrouping) {
        controller.referencePriceField.setText(controller.formatter.groupedCleanDecimal(controller.referencePriceField.getText()));
      }
      else {
        controller.referencePriceField.setText(controller.formatter.localizedCleanDecimal(controller.referencePriceField.getText()));
      }
    }
  }
}
