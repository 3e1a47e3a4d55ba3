/*
 * Opens a fixed web page through the dialog's host services each time the handled event fires; the
 * event itself is never read.
 */
package main;

import javafx.event.Event;
import javafx.event.EventHandler;

class OpenTumblrHandler implements EventHandler {
    private SettingsDialog mainWindow;

    OpenTumblrHandler(SettingsDialog mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void handle(Event event) {
        mainWindow.getHostServices().showDocument("http://author-tumblr.example");
    }
}
