/*
 * Opens a fixed web page through the dialog's host services each time the handled event fires; the
 * event itself is never read.
 */
package main;

import javafx.event.Event;
import javafx.event.EventHandler;

class OpenBloggerHandler implements EventHandler {
    private SettingsDialog mainWindow;

    OpenBloggerHandler(SettingsDialog mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void handle(Event event) {
        mainWindow.getHostServices().showDocument("http://www.author-blog.example");
    }
}
