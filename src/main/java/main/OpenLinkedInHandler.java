/*
 * Opens a fixed profile page through the settings dialog's host services each time the attached
 * event fires.
 */
package main;

import javafx.event.Event;
import javafx.event.EventHandler;

/**
 * Opens a profile page in the browser.
 */
final class OpenLinkedInHandler implements EventHandler {

    private SettingsDialog controller;

    OpenLinkedInHandler(SettingsDialog controller) {
        this.controller = controller;
    }

    @Override
    public final void handle(Event event) {
        // The address is fixed, and the event's own fields are never read.
        controller.getHostServices().showDocument("https://www.linkedin.com/in/example-user");
    }

}
