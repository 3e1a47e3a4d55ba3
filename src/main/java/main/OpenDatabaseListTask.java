/*
 * Runnable that calls SettingsDialog.openDatabaseList, with the button given at construction, each
 * time it runs.
 */
package main;

import javafx.scene.control.Button;

final class OpenDatabaseListTask
  implements Runnable
{
  private Button button;

  private SettingsDialog app;

  OpenDatabaseListTask(SettingsDialog app, Button button)
  {
    this.app = app;
    this.button = button;
  }

  public final void run()
  {
    this.app.openDatabaseList(this.button);
  }
}
