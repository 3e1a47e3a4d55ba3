/*
 * Opens a fixed external web page through the settings dialog's host services each time its event
 * fires.
 */
package main;

import javafx.event.Event;
import javafx.event.EventHandler;

final class OpenMediumHandler implements EventHandler {
  private SettingsDialog controller;
  OpenMediumHandler(SettingsDialog controller) {
    this.controller = controller;
  }
  @Override
  public final void handle(Event event) {
    // The event is not read; the same address opens on every activation.
    controller.getHostServices().showDocument("https://medium.com/@example-author");
  }
}
