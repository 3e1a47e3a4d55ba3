package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final class CommodityReferenceQualityFocusFormatter
  implements ChangeListener
{
  private SettingsDialog app;

  CommodityReferenceQualityFocusFormatter(SettingsDialog app)
  {
    this.app = app;
  }

  public final void changed(ObservableValue observable, Object oldValue, Object newValue)
  {
    // Reformats only on focus loss, when the new value is false. useGrouping chooses which formatter
    // method rewrites the text.
    if (!((Boolean)newValue).booleanValue()) {
      if (this.app.useGrouping) this.app.referenceQualityField.setText(this.app.formatter.groupedCleanDecimal(this.app.referenceQualityField.getText()));
      else
        this.app.referenceQualityField.setText(this.app.formatter.localizedCleanDecimal(this.app.referenceQualityField.getText()));
    }
  }
}
