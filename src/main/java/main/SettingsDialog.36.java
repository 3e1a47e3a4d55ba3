package main;
import java.util.ArrayList;
import javafx.event.ActionEvent;
import javafx.stage.Modality;
import app.format.DecimalStrings;
import finance.calc.CompoundInterest;
import finance.calc.FinanceCalculator;

public abstract class SettingsDialog extends LocalizedForm {

    private String currentValue;
    private ArrayList errorMessages = new ArrayList();
    protected DecimalStrings formatter = new DecimalStrings();
    private FinanceCalculator slotConfig = new FinanceCalculator();
    private CompoundInterest itemConfig = new CompoundInterest();

    /**
     * Runs compound interest calculation
     * @param ae Event attributes
     */
    private void onCompoundCalculate(ActionEvent ae) {
        errorMessages.clear();
        // Each failed check adds a pair, the field's caption then its raw text, and the dialog
        // lists every pair at once.
        if (!DecimalStrings.isPositiveDecimal(principalField.getText())) {
            errorMessages.add(principalLabel.getText());
            errorMessages.add(principalField.getText());
        }
        // The rate only has to be non-zero, unlike the other inputs, which must be positive.
        if (!DecimalStrings.isNonZeroDecimal(rateField.getText())) {
            // The rate has no separate caption, so the selected compounding choice serves as its
            // name in the error list.
            errorMessages.add(rateChoice.getSelectionModel().getSelectedItem());
            errorMessages.add(rateField.getText());
        }
        if (!DecimalStrings.isPositiveDecimal(periodsField.getText())) {
            errorMessages.add(periodsLabel.getText());
            errorMessages.add(periodsField.getText());
        }
        if (!DecimalStrings.isPositiveDecimal(surchargeField.getText())) {
            errorMessages.add(surchargeLabel.getText());
            errorMessages.add(surchargeField.getText());
        }
        // Any invalid input stops the whole calculation and leaves the previous results on screen.
        if (errorMessages.size() > 0) {
            this.showListDialog(Modality.APPLICATION_MODAL, errorMessages);
        } else {
            // A fresh calculator per run keeps no inputs or results from an earlier calculation.
            itemConfig = new CompoundInterest();
            this.compoundDone = true;
            // Grouping is stripped before the decimal point is normalized, so the point produced
            // by normalizing is not removed as a separator; each input passes both steps before
            // reaching the calculator.
            currentValue = DecimalStrings.removeGrouping(principalField.getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            itemConfig.setPrincipal(currentValue);
            itemConfig.setCompoundMode(rateChoice.getSelectionModel().getSelectedIndex());
            currentValue = DecimalStrings.removeGrouping(rateField.getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            itemConfig.setRate(currentValue);
            currentValue = DecimalStrings.removeGrouping(periodsField.getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            itemConfig.setPeriods(currentValue);
            currentValue = DecimalStrings.removeGrouping(surchargeField.getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            itemConfig.setSurcharge(currentValue);
            // Scale and rounding come from the form settings and must be set before calculate().
            itemConfig.setScale(this.decimalPlaces);
            itemConfig.setRoundingMode(this.roundingMode);
            itemConfig.calculate();
            itemConfig.normalize();
            currentValue = itemConfig.getInterest();
            // The same grouping choice is applied to interest and total, so both labels match the
            // form setting.
            if (this.useGrouping) {
                currentValue = formatter.groupedDecimal(currentValue);
            } else {
                currentValue = formatter.localizedDecimal(currentValue);
            }
            interestLabel.setText(currentValue);
            currentValue = itemConfig.getTotal();
            if (this.useGrouping) {
                currentValue = formatter.groupedDecimal(currentValue);
            } else {
                currentValue = formatter.localizedDecimal(currentValue);
            }
            totalLabel.setText(currentValue);
        }
    }

    /**
     * Runs finance calculation
     * @param ae Event attributes
     */
    private void onFinanceCalculate(ActionEvent ae) {
        errorMessages.clear();
        // Only inputs whose caption is visible are checked; hidden fields are skipped.
        if (principalLabel2.isVisible()) {
            if (!DecimalStrings.isPositiveDecimal(principalField2.getText())) {
                errorMessages.add(principalLabel2.getText());
                errorMessages.add(principalField2.getText());
            }
        }
        if (paymentLabel.isVisible()) {
            if (!DecimalStrings.isPositiveDecimal(paymentField.getText())) {
                errorMessages.add(paymentLabel.getText());
                errorMessages.add(paymentField.getText());
            }
        }
        if (termLabel.isVisible()) {
            // Whole numbers are required for counts, since they are converted with Integer.valueOf
            // below.
            if (!DecimalStrings.isPositiveInteger(termYearsCombo.getEditor().getText())) {
                errorMessages.add(termLabel.getText());
                errorMessages.add(termYearsCombo.getEditor().getText());
            } else {
                // Integer.valueOf fails above 2147483647 (Integer.MAX_VALUE), so larger whole
                // numbers are rejected here rather than converted later.
                if (DecimalStrings.compareNumbers(termYearsCombo.getEditor().getText(), "2147483647") > 0) {
                    errorMessages.add(termLabel.getText());
                    errorMessages.add(termYearsCombo.getEditor().getText());
                }
            }
        }
        if (numberOfPeriodsLabel.isVisible()) {
            if (!DecimalStrings.isPositiveInteger(numberOfPeriodsCombo.getEditor().getText())) {
                errorMessages.add(numberOfPeriodsLabel.getText());
                errorMessages.add(numberOfPeriodsCombo.getEditor().getText());
            } else {
                if (DecimalStrings.compareNumbers(numberOfPeriodsCombo.getEditor().getText(), "2147483647") > 0) {
                    errorMessages.add(numberOfPeriodsLabel.getText());
                    errorMessages.add(numberOfPeriodsCombo.getEditor().getText());
                }
            }
        }
        if (rateLabel.isVisible()) {
            if (!DecimalStrings.isNonZeroDecimal(rateField2.getText())) {
                errorMessages.add(rateLabel.getText());
                errorMessages.add(rateField2.getText());
            }
        }
        if (paymentsPerYearLabel.isVisible()) {
            if (!DecimalStrings.isPositiveInteger(paymentsPerYearCombo.getEditor().getText())) {
                errorMessages.add(paymentsPerYearLabel.getText());
                errorMessages.add(paymentsPerYearCombo.getEditor().getText());
            } else {
                if (DecimalStrings.compareNumbers(paymentsPerYearCombo.getEditor().getText(), "2147483647") > 0) {
                    errorMessages.add(paymentsPerYearLabel.getText());
                    errorMessages.add(paymentsPerYearCombo.getEditor().getText());
                }
            }
        }
        if (errorMessages.size() > 0) {
            this.showListDialog(Modality.APPLICATION_MODAL, errorMessages);
        } else {
            // A new calculator per run, with the calculation type set first, as in the compound
            // case.
            slotConfig = new FinanceCalculator();
            this.financeDone = true;
            slotConfig.setCalculationType(calculationTypeCombo.getSelectionModel().getSelectedIndex());
            currentValue = DecimalStrings.removeGrouping(principalField2.getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            slotConfig.setPrincipal(currentValue);
            currentValue = DecimalStrings.removeGrouping(paymentField.getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            slotConfig.setPayment(currentValue);
            currentValue = DecimalStrings.removeGrouping(termYearsCombo.getEditor().getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            slotConfig.setTermYears(Integer.valueOf(currentValue));
            currentValue = DecimalStrings.removeGrouping(numberOfPeriodsCombo.getEditor().getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            slotConfig.setNumberOfPeriods(Integer.valueOf(currentValue));
            slotConfig.setDueFlag(dueFlagCombo.getSelectionModel().getSelectedIndex());
            currentValue = DecimalStrings.removeGrouping(rateField2.getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            slotConfig.setRate(currentValue);
            currentValue = DecimalStrings.removeGrouping(paymentsPerYearCombo.getEditor().getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
            slotConfig.setPaymentsPerYear(Integer.valueOf(currentValue));
            slotConfig.setScale(this.decimalPlaces);
            slotConfig.setRoundingMode(this.roundingMode);
            slotConfig.calculate();
            // The error text is handed over after calculate() and before normalize(), so
            // getResult() may return it instead of a number.
            slotConfig.setErrorMessage(this.errorText);
            slotConfig.normalize();
            currentValue = slotConfig.getResult();
            // Only a real result is formatted; otherwise the text from getResult() is shown
            // unchanged.
            if (slotConfig.hasResult()) {
                if (this.useGrouping) {
                    currentValue = formatter.groupedDecimal(currentValue);
                } else {
                    currentValue = formatter.localizedDecimal(currentValue);
                }
            }
            financeResultLabel.setText(currentValue);
        }
    }
}
