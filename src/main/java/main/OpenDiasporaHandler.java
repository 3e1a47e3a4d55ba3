/*
 * Opens a fixed profile page through the dialog's host services whenever any event arrives.
 */
package main;

import javafx.event.Event;
import javafx.event.EventHandler;

final class OpenDiasporaHandler
  implements EventHandler
{
  private SettingsDialog app;

  OpenDiasporaHandler(SettingsDialog app)
  {
    this.app = app;
  }

  /**
   * The event itself is never read, so every call opens the same page.
   */
  public final void handle(Event event)
  {
    this.app.getHostServices().showDocument("https://pod.example/people/profile-id");
  }
}
