package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class BankRateFocusFormatter
  implements ChangeListener
{
  private SettingsDialog app;

  BankRateFocusFormatter(SettingsDialog app)
  {
    this.app = app;
  }

  public final void changed(ObservableValue observable, Object oldValue, Object newValue)
  {
    // Reformats only on focus loss, when the new value is false. useGrouping chooses which of two
    // formatter methods rewrites the text.
    if (!((Boolean)newValue).booleanValue()) {
      if (this.app.useGrouping) this.app.rateField.setText(this.app.formatter.groupedDecimal(this.app.rateField.getText()));
      else
        this.app.rateField.setText(this.app.formatter.localizedDecimal(this.app.rateField.getText()));
    }
  }
}
