package main;

import javafx.scene.control.Button;

final class ButtonActionTask
  implements Runnable
{
  private Button button;

  private SettingsDialog app;

  ButtonActionTask(SettingsDialog paramSettingsDialog, Button paramButton)
  {
    this.app = paramSettingsDialog;
    this.button = paramButton;
  }

  /**
   * Defers to the dialog, passing the button this task was created with.
   */
  public final void run()
  {
    this.app.openDatabaseList(this.button);
  }
}
