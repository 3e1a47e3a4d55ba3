/*
 * Runnable that defers the owner's saveEntry call, passing the stage, button and field captured at
 * construction.
 */
package main;

import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

final class SaveEntryTask implements Runnable{
    private Stage stage;
    private Button button;
    private TextField field;
    private SettingsDialog owner;
    
    SaveEntryTask(SettingsDialog owner, Stage stage, Button button, TextField field){
        this.owner = owner;
        this.stage = stage;
        this.button = button;
        this.field = field;
    }
    
    @Override
    public final void run(){
        // Nothing is caught here, so any exception from saveEntry reaches whoever runs the task.
        owner.saveEntry(stage,button,field);
    }
}
