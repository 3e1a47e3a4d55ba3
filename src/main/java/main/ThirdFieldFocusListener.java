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
      if (this.app.useGrouping) this.app.commodityField3.setText(this.app.formatter.groupedCleanDecimal(this.app.commodityField3.getText()));
      else
        this.app.commodityField3.setText(this.app.formatter.localizedCleanDecimal(this.app.commodityField3.getText()));
    }
  }
}
