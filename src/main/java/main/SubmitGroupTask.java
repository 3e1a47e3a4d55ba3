package main;

import javafx.stage.Stage;

/**
 * Deferred call that passes the stored stage to the controller's submitDividingAmount when run.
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
    controller.submitDividingAmount(this.stage);
  }
}
