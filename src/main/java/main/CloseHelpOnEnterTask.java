/*
 * Runnable that closes the stage it was constructed with, each time it runs.
 */
package main;

import javafx.stage.Stage;

final class CloseHelpOnEnterTask implements Runnable {
  private Stage stage;
  CloseHelpOnEnterTask(Stage stage) {
    this.stage = stage;
  }
  @Override
  public final void run() {
    this.stage.close();
  }
}
