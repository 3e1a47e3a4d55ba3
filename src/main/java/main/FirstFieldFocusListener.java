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
    // Reformats only on focus loss, when the new value is false. showGrid chooses which formatter
    // method rewrites the text.
    if (!((Boolean)paramObject2).booleanValue()) {
      if (this.app.showGrid) this.app.firstField.setText(this.app.formatter.saveSettings2(this.app.firstField.getText()));
      else
        this.app.firstField.setText(this.app.formatter.submitPrimary(this.app.firstField.getText()));
    }
  }
}
