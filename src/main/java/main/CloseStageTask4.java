package main;

import javafx.stage.Stage;

final class CloseStageTask4
  implements Runnable
{
  private Stage stage;

  CloseStageTask4(Stage paramStage)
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
