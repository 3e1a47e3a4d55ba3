package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class LoanAmountFocusFormatter
  implements ChangeListener
{
  private SettingsDialog app;

  LoanAmountFocusFormatter(SettingsDialog app)
  {
    this.app = app;
  }

  public final void changed(ObservableValue observable, Object oldValue, Object newValue)
  {
    // Reformats only on focus loss, when the new value is false. useGrouping chooses the
    // formatter method.
    if (!((Boolean)newValue).booleanValue()) {
      if (this.app.useGrouping) this.app.loanAmountField.setText(this.app.formatter.groupedCleanDecimal(this.app.loanAmountField.getText()));
      else
        this.app.loanAmountField.setText(this.app.formatter.localizedCleanDecimal(this.app.loanAmountField.getText()));
    }
  }
}
