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
    // Reformats only on focus loss, when the new value is false. useGrouping chooses which formatter
    // method rewrites the text.
    if (!((Boolean)paramObject2).booleanValue()) {
      if (this.app.useGrouping) this.app.referenceQualityField.setText(this.app.formatter.groupedCleanDecimal(this.app.referenceQualityField.getText()));
      else
        this.app.referenceQualityField.setText(this.app.formatter.localizedCleanDecimal(this.app.referenceQualityField.getText()));
    }
  }
}
