package main;
import main.Calculators.LoanSchedule;
import main.Helpers.DecimalStrings;
import java.math.BigDecimal;
import java.util.ArrayList;
import javafx.scene.control.Spinner;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * Dialog that checks the entered values, applies them to a LoanSchedule and shows amounts as
 * grouped or localized decimals depending on showGrid.
 */
public abstract class SettingsDialog extends LocalizedForm {

    protected DecimalStrings formatter = new DecimalStrings();

    private String currentValue;
    private String firstValue;
    private String secondValue;
    private String thirdValue;
    private ArrayList errorMessages = new ArrayList<>();

    private LoanSchedule calculator = new LoanSchedule();

    /**
     * Converts firstAmount by the selected unit. Index 0 keeps it, index 1 divides by 60 and index
     * 2 by 3600, e.g. 7200 at index 2 gives 2.
     */
    private void updateFirstDisplay() {
        switch (firstUnitBox.getSelectionModel().getSelectedIndex()) {
            case 0:
                result = firstAmount;
                break;
            case 1:
                // The 200-digit scale keeps the quotient exact enough before it is rounded to
                // decimalPlaces.
                result = firstAmount.divide(new BigDecimal("60"), 200, roundingMode);
                break;
            case 2:
                result = firstAmount.divide(new BigDecimal("3600"), 200, roundingMode);
                break;
        }

        result = result.stripTrailingZeros();
        // setScale fixes the digit count shown, so 2 with decimalPlaces 2 displays as 2.00 before
        // formatting.
        result = result.setScale(decimalPlaces, roundingMode);

        currentValue = String.valueOf(result);
        if (showGrid)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        
        firstDisplay.setText(currentValue);
    }

    private void updateSecondDisplay() {
        switch (secondUnitBox.getSelectionModel().getSelectedIndex()) {
            case 0:
                result = secondAmount;
                break;
            case 1:
                result = secondAmount.divide(new BigDecimal("60"), 200, roundingMode);
                break;
            case 2:
                result = secondAmount.divide(new BigDecimal("3600"), 200, roundingMode);
                break;
        }

        result = result.stripTrailingZeros();
        result = result.setScale(decimalPlaces, roundingMode);

        currentValue = String.valueOf(result);
        if (showGrid)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        
        secondDisplay.setText(currentValue);
    }

    private void updateThirdDisplay() {
        switch (thirdUnitBox.getSelectionModel().getSelectedIndex()) {
            case 0:
                result = thirdAmount;
                break;
            case 1:
                result = thirdAmount.divide(new BigDecimal("60"), 200, roundingMode);
                break;
            case 2:
                result = thirdAmount.divide(new BigDecimal("3600"), 200, roundingMode);
                break;
        }

        result = result.stripTrailingZeros();
        result = result.setScale(decimalPlaces, roundingMode);

        currentValue = String.valueOf(result);
        if (showGrid)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        
        thirdDisplay.setText(currentValue);
    }

    private void addSpinnerFocusListener(Spinner spinner, int min, int max) {
        spinner.focusedProperty().addListener(new SpinnerRangeListener(this, spinner, min, max));
    }

