package main;

import javafx.event.Event;
import javafx.event.EventHandler;

class SecondActionPanelHandler implements EventHandler {
    private SettingsDialog actions;

    SecondActionPanelHandler(SettingsDialog actions) {
        this.actions = actions;
    }

    @Override
    public void handle(Event event) {
        // Rebuilds the choice items on every event; the event itself is unused.
        actions.initChoiceItems();
    }
}
