package main;

/**
 * Calls the controller's resetToDefaults when run and does nothing else.
 */
final class HostRefreshTask implements Runnable {
    private SettingsDialog controller;
    
    HostRefreshTask(SettingsDialog controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.resetToDefaults();
    }
}
