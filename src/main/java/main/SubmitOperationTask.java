package main;

import javafx.stage.Stage;

/**
 * Runnable that hands the stage to the owner's submitBankOperation, so the submit can be passed as a task.
 */
final class SubmitOperationTask implements Runnable{
    private Stage stage;
    private SettingsDialog owner;
    
    SubmitOperationTask(SettingsDialog owner, Stage stage){
        this.owner = owner;
        this.stage = stage;
    }
    
    @Override
    public final void run(){
        owner.submitBankOperation(stage);
    }
}
