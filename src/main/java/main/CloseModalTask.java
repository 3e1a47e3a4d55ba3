package main;

import javafx.stage.Stage;

final class CloseModalTask
  implements Runnable
{
  private Stage stage;

  CloseModalTask(Stage paramStage)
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
