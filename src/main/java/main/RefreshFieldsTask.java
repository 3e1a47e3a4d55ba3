package main;

import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

/**
 * Runnable that passes the stage, button and field to the owner's saveEntry in that order, so the
 * save can be passed as a task.
 */
final class RefreshFieldsTask implements Runnable{
    private Stage stage;
    private Button button;
    private TextField field;
    private SettingsDialog owner;
    
    RefreshFieldsTask(SettingsDialog ref, Stage s, Button b, TextField f){
        owner = ref;
        stage = s;
        button = b;
        field = f;
    }
    
    @Override
    public final void run(){
        owner.saveEntry(stage,button,field);
    }
}
