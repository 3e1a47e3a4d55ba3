package main;

import javafx.event.Event;
import javafx.event.EventHandler;

final class RecalculateHandler
  implements EventHandler
{
  private SettingsDialog controller;

  RecalculateHandler(SettingsDialog paramBaseFormController)
  {
    this.controller = paramBaseFormController;
  }

  /**
   * Any event applies the selected colour and size; the event itself is ignored.
   */
  public final void handle(Event paramEvent)
  {
    this.controller.applySelectedStylesheet();
  }
}
