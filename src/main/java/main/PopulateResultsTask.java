package main;

/**
 * Hands resultsView to the controller's populateList when run.
 */
final class PopulateResultsTask implements Runnable {
    private SettingsDialog controller;

    PopulateResultsTask(SettingsDialog controller) {
        this.controller = controller;
    }
    
    @Override
    public final void run() {
        controller.populateList(controller.resultsView);
    }
}
