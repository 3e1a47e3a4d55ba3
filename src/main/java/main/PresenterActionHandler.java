package main;

import javafx.event.Event;
import javafx.event.EventHandler;

/**
 * Every event, whatever its type, makes the presenter apply the selected colour and size through
 * applySelectedStylesheet.
 */
final class PresenterActionHandler implements EventHandler{
    private SettingsDialog presenter;
    
    PresenterActionHandler(SettingsDialog ref){
        presenter = ref;
    }
    
    @Override
    public final void handle(Event handler){
        presenter.applySelectedStylesheet();
    }
}
