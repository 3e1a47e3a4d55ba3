/*
 * Runs an update check as a Runnable and stores the outcome in a flag read through
 * isUpdateAvailable. An update counts as available when CalculatorBase.pageChecker reports that a
 * page lacks a given text; if the check throws, the flag stays false.
 */
package app.format;

import main.CalculatorBase;

public final class UpdateChecker implements Runnable {

    private boolean updateAvailable = false;

    private boolean checkForUpdate() {

        try {

            updateAvailable = false;
            String text = "Financial Calculator 4.0 ";
            String website = "http://calculator-updates.example/p/financial-calculator.html";

            if (CalculatorBase.pageChecker.pageDoesNotContain(website, text)) {
                updateAvailable = true;
            }

        } catch (Exception ex) {

        }

        return updateAvailable;
    }

    public final boolean isUpdateAvailable() {
        return updateAvailable;
    }

    @Override
    public final void run() {

        checkForUpdate();
    }

}
