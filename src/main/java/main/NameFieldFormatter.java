package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class NameFieldFormatter implements ChangeListener {
  private SettingsDialog controller;
  NameFieldFormatter(SettingsDialog controller) {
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
        controller.interestInitialAmountField.setText(controller.formatter.groupedCleanDecimal(controller.interestInitialAmountField.getText()));
      }
      else {
        controller.interestInitialAmountField.setText(controller.formatter.localizedCleanDecimal(controller.interestInitialAmountField.getText()));
      }
    }
  }
}
