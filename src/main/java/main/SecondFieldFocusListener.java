package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class SecondFieldFocusListener
  implements ChangeListener
{
  private SettingsDialog app;

  SecondFieldFocusListener(SettingsDialog paramSettingsDialog)
  {
    this.app = paramSettingsDialog;
  }

  public final void changed(ObservableValue paramObservableValue, Object paramObject1, Object paramObject2)
  {
    // Reformats only on focus loss, when the new value is false. useGrouping chooses which of two
    // formatter methods rewrites the text.
    if (!((Boolean)paramObject2).booleanValue()) {
      if (this.app.useGrouping) this.app.rateField.setText(this.app.formatter.groupedDecimal(this.app.rateField.getText()));
      else
        this.app.rateField.setText(this.app.formatter.localizedDecimal(this.app.rateField.getText()));
    }
  }
}
