/*
 * Shows a fixed external address in the platform's browser, through host services obtained from
 * the settings dialog.
 */
package main;

import javafx.event.Event;
import javafx.event.EventHandler;

final class OpenWordpressHandler implements EventHandler {
  private SettingsDialog controller;
  OpenWordpressHandler(SettingsDialog controller) {
    this.controller = controller;
  }
  @Override
  public final void handle(Event event) {
    // The event itself is ignored, so every trigger behaves the same.
    controller.getHostServices().showDocument("https://blog.example");
  }
}
