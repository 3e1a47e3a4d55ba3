package main;

import javafx.event.Event;
import javafx.event.EventHandler;

class Zoom250ItemHandler implements EventHandler {
    private SettingsDialog actions;

    Zoom250ItemHandler(SettingsDialog actions) {
        this.actions = actions;
    }

    @Override
    public void handle(Event event) {
        // Applies the selected colour and size on every event; the event itself is unused.
        actions.applySelectedStylesheet();
    }
}
