package main;

import javafx.event.Event;
import javafx.event.EventHandler;

/**
 * Any event it receives just reruns applySelectedStylesheet on the form controller.
 */
final class Zoom200ItemHandler implements EventHandler<Event> {

    private SettingsDialog controller;

    Zoom200ItemHandler(SettingsDialog controller) {
        this.controller = controller;
    }
    
     @Override
    public final void handle(Event event) {
        controller.applySelectedStylesheet();
    }
}
