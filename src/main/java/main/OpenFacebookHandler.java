package main;

import javafx.event.Event;
import javafx.event.EventHandler;

final class OpenFacebookHandler
  implements EventHandler
{
  private SettingsDialog app;

  OpenFacebookHandler(SettingsDialog paramSettingsDialog)
  {
    this.app = paramSettingsDialog;
  }

  public final void handle(Event paramEvent)
  {
    // Opens the fixed page through the application's host services; the event is ignored.
    this.app.getHostServices().showDocument("http://www.profile.example/app-page");
  }
}
