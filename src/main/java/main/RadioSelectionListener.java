package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.ToggleGroup;

final class RadioSelectionListener
  implements ChangeListener
{
  private SettingsDialog app;

  private ToggleGroup group;

  RadioSelectionListener(SettingsDialog paramSettingsDialog, ToggleGroup paramToggleGroup)
  {
    this.app = paramSettingsDialog;
    this.group = paramToggleGroup;
  }

  public final void changed(ObservableValue paramObservableValue, Object paramObject1, Object paramObject2)
  {
    // Does nothing while no toggle is selected; both labels then keep their previous text.
    if (this.group.getSelectedToggle() != null)
    {
      if (this.app.firstRadio.isSelected())
      {
        this.app.displayLabel.setText(this.app.optionPrefixes[0] + " " + this.app.firstSuffix);
        this.app.detailLabel.setText(this.app.detailPrefix + " (" + this.app.firstRadio.getText() + ")");
      }
      // Checked independently of the first radio; if both report selected, the second radio's
      // texts are the ones left shown.
      if (this.app.secondRadio.isSelected())
      {
        this.app.displayLabel.setText(this.app.optionPrefixes[1] + " " + this.app.secondSuffix);
        this.app.detailLabel.setText(this.app.detailPrefix + " (" + this.app.secondRadio.getText() + ")");
      }
    }
  }
}
