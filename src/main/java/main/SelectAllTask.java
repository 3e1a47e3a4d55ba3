package main;

final class SelectAllTask
  implements Runnable
{
  private SettingsDialog app;

  SelectAllTask(SettingsDialog app)
  {
    this.app = app;
  }

  /**
   * Selects every item in resultsView through its selection model.
   */
  public final void run()
  {
    this.app.resultsView.getSelectionModel().selectAll();
  }
}
