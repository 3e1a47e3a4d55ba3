/*
 * Opens the license page in the user's browser whenever the attached event fires, using the
 * settings dialog's host services.
 */
package main;

import javafx.event.Event;
import javafx.event.EventHandler;

/**
 * Opens the Creative Commons license page in the browser.
 */
final class OpenLicenseHandler implements EventHandler {

    private SettingsDialog controller;

    OpenLicenseHandler(SettingsDialog controller) {
        this.controller = controller;
    }

    @Override
    public final void handle(Event event) {
        // The address is fixed, and the event's own fields are never read.
        controller.getHostServices().showDocument("http://creativecommons.org/licenses/by/4.0");
    }

}
