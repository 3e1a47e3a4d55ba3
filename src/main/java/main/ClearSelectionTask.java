package main;

/**
 * Clears any selection in the controller's resultsView when run.
 */
final class ClearSelectionTask implements Runnable {
    private SettingsDialog controller;

    ClearSelectionTask(SettingsDialog controller) {
        this.controller = controller;
    }
    
    @Override
    public final void run() {
        controller.resultsView.getSelectionModel().clearSelection();
    }
    
}
