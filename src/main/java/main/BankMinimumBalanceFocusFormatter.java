package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class BankMinimumBalanceFocusFormatter
  implements ChangeListener
{
  private SettingsDialog app;

  BankMinimumBalanceFocusFormatter(SettingsDialog app)
  {
    this.app = app;
  }

  public final void changed(ObservableValue observable, Object oldValue, Object newValue)
  {
    // Reformats only on focus loss, when the new value is false. useGrouping chooses the
    // formatter method.
    if (!((Boolean)newValue).booleanValue()) {
      if (this.app.useGrouping) this.app.minimumBalanceField.setText(this.app.formatter.groupedCleanDecimal(this.app.minimumBalanceField.getText()));
      else
        this.app.minimumBalanceField.setText(this.app.formatter.localizedCleanDecimal(this.app.minimumBalanceField.getText()));
    }
  }
}
