package main;

/**
 * Hands resultList2 to the controller's resetPaneSelection when run.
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
