package main;

import javafx.stage.Stage;

/**
 * Runnable wrapper that closes the given stage whenever run, so the close can be passed as a task.
 */
final class DismissStageTask implements Runnable{
    private Stage stage;
    
    DismissStageTask(Stage s){
        stage = s;
    }
    
    @Override
    public final void run(){
        stage.close();
    }
}
