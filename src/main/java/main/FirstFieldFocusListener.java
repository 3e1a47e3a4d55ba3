package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class FirstFieldFocusListener
  implements ChangeListener
{
  private SettingsDialog app;

  FirstFieldFocusListener(SettingsDialog paramSettingsDialog)
  {
    this.app = paramSettingsDialog;
  }

  public final void changed(ObservableValue paramObservableValue, Object paramObject1, Object paramObject2)
  {
    // Reformats only on focus loss, when the new value is false. useGrouping chooses which formatter
    // method rewrites the text.
    if (!((Boolean)paramObject2).booleanValue()) {
      if (this.app.useGrouping) this.app.groupPersonsField.setText(this.app.formatter.groupedCleanDecimal(this.app.groupPersonsField.getText()));
      else
        this.app.groupPersonsField.setText(this.app.formatter.localizedCleanDecimal(this.app.groupPersonsField.getText()));
    }
  }
}
