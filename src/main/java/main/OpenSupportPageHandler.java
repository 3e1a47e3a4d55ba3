/*
 * Opens a fixed support page in the default browser through the dialog's host services on any
 * event.
 */
package main;

import javafx.event.Event;
import javafx.event.EventHandler;

final class OpenSupportPageHandler
  implements EventHandler
{
  private SettingsDialog app;

  OpenSupportPageHandler(SettingsDialog app)
  {
    this.app = app;
  }

  public final void handle(Event event)
  {
    this.app.getHostServices().showDocument("http://www.profile.example/app-page");
  }
}
