/*
 * Reacts to mouse events: on exactly two clicks it asks the owner dialog to load the entry
 * selected in its results view, passing the stored button, then closes the stored stage.
 */
package main;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

final class DoubleClickHandler implements EventHandler{
    private Button button;
    private Stage stage;
    private SettingsDialog owner;
    
    DoubleClickHandler(SettingsDialog owner, Button button, Stage stage){
        this.owner = owner;
        this.button = button;
        this.stage = stage;
    }
    
    @Override
    public final void handle(Event event){
        // Single or triple clicks do nothing.
        if(((MouseEvent)event).getClickCount() == 2){
            owner.loadSelectedEntry(owner.resultsView,button);
            stage.close();
        }
    }
}
