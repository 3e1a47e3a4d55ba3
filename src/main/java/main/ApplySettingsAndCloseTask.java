/*
 * Runnable that calls the dialog's applySettings and then closes the stage; if applySettings
 * throws, the stage stays open.
 */
package main;

import javafx.stage.Stage;

final class ApplySettingsAndCloseTask
  implements Runnable
{
  private SettingsDialog app;

  private Stage stage;

  ApplySettingsAndCloseTask(SettingsDialog app, Stage stage)
  {
    this.app = app;
    this.stage = stage;
  }

  public final void run()
  {
    this.app.applySettings();
    this.stage.close();
  }
}
