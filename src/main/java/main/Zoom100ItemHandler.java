package main;

import javafx.event.Event;
import javafx.event.EventHandler;

/**
 * Every event, whatever its type, makes the presenter apply the selected colour and size through
 * applySelectedStylesheet.
 */
final class Zoom100ItemHandler implements EventHandler{
    private SettingsDialog presenter;
    
    Zoom100ItemHandler(SettingsDialog presenter){
        this.presenter = presenter;
    }
    
    @Override
    public final void handle(Event event){
        presenter.applySelectedStylesheet();
    }
}
