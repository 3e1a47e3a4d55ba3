package main;

import javafx.stage.Stage;

final class CloseDialogTask
  implements Runnable
{
  private Stage stage;

  CloseDialogTask(Stage paramStage)
  {
    this.stage = paramStage;
  }

  /**
   * Only closes the stage; nothing is saved or applied first.
   */
  public final void run()
  {
    this.stage.close();
  }
}
