/*
 * On any change of the observed value, has SettingsDialog normalize inflationSpinner, then sets
 * the spinner's value from its editor text after formatter.formatDecimal.
 */
package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class InflationPageSpinnerListener implements ChangeListener {
  private SettingsDialog controller;
  InflationPageSpinnerListener(SettingsDialog controller) {
    this.controller = controller;
  }
  @Override
  public final void changed(ObservableValue observable, Object oldValue, Object newValue) {
    // Runs before the editor text is read. The formatDecimal result must be a plain integer
    // string, or Integer.valueOf throws NumberFormatException.
    controller.normalizeSpinnerValue(controller.inflationSpinner);
    // The editor text, as formatDecimal leaves it, becomes the spinner value.
    controller.inflationSpinner.getValueFactory().setValue(Integer.valueOf(controller.formatter.formatDecimal(controller.inflationSpinner.getEditor().getText())));
  }
}
