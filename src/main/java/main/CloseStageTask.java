/*
 * Wraps a JavaFX Stage so that closing it can be run as a Runnable task.
 */
package main;

import javafx.stage.Stage;

final class CloseStageTask
  implements Runnable
{
  private Stage stage;

  CloseStageTask(Stage stage)
  {
    this.stage = stage;
  }

  public final void run()
  {
    this.stage.close();
  }
}
