/*
 * Runnable that only closes the stage given at construction when it runs, nothing more.
 */
package main;

import javafx.stage.Stage;

final class CloseMessageOnEnterTask implements Runnable{
    private Stage stage;
    
    CloseMessageOnEnterTask(Stage stage){
        this.stage = stage;
    }
    
    @Override
    public final void run(){
        stage.close();
    }
}
