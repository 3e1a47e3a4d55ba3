package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class PageSpinnerListener implements ChangeListener {
  private SettingsDialog controller;
  PageSpinnerListener(SettingsDialog controller) {
    this.controller = controller;
  }
  @Override
  public final void changed(ObservableValue k, Object l, Object m) {
    // Normalize first so the editor text read next reflects it; the listener arguments are unused.
    controller.normalizeSpinnerValue(controller.loanSpinner);
    Integer g = Integer.valueOf(controller.formatter.formatDecimal(controller.loanSpinner.getEditor().getText()));
    // The number formatDecimal parses from the editor becomes the spinner value.
    controller.loanSpinner.getValueFactory().setValue(g);
  }
}
