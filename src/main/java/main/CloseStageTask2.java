package main;

import javafx.stage.Stage;

/**
 * Runnable wrapper that closes the given stage whenever run, so the close can be passed as a task.
 */
final class CloseStageTask2 implements Runnable{
    private Stage stage;
    
    CloseStageTask2(Stage ref){
        stage = ref;
    }
    
    @Override
    public final void run(){
        stage.close();
    }
}
