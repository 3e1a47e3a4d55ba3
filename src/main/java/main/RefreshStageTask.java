package main;

import javafx.stage.Stage;

/**
 * Runnable that hands the stage to the owner's submitBankOperation, so the submit can be passed as a task.
 */
final class RefreshStageTask implements Runnable{
    private Stage stage;
    private SettingsDialog owner;
    
    RefreshStageTask(SettingsDialog ref, Stage s){
        owner = ref;
        stage = s;
    }
    
    @Override
    public final void run(){
        owner.submitBankOperation(stage);
    }
}
