package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class FifthFieldFocusListener
  implements ChangeListener
{
  private SettingsDialog app;

  FifthFieldFocusListener(SettingsDialog paramSettingsDialog)
  {
    this.app = paramSettingsDialog;
  }

  public final void changed(ObservableValue paramObservableValue, Object paramObject1, Object paramObject2)
  {
    // Same formatter calls as the third field: reformats only on focus loss, with useGrouping
    // choosing the method.
    if (!((Boolean)paramObject2).booleanValue()) {
      if (this.app.useGrouping) this.app.loanAmountField.setText(this.app.formatter.groupedCleanDecimal(this.app.loanAmountField.getText()));
      else
        this.app.loanAmountField.setText(this.app.formatter.localizedCleanDecimal(this.app.loanAmountField.getText()));
    }
  }
}
