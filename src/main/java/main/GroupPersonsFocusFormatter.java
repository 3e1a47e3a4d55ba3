package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class GroupPersonsFocusFormatter
  implements ChangeListener
{
  private SettingsDialog app;

  GroupPersonsFocusFormatter(SettingsDialog app)
  {
    this.app = app;
  }

  public final void changed(ObservableValue observable, Object oldValue, Object newValue)
  {
    // Reformats only on focus loss, when the new value is false. useGrouping chooses which formatter
    // method rewrites the text.
    if (!((Boolean)newValue).booleanValue()) {
      if (this.app.useGrouping) this.app.groupPersonsField.setText(this.app.formatter.groupedCleanDecimal(this.app.groupPersonsField.getText()));
      else
        this.app.groupPersonsField.setText(this.app.formatter.localizedCleanDecimal(this.app.groupPersonsField.getText()));
    }
  }
}
