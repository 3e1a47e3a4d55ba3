package main;

/**
 * Runnable that calls the owner's openSaveDialogOrWarn each time it runs, so the call can be passed
 * as a task.
 */
final class OpenSaveDialogTask implements Runnable{
    private SettingsDialog owner;
    
    OpenSaveDialogTask(SettingsDialog owner){
        this.owner = owner;
    }
    
    @Override
    public final void run(){
        owner.openSaveDialogOrWarn();
    }
}
