package main;

import javafx.event.Event;
import javafx.event.EventHandler;

final class ActionHandler implements EventHandler<Event> {

    private SettingsDialog controller;

    ActionHandler(SettingsDialog controller) {
        this.controller = controller;
    }

    @Override
    public final void handle(Event arg0) {
        // Any event type triggers this; the event itself is never inspected.
        controller.applySelectedStylesheet();
    }

}
