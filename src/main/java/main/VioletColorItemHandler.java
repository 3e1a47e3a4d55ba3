package main;

import javafx.event.Event;
import javafx.event.EventHandler;

final class VioletColorItemHandler implements EventHandler {
  private SettingsDialog controller;
  VioletColorItemHandler(SettingsDialog controller) {
    this.controller = controller;
  }
  @Override
  public final void handle(Event event) {
    // Ignores the event; the only effect is applying the selected colour and size.
    this.controller.applySelectedStylesheet();
  }
}
