package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class InterestInitialAmountFocusFormatter implements ChangeListener {
  private SettingsDialog controller;
  InterestInitialAmountFocusFormatter(SettingsDialog controller) {
    this.controller = controller;
  }
  @Override
  public final void changed(ObservableValue observable, Object oldValue, Object newValue) {
    // A non-Boolean value throws ClassCastException, and a null one throws when unboxed.
    // Text is rewritten only when the value turns false, by the formatter method useGrouping
    // selects.
    if(!(Boolean)newValue) {
      if(controller.useGrouping) {
        controller.interestInitialAmountField.setText(controller.formatter.groupedCleanDecimal(controller.interestInitialAmountField.getText()));
      }
      else {
        controller.interestInitialAmountField.setText(controller.formatter.localizedCleanDecimal(controller.interestInitialAmountField.getText()));
      }
    }
  }
}
