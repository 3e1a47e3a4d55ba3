package main;

import javafx.stage.Stage;

final class CloseWindowTask3
  implements Runnable
{
  private SettingsDialog app;

  private Stage stage;

  CloseWindowTask3(SettingsDialog paramSettingsDialog, Stage paramStage)
  {
    this.app = paramSettingsDialog;
    this.stage = paramStage;
  }

  public final void run()
  {
    // Settings are applied before closing, so an exception there leaves the window open.
    this.app.applySettings();
    this.stage.close();
  }
}
