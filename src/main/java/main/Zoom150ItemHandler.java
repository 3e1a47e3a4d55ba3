package main;

import javafx.event.Event;
import javafx.event.EventHandler;

final class Zoom150ItemHandler implements EventHandler {
  private SettingsDialog controller;
  Zoom150ItemHandler(SettingsDialog controller) {
    this.controller = controller;
  }
  @Override
  public final void handle(Event event) {
    // The event is not read; each activation only applies the selected colour and size.
    this.controller.applySelectedStylesheet();
  }
}
