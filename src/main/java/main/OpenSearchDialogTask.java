/*
 * Runnable that opens SettingsDialog's search dialog over the stored stage as application-modal,
 * so the application's other windows get no input while it is open.
 */
package main;

import javafx.stage.Modality;
import javafx.stage.Stage;

final class OpenSearchDialogTask implements Runnable {
  private Stage stage;
  private SettingsDialog controller;
  OpenSearchDialogTask(SettingsDialog controller, Stage stage) {
    this.controller = controller;
    this.stage = stage;
  }
  @Override
  public final void run() {
    controller.showSearchDialog(stage, Modality.APPLICATION_MODAL);
  }
}
