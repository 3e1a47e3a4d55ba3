/*
 * Runnable that saves the field's edit through the app, then closes the stage; any exception
 * instead shows an application-modal disk error naming the file path.
 */
package main;

import javafx.scene.control.TextField;
import javafx.stage.Modality;
import javafx.stage.Stage;

final class SaveEditAndCloseTask
  implements Runnable
{
  private TextField field;

  private Stage stage;

  private SettingsDialog app;

  SaveEditAndCloseTask(SettingsDialog app, TextField field, Stage stage)
  {
    this.app = app;
    this.field = field;
    this.stage = stage;
  }

  public final void run()
  {
    try
    {
      this.app.saveEdit(this.field);

      // Skipped when saving throws, so the stage stays open behind the error.
      this.stage.close();
    } catch (Exception localException) {
      this.app.showMessageDialog(null, Modality.APPLICATION_MODAL, this.app.localDiskErrorTitle, this.app.localDiskErrorMessage + System.lineSeparator() + this.app.textFileManager.getFilePath());
    }
  }
}
