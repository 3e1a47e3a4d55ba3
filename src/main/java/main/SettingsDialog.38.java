package main;
import java.util.ArrayList;
import javafx.event.ActionEvent;
import javafx.stage.Modality;
import main.Formats.DecimalStrings;
import main.Calculators.InterestCalculator2;
import main.Calculators.InterestCalculator3;

/**
 * This class displays calculation results and handles GUI events for <i>InterestCalculator</i>.
 */
public abstract class SettingsDialog extends BaseForm {
    /** The currently formatted string result of the calculation. */
    private String currentValue;

    /** Collects the label and the text of each invalid input. */
    private ArrayList errorMessages = new ArrayList();

    /** Formats the output as decimal strings. */
    protected DecimalStrings formatter = new DecimalStrings();

   
    /** Calculates a result from the second set of inputs. */
    private InterestCalculator3 entryBuilder = new InterestCalculator3();

    /** Calculates a result from the first set of inputs. */
    private InterestCalculator2 recordBuilder = new InterestCalculator2();

    /** Handles the <i>Calculate</i> button clicked event for the first
     set of inputs. */
    private void processRecordAction(ActionEvent event) {
        // Verify the data of the visible inputs.
        errorMessages.clear();

        // Only visible inputs are checked, so a hidden field's text never blocks the calculation.
        if (nameLabel.isVisible()
            && !DecimalStrings.isPositiveDecimal(nameField.getText())) {
            // Entries go in as pairs, the label first and then the rejected text, so the dialog
            // receives alternating label and value items.
            errorMessages.add(nameLabel.getText());
            errorMessages.add(nameField.getText());
        }

        if (secondNameLabel.isVisible()
            && !DecimalStrings.isPositiveDecimal(secondNameField.getText())) {
            errorMessages.add(secondNameLabel.getText());
            errorMessages.add(secondNameField.getText());
        }

        if (numberLabel.isVisible()) {
            if (!DecimalStrings.isPositiveInteger(numberCombo.getEditor().getText())) {
                errorMessages.add(numberLabel.getText());
                errorMessages.add(numberCombo.getEditor().getText());
            } else {
               // Checking against Integer.MAX_VALUE only after isPositiveInteger has passed means
               // that Integer.valueOf further down cannot overflow. For example, "2147483648" is
               // rejected here rather than throwing later.
               if (DecimalStrings.compareNumbers(numberCombo.getEditor().
                                                 getText(), String.valueOf(
                   Integer.MAX_VALUE)) > 0) {
                  errorMessages.add(numberLabel.getText());
                  errorMessages.add(numberCombo.getEditor().getText());
               }
            }
        }

        if (thirdLabel.isVisible()) {
            if (!DecimalStrings.isPositiveInteger(thirdCombo.getEditor().getText())) {
                errorMessages.add(thirdLabel.getText());
                errorMessages.add(thirdCombo.getEditor().getText());
            } else {
               if (DecimalStrings.compareNumbers(thirdCombo.getEditor().getText(),
                                                 String.valueOf(Integer.MAX_VALUE)) > 0) {
                  errorMessages.add(thirdLabel.getText());
                  errorMessages.add(thirdCombo.getEditor().getText());
               }
            }
        }

        // The rate only has to be non-zero, a different check from the positive decimal required
        // for the amounts.
        if (rateLabel.isVisible()
            && !DecimalStrings.isNonZeroDecimal(rateField.getText())) {
            errorMessages.add(rateLabel.getText());
            errorMessages.add(rateField.getText());
        }

        if (typeCombo.isVisible()) {
           if (!DecimalStrings.isPositiveInteger(typeValueCombo.getEditor().getText())) {
               // The selected item of typeCombo stands in for a label in the error list.
               errorMessages.add(typeCombo.getSelectionModel().getSelectedItem());
               errorMessages.add(typeValueCombo.getEditor().getText());
           } else {
              if (DecimalStrings.compareNumbers(typeValueCombo.getEditor().getText(),
                                                String.valueOf(Integer.MAX_VALUE)) > 0) {
                 errorMessages.add(typeCombo.getSelectionModel().getSelectedItem());
                 errorMessages.add(typeValueCombo.getEditor().getText());
              }
           }
       }

        // On any error only the dialog is shown. The calculator, recordReady and recordResult stay
        // as they were.
        if (errorMessages.size() > 0) {
            showListDialog(Modality.APPLICATION_MODAL, errorMessages);
        } else {
            //Execute the calculation.
            recordBuilder = new InterestCalculator2();
            recordReady = true;
            // Take the data from the inputs and assign them to the main InterestCalculator2
            // object one at a time.
            recordBuilder.setMode(recordModeCombo.getSelectionModel().getSelectedIndex());
            // Grouping is stripped and the decimal point normalized before any value reaches the
            // calculator. Integer.valueOf could not parse grouped text such as "1,000".
            currentValue = DecimalStrings.removeGrouping(nameField.
                                                         getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(
                currentValue);
            recordBuilder.setPrincipal(currentValue);
            currentValue = DecimalStrings.removeGrouping(secondNameField.
                                                         getText());
            currentValue = DecimalStrings.
                normalizeDecimalPoint(
                    currentValue);
            recordBuilder.setPayment(currentValue);
            currentValue = DecimalStrings.removeGrouping(numberCombo.
                getEditor().getText());
            currentValue = DecimalStrings.
               normalizeDecimalPoint(
                    currentValue);
            recordBuilder.setNumerator(Integer.valueOf(currentValue).intValue());

            // Indexes 4 and 5 fix the denominator at 2 and 1 without reading thirdCombo. Every
            // other index parses thirdCombo, which was validated only when thirdLabel is visible.
            switch (denominatorCombo.getSelectionModel().getSelectedIndex()) {
                   case 4: recordBuilder.setDenominator(2);
                            break;
                   case 5: recordBuilder.setDenominator(1);
                            break;
                   default:
                            currentValue = DecimalStrings.removeGrouping(thirdCombo.
                                      getEditor().getText());
                            currentValue = DecimalStrings.
                                                normalizeDecimalPoint(
                                                   currentValue);
                            recordBuilder.setDenominator(Integer.valueOf(
                                currentValue));
                            break;
            }

            recordBuilder.setTiming(timingCombo.getSelectionModel().
                                  getSelectedIndex());
            currentValue = DecimalStrings.removeGrouping(rateField.
                    getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(
                currentValue);
            recordBuilder.setRate(currentValue);
            recordBuilder.setContinuous(typeCombo.
                                        getSelectionModel().
                                        getSelectedIndex());
            currentValue = DecimalStrings.removeGrouping(typeValueCombo.
               getEditor().getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(
               currentValue);
            recordBuilder.setPeriods(Integer.valueOf(
               currentValue));
            recordBuilder.setScale(decimalPlaces);
            recordBuilder.setRoundingMode(roundingMode);
            // normalizeRates runs after every input and the scale and rounding have been set, and
            // before calculate.
            recordBuilder.normalizeRates();
            recordBuilder.setUnavailableMessage(unavailableMessage);
            recordBuilder.calculate();
            // The result is shown in the record result field
            currentValue = recordBuilder.getResult();

            // When no result is available, the text from getResult is shown as returned, without
            // number formatting.
            if (recordBuilder.isResultAvailable()) {
               // showGrid selects grouped output; otherwise the localized decimal form is used.
               if (showGrid) {
                   currentValue = formatter.groupedDecimal(
                        currentValue);
               } else {
                   currentValue = formatter.localizedDecimal(
                        currentValue);
                }
            }
              recordResult.setText(currentValue);
       }
    }

    /** Handles the <i>Calculate</i> button clicked event for the second
     set of inputs. */
    private void processEntryAction(ActionEvent event) {
        // Verify the data.
        errorMessages.clear();

        // The second set of inputs is always validated, regardless of visibility.
        if (!DecimalStrings.isPositiveDecimal(amountField.getText())) {
            errorMessages.add(amountLabel.getText());
            errorMessages.add(amountField.getText());
        }

        if (!DecimalStrings.isNonZeroDecimal(timeField.getText())) {
            // The selected period item labels the error for the time field.
            errorMessages.add(periodCombo.getSelectionModel().
                              getSelectedItem());
            errorMessages.add(timeField.getText());
        }

        if (!DecimalStrings.isPositiveInteger(entryCombo.getEditor().
                                                getText())) {
            errorMessages.add(entryLabel.getText());
            errorMessages.add(entryCombo.getEditor().getText());
        } else {
           // The same overflow guard protects the Integer.valueOf call on the entry count below.
           if (DecimalStrings.compareNumbers(entryCombo.getEditor().
                                             getText(), String.valueOf(
               Integer.MAX_VALUE)) > 0) {
              errorMessages.add(entryLabel.getText());
              errorMessages.add(entryCombo.getEditor().getText());
           }

        }

        // With errors present, entryBuilder, entryReady and entryResult are left unchanged.
        if (errorMessages.size() > 0) {
            showListDialog(Modality.APPLICATION_MODAL, errorMessages);
        } else {
            // Execute the calculation.
            entryBuilder = new InterestCalculator3();
            entryReady = true; 
            // Each value is stripped of grouping, then its decimal point is normalized, as in the
            // first set of inputs.
            currentValue = DecimalStrings.removeGrouping(amountField.
                getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(
               currentValue);
            entryBuilder.setPrincipal(currentValue);
            entryBuilder.setMode(
               periodCombo.getSelectionModel().getSelectedIndex());
            currentValue = DecimalStrings.removeGrouping(timeField.getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(
               currentValue);
            entryBuilder.setRate(currentValue);
            currentValue = DecimalStrings.removeGrouping(entryCombo.getEditor().getText());
            currentValue = DecimalStrings.normalizeDecimalPoint(
                currentValue);
            entryBuilder.setPeriods(Integer.valueOf(
                currentValue));
            entryBuilder.setScale(decimalPlaces);
            entryBuilder.setRoundingMode(roundingMode);
            // In this path the result message is set and normalize is called after calculate,
            // before the result text is read.
            entryBuilder.calculate();
            entryBuilder.setResultMessage(unavailableMessage);
            entryBuilder.normalize();
            currentValue = entryBuilder.getResultText();

            // Text from getResultText is formatted only when a result is available, and is
            // otherwise shown unchanged.
            if (entryBuilder.isAvailable()) {
               if (showGrid) {
                   currentValue = formatter.groupedDecimal(
                        currentValue);
               } else {
                  currentValue = formatter.localizedDecimal(
                         currentValue);
               }
            }
              entryResult.setText(currentValue);
        }
    }
}
