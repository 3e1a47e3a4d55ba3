package main;

import javafx.event.Event;
import javafx.event.EventHandler;

final class Zoom125ItemHandler
  implements EventHandler
{
  private SettingsDialog controller;

  Zoom125ItemHandler(SettingsDialog controller)
  {
    this.controller = controller;
  }

  /**
   * Any event applies the selected colour and size; the event itself is ignored.
   */
  public final void handle(Event event)
  {
    this.controller.applySelectedStylesheet();
  }
}
