package main;

import javafx.stage.Stage;

final class CloseStageTask implements Runnable {
  private Stage stage;
  CloseStageTask(Stage stage) {
    this.stage = stage;
  }
  @Override
  public final void run() {
    // Closing hides the stage; wrapping it as a task lets callers defer the close.
    this.stage.close();
  }
}
