/*
 * Runnable that restores the controller's settings to their defaults when run.
 */
package main;

final class ResetSettingsTask implements Runnable {
    private SettingsDialog controller;
    
    ResetSettingsTask(SettingsDialog controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.resetToDefaults();
    }
}
