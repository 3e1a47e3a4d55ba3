/*
 * Opens one fixed profile page through the SettingsDialog's host services for every event it
 * handles, whatever the event's type.
 */
package main;

import javafx.event.Event;
import javafx.event.EventHandler;

final class OpenTwitterHandler implements EventHandler {
    private SettingsDialog controller;
    
    OpenTwitterHandler(SettingsDialog controller) {
        this.controller = controller;
    }
    
    @Override
    public final void handle(Event event) {
        controller.getHostServices().showDocument("https://www.twitter.com/sample_author");
    }
}
