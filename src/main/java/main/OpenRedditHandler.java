/*
 * Opens one fixed profile page in the desktop browser through the SettingsDialog's host services
 * whenever any event reaches this handler.
 */
package main;

import javafx.event.Event;
import javafx.event.EventHandler;

final class OpenRedditHandler implements EventHandler {
    private SettingsDialog controller;
    
    OpenRedditHandler(SettingsDialog controller) {
        this.controller = controller;
    }
    
    @Override
    public final void handle(Event event) {
        controller.getHostServices().showDocument("https://www.reddit.com/user/sample_author");
    }
}
