package main;
import java.math.BigDecimal;
import java.util.ArrayList;
import javafx.event.ActionEvent;
import javafx.stage.Modality;

/**
 * Reads the numeric fields and selections into a Calculation and shows its formatted result.
 */
public abstract class SettingsDialog extends BaseForm {

    private String currentValue;
    /**
     * Entries come in pairs, the field's label text followed by the rejected input, so each failed
     * field adds two lines to the dialog.
     */
    private ArrayList errorMessages = new ArrayList();

    protected NumberTextUtils.DecimalStrings formatter = new NumberTextUtils.DecimalStrings();
    private Calculations.Calculation calculation = new Calculations.Calculation();

    /**
     * Validates the input fields and, if they are valid, computes the result.
     *
     * @param event The action event triggering this handler call
     */
    private void onSubmitClicked(ActionEvent event) {
        // Validate text field data
        errorMessages.clear();
        if (!NumberTextUtils.DecimalStrings.isPositiveDecimal(firstField.getText())) {
            errorMessages.add(firstLabel.getText());
            errorMessages.add(firstField.getText());
        }
        if (!NumberTextUtils.DecimalStrings.isPositiveDecimal(secondField.getText())) {
            errorMessages.add(secondLabel.getText());
            errorMessages.add(secondField.getText());
        }
        if (!NumberTextUtils.DecimalStrings.isPositiveInteger(valueCombo.getEditor().getText())) {
            errorMessages.add(secondLabel.getText());
            errorMessages.add(valueCombo.getEditor().getText());
        }
        if (!NumberTextUtils.DecimalStrings.isPositiveDecimal(thirdField.getText())) {
            errorMessages.add(thirdLabel.getText());
            errorMessages.add(thirdField.getText());
        }
        if (!NumberTextUtils.DecimalStrings.isPositiveDecimal(fourthField.getText())) {
            errorMessages.add(fourthLabel.getText());
            errorMessages.add(fourthField.getText());
        }
        if (!NumberTextUtils.DecimalStrings.isPositiveDecimal(fifthField.getText())) {
            errorMessages.add(fifthLabel.getText());
            errorMessages.add(fifthField.getText());
        }
        // Any failed check shows the list and returns before hasSubmitted, the calculation or the
        // result label are touched, so the previous result stays on screen.
        if (errorMessages.size() > 0) {
            showListDialog(Modality.APPLICATION_MODAL, errorMessages);
            return;
        }

        // Transfer form controls to data members
        calculation = new Calculations.Calculation();
        hasSubmitted = true;
        calculation.setCategory(categoryBox.getSelectionModel().getSelectedIndex());
        currentValue = firstField.getText();
        // BigDecimal only accepts plain digits with '.' as the decimal point, so grouping
        // separators and a localized point are converted first.
        currentValue = NumberTextUtils.DecimalStrings.removeGrouping(currentValue);
        currentValue = NumberTextUtils.DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            calculation.scaleFactor = new BigDecimal(currentValue);
        } catch (Exception e) {
            calculation.scaleFactor = new BigDecimal("0");
        }
        currentValue = secondField.getText();
        currentValue = NumberTextUtils.DecimalStrings.removeGrouping(currentValue);
        currentValue = NumberTextUtils.DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            calculation.numerator = new BigDecimal(currentValue);
        } catch (Exception e) {
            calculation.numerator = new BigDecimal("0");
        }
        currentValue = valueCombo.getEditor().getText();
        currentValue = NumberTextUtils.DecimalStrings.removeGrouping(currentValue);
        currentValue = NumberTextUtils.DecimalStrings.normalizeDecimalPoint(currentValue);
        // This parse sits outside the try, so it relies on the isPositiveInteger check above
        // having rejected anything Integer.valueOf cannot read.
        int intValue = Integer.valueOf(currentValue);
        try {
            calculation.denominator = new BigDecimal(intValue);
        } catch (Exception e) {
            calculation.denominator = new BigDecimal("0");
        }
        calculation.setFromUnit(fromUnitBox.getSelectionModel().getSelectedIndex());
        currentValue = thirdField.getText();
        currentValue = NumberTextUtils.DecimalStrings.removeGrouping(currentValue);
        currentValue = NumberTextUtils.DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            calculation.timeAmount = new BigDecimal(currentValue);
        } catch (Exception e) {
            calculation.timeAmount = new BigDecimal("0");
        }
        calculation.setDurationMode(durationBox.getSelectionModel().getSelectedIndex());
        currentValue = fourthField.getText();
        currentValue = NumberTextUtils.DecimalStrings.removeGrouping(currentValue);
        currentValue = NumberTextUtils.DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            calculation.divisor = new BigDecimal(currentValue);
        } catch (Exception e) {
            calculation.divisor = new BigDecimal("0");
        }
        calculation.setToUnit(toUnitBox.getSelectionModel().getSelectedIndex());
        currentValue = fifthField.getText();
        currentValue = NumberTextUtils.DecimalStrings.removeGrouping(currentValue);
        currentValue = NumberTextUtils.DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            calculation.distanceAmount = new BigDecimal(currentValue);
        } catch (Exception e) {
            calculation.distanceAmount = new BigDecimal("0");
        }
        calculation.setSecondaryMode(secondaryBox.getSelectionModel().getSelectedIndex());
        calculation.setScale(decimalPlaces);
        calculation.setRoundingMode(roundingMode);
        calculation.computeFactor();

        // Perform calculation and transfer the result to the result label
        calculation.setUnavailableText(unavailableText);
        calculation.computeResult();
        currentValue = calculation.getResult();
        // When no result is available, getResult carries the unavailable text, which is shown as
        // is instead of being passed to the number formatter.
        if (calculation.isResultAvailable()) {
            if (useGrouping) {
                currentValue = formatter.groupedDecimal(currentValue);
            } else {
                currentValue = formatter.localizedDecimal(currentValue);
            }
        }
        resultLabel.setText(currentValue);
    }

}
