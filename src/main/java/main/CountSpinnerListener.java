package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class CountSpinnerListener implements ChangeListener {
  private SettingsDialog controller;
  CountSpinnerListener(SettingsDialog controller) {
    this.controller = controller;
  }
  @Override
  public final void changed(ObservableValue k, Object l, Object m) {
    // Normalize first so the editor text read next reflects it; the listener arguments are unused.
    controller.normalizeSpinnerValue(controller.inflationSpinner);
    Integer g = Integer.valueOf(controller.formatter.formatDecimal(controller.inflationSpinner.getEditor().getText()));
    // The number formatDecimal parses from the editor becomes the spinner value.
    controller.inflationSpinner.getValueFactory().setValue(g);
  }
}
