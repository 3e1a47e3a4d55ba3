/*
 * Responds to any event by asking the settings dialog to apply its currently selected stylesheet;
 * the dialog is its only state.
 */
package main;

import javafx.event.Event;
import javafx.event.EventHandler;

final class BlackColorItemHandler implements EventHandler<Event> {

    private SettingsDialog controller;

    BlackColorItemHandler(SettingsDialog controller) {
        this.controller = controller;
    }

    @Override
    public final void handle(Event event) {
        controller.applySelectedStylesheet();
    }

}
