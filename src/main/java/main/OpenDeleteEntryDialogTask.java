package main;

/**
 * Calls the controller's confirmDeleteLoadedEntry (the tab's delete action) when run and does nothing else.
 */
final class OpenDeleteEntryDialogTask implements Runnable {
    private SettingsDialog controller;
    
    OpenDeleteEntryDialogTask(SettingsDialog controller) {
        this.controller = controller;
    }
    
    @Override
    public final void run() {
        controller.confirmDeleteLoadedEntry();
    }
}
