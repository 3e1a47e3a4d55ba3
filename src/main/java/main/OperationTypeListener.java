/*
 * On any change of the observed value, relabels countLabel and quantityLabel from whichever of the
 * deposit or withdraw options is selected, reading the current counts and texts from
 * SettingsDialog.
 */
package main;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.ToggleGroup;

final class OperationTypeListener
  implements ChangeListener
{
  private SettingsDialog app;

  private ToggleGroup group;

  OperationTypeListener(SettingsDialog app, ToggleGroup group)
  {
    this.app = app;
    this.group = group;
  }

  public final void changed(ObservableValue observable, Object oldValue, Object newValue)
  {
    // When the group has no selected toggle, both labels keep their previous text.
    if (this.group.getSelectedToggle() != null)
    {
      if (this.app.depositOption.isSelected())
      {
        // With depositCount 3, countLabel reads operationNumberTexts[0], then a space, then 3.
        this.app.countLabel.setText(this.app.operationNumberTexts[0] + " " + this.app.depositCount);
        this.app.quantityLabel.setText(this.app.detailPrefix + " (" + this.app.depositOption.getText() + ")");
      }
      // This is a separate check, not an else branch, so if both options report selected, the
      // withdraw texts win because they are set last.
      if (this.app.withdrawOption.isSelected())
      {
        this.app.countLabel.setText(this.app.operationNumberTexts[1] + " " + this.app.withdrawCount);
        this.app.quantityLabel.setText(this.app.detailPrefix + " (" + this.app.withdrawOption.getText() + ")");
      }
    }
  }
}
