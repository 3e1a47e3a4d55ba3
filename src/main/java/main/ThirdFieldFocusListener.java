package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class ThirdFieldFocusListener
  implements ChangeListener
{
  private SettingsDialog app;

  ThirdFieldFocusListener(SettingsDialog paramSettingsDialog)
  {
    this.app = paramSettingsDialog;
  }

  public final void changed(ObservableValue paramObservableValue, Object paramObject1, Object paramObject2)
  {
    // Reformats only on focus loss, when the new value is false. showGrid chooses which formatter
    // method rewrites the text.
    if (!((Boolean)paramObject2).booleanValue()) {
      if (this.app.showGrid) this.app.thirdField.setText(this.app.formatter.saveSecondProfile(this.app.thirdField.getText()));
      else
        this.app.thirdField.setText(this.app.formatter.saveRecord2(this.app.thirdField.getText()));
    }
  }
}
