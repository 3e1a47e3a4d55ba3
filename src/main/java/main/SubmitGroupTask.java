package main;

import javafx.stage.Stage;

/**
 * Deferred call that passes the stored stage to the controller's handleSubmit when run.
 */
final class SubmitGroupTask implements Runnable {
  private Stage stage;
  private SettingsDialog controller;
  SubmitGroupTask(SettingsDialog controller, Stage stage) {
    this.controller = controller;
    this.stage = stage;
  }
  @Override
  public final void run() {
    controller.handleSubmit(this.stage);
  }
}
