/*
 * Runnable that closes the stage it holds; it touches no other state when run.
 */
package main;

import javafx.stage.Stage;

final class CloseDeleteEntryOnEscapeTask
  implements Runnable
{
  private Stage stage;

  CloseDeleteEntryOnEscapeTask(Stage stage)
  {
    this.stage = stage;
  }

  public final void run()
  {
    this.stage.close();
  }
}
