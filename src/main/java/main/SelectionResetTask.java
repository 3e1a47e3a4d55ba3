package main;

/**
 * Hands resultsView to the controller's populateList when run.
 */
final class SelectionResetTask implements Runnable {
    private SettingsDialog controller;

    SelectionResetTask(SettingsDialog controller) {
        this.controller = controller;
    }
    
    @Override
    public final void run() {
        controller.populateList(controller.resultsView);
    }
}
