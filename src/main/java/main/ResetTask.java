package main;

/**
 * Runnable that calls the owner's openSaveDialogOrWarn each time it runs, so the call can be passed
 * as a task.
 */
final class ResetTask implements Runnable{
    private SettingsDialog owner;
    
    ResetTask(SettingsDialog ref){
        owner = ref;
    }
    
    @Override
    public final void run(){
        owner.openSaveDialogOrWarn();
    }
}