    private void submitInput(Stage callerStage) {
        // collects pairs of field title and offending input
        errorMessages.clear();

        if (!firstCheckBox.isSelected() && !secondCheckBox.isSelected()) {
            errorMessages.add(firstTitle.getText());
            errorMessages.add("");
        }

        if (!DecimalStrings.isPositiveDecimal(firstValueField.getText())) {
            errorMessages.add(secondTitle.getText());
            errorMessages.add(firstValueField.getText());
        }

        if (!DecimalStrings.isNonZeroDecimal(secondValueField.getText())) {
            errorMessages.add(unitBox.getSelectionModel().getSelectedItem());
            errorMessages.add(secondValueField.getText());
        }

        if (!DecimalStrings.isPositiveInteger(thirdValueBox.getEditor().getText())) {
            errorMessages.add(thirdTitle.getText());
            errorMessages.add(thirdValueBox.getEditor().getText());
        }

        // The limit check adds the third field only if it is not already listed, so one bad value
        // is not reported twice.
        if (DecimalStrings.compareNumbers(thirdValueBox.getEditor().getText(), limitBox.getEditor().getText()) > 0
                && !errorMessages.contains(thirdTitle.getText())) {
            errorMessages.add(thirdTitle.getText());
            errorMessages.add(thirdValueBox.getEditor().getText());
        }

        // Any collected error shows the list and skips every calculation below.
        if (errorMessages.size() > 0)
            showListDialog(Modality.APPLICATION_MODAL, errorMessages);
        else {
            if (firstCheckBox.isSelected()) {

                calculator.setPercentRate(unitBox.getSelectionModel().getSelectedIndex());
                // Grouping is removed and the decimal point normalized before parsing, because new
                // BigDecimal(String) accepts neither grouping separators nor a localized point.
                firstValue = DecimalStrings.removeGrouping(firstValueField.getText());
                firstValue = DecimalStrings.normalizeDecimalPoint(firstValue);
                secondValue = DecimalStrings.removeGrouping(secondValueField.getText());
                secondValue = DecimalStrings.normalizeDecimalPoint(secondValue);
                thirdValue = DecimalStrings.removeGrouping(thirdValueBox.getEditor().getText());
                thirdValue = DecimalStrings.normalizeDecimalPoint(thirdValue);
                calculator.reduceBalances(new BigDecimal(firstValue), new BigDecimal(secondValue), Integer.valueOf(thirdValue).intValue());

                // firstCount cannot be incremented past Integer.MAX_VALUE without wrapping
                // negative, so at that point the displays are refreshed and the dialog closes
                // instead.
                if (firstCount >= Integer.MAX_VALUE) {
                    refreshDisplays();
                    callerStage.close();
                } else {
                    firstCount++;
                    countLabel.setText(countLabels[0] + " " + firstCount);
                    // Clearing the amount readies the field for the next entry while the dialog
                    // stays open.
                    firstValueField.setText("");
                }
            }
            // Both boxes may be selected, so reduceBalances runs first and then increaseBalances
            // on the same inputs.
            if (secondCheckBox.isSelected()) {
                // When both boxes are selected, the reduce branch may already have emptied
                // firstValueField before this comparison.
                if (DecimalStrings.compareNumbers(outputField.getText(), firstValueField.getText()) < 0) {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, messageTitle, messageText);
                } else {
                    calculator.setPercentRate(unitBox.getSelectionModel().getSelectedIndex());
                    firstValue = DecimalStrings.removeGrouping(firstValueField.getText());
                    firstValue = DecimalStrings.normalizeDecimalPoint(firstValue);
                    secondValue = DecimalStrings.removeGrouping(secondValueField.getText());
                    secondValue = DecimalStrings.normalizeDecimalPoint(secondValue);
                    thirdValue = DecimalStrings.removeGrouping(thirdValueBox.getEditor().getText());
                    thirdValue = DecimalStrings.normalizeDecimalPoint(thirdValue);
                    calculator.increaseBalances(new BigDecimal(firstValue), new BigDecimal(secondValue), Integer.valueOf(thirdValue).intValue());

                    // Same guard as the reduce branch: at Integer.MAX_VALUE the count is not
                    // incremented, and the dialog closes after refreshing.
                    if (secondCount >= Integer.MAX_VALUE) {
                        refreshDisplays();
                        callerStage.close();
                    } else {
                        secondCount++;
                        countLabel.setText(countLabels[1] + " " + secondCount);
                        firstValueField.setText("");
                    }
                }
            }
            
            if (firstCheckBox.isSelected() || secondCheckBox.isSelected()) {
                // firstValue is reused here to hold the formatted count from thirdValueBox, which
                // selects the balance to show.
                firstValue = formatter.formatInteger(thirdValueBox.getEditor().getText());
                
                if (showGrid)
                    outputField.setText(formatter.groupedDecimal(String.valueOf(calculator.getBalance(Integer.valueOf(firstValue).intValue()))));
                else
                    outputField.setText(formatter.localizedDecimal(String.valueOf(calculator.getBalance(Integer.valueOf(firstValue).intValue()))));
            }
        }
    }

}
