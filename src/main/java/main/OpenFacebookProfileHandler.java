/*
 * Opens a fixed Facebook profile page through the dialog's host services each time the handled
 * event fires; the event itself is never read.
 */
package main;

import javafx.event.Event;
import javafx.event.EventHandler;

class OpenFacebookProfileHandler implements EventHandler {
    private SettingsDialog mainWindow;

    OpenFacebookProfileHandler(SettingsDialog mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void handle(Event event) {
        mainWindow.getHostServices().showDocument("https://www.facebook.com/example.author");
    }
}
