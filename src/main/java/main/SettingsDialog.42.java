package main;
import java.util.ArrayList;
import javafx.event.ActionEvent;
import javafx.stage.Modality;

// Validate inputs and calculate results
// -------------------------------------
public abstract class SettingsDialog extends BaseForm
{
	// Declarations
	private String currentValue;                          // Temporary string for calculations
	/**
	 * Entries come in pairs: the field's caption, then the rejected raw text. The size is
	 * therefore always even, and the list is cleared at the start of each run.
	 */
	private ArrayList errorMessages = new ArrayList<>();  // List to hold error messages
	protected Utils.DecimalStrings formatter = new Utils.DecimalStrings();  // Decimal string conversion
	// Calculator
	private Calculators.InterestCalculator formRecord = new Calculators.InterestCalculator();
	
	
	/**
	 * Every field is checked before anything is computed. If any check fails, the method returns,
	 * leaving the calculator, resultReady and the result labels as they were.
	 */
	private void validateAndCalculate(ActionEvent event)
	{
		// Check input fields
		errorMessages.clear();
		if (!Utils.DecimalStrings.isPositiveDecimal(principalField.getText())) {
			errorMessages.add(principalLabel.getText());
			errorMessages.add(principalField.getText());
		}
		if (!Utils.DecimalStrings.isPositiveDecimal(rateField.getText())) {
			errorMessages.add(rateLabel.getText());
			errorMessages.add(rateField.getText());
		}
		if (!Utils.DecimalStrings.isPositiveDecimal(periodsField.getText())) {
			errorMessages.add(periodsLabel.getText());
			errorMessages.add(periodsField.getText());
		}
		
		// Check selections
		if (!Utils.DecimalStrings.isNonZeroDecimal(intervalField.getText())) {
			// For selection rows, the caption entry is the combo box's selected item, not a label.
			errorMessages.add(intervalBox.getSelectionModel().getSelectedItem());
			errorMessages.add(intervalField.getText());
		}
		if (!Utils.DecimalStrings.isNonZeroDecimal(compoundingField.getText())) {
			errorMessages.add(compoundingBox.getSelectionModel().getSelectedItem());
			errorMessages.add(compoundingField.getText());
		}
		
		// Alert for invalid inputs
		if (errorMessages.size() > 0) {
			showListDialog(Modality.APPLICATION_MODAL, errorMessages);
			return;
		}
		
		// Calculate results
		// -----------------
		// Get inputs and convert to canonical decimal string
		formRecord = new Calculators.InterestCalculator();  // Clear calculator
		// This is reached only after all five checks pass.
		resultReady = true;
		// Principal
		currentValue = Utils.DecimalStrings.removeGrouping(principalField.getText());
		// Grouping separators are stripped first, then the decimal point is normalized, giving the
		// canonical string the calculator is fed.
		currentValue = Utils.DecimalStrings.normalizeDecimalPoint(currentValue);
		formRecord.setPrincipal(currentValue);
		// Interest rate
		currentValue = Utils.DecimalStrings.removeGrouping(rateField.getText());
		currentValue = Utils.DecimalStrings.normalizeDecimalPoint(currentValue);
		formRecord.setInterval(currentValue);
		// Return factor
		currentValue = Utils.DecimalStrings.removeGrouping(periodsField.getText());
		currentValue = Utils.DecimalStrings.normalizeDecimalPoint(currentValue);
		formRecord.setFactor(currentValue);
		// Return interval
		formRecord.setCompounding(intervalBox.getSelectionModel().getSelectedIndex());
		currentValue = Utils.DecimalStrings.removeGrouping(intervalField.getText());
		currentValue = Utils.DecimalStrings.normalizeDecimalPoint(currentValue);
		formRecord.setRate(currentValue);
		// Compounding timing
		formRecord.setTiming(compoundingBox.getSelectionModel().getSelectedIndex());
		// Management fee rate
		currentValue = Utils.DecimalStrings.removeGrouping(compoundingField.getText());
		currentValue = Utils.DecimalStrings.normalizeDecimalPoint(currentValue);
		formRecord.setPercent(currentValue);
		// Rounding
		formRecord.setScale(decimalPlaces);
		formRecord.setRoundingMode(roundingMode);
		// Calculate return
		formRecord.computeFee();
		formRecord.computeReturns();
		
		// Display result
		// --------------
		// Return periods
		currentValue = formRecord.getPeriods();
		// Each result is shown either with digit grouping or as a plain localized decimal,
		// depending on groupDigits.
		if (groupDigits) currentValue = formatter.groupedDecimal(currentValue);
		else currentValue = formatter.localizedDecimal(currentValue);
		periodsResultLabel.setText(currentValue);
		// Return surplus
		currentValue = formRecord.getSurplus();
		if (groupDigits) currentValue = formatter.groupedDecimal(currentValue);
		else currentValue = formatter.localizedDecimal(currentValue);
		surplusLabel.setText(currentValue);
		// Return rate
		currentValue = formRecord.getReturnRate();
		if (groupDigits) currentValue = formatter.groupedDecimal(currentValue);
		else currentValue = formatter.localizedDecimal(currentValue);
		returnRateLabel.setText(currentValue);
		// Interest
		currentValue = formRecord.getInterest();
		if (groupDigits) currentValue = formatter.groupedDecimal(currentValue);
		else currentValue = formatter.localizedDecimal(currentValue);
		interestLabel.setText(currentValue);
		// Management fee
		currentValue = formRecord.getFee();
		if (groupDigits) currentValue = formatter.groupedDecimal(currentValue);
		else currentValue = formatter.localizedDecimal(currentValue);
		feeLabel.setText(currentValue);
		// Total gain
		currentValue = formRecord.getNetGain();
		if (groupDigits) currentValue = formatter.groupedDecimal(currentValue);
		else currentValue = formatter.localizedDecimal(currentValue);
		netGainLabel.setText(currentValue);
		// Total return
		currentValue = formRecord.getTotalReturn();
		if (groupDigits) currentValue = formatter.groupedDecimal(currentValue);
		else currentValue = formatter.localizedDecimal(currentValue);
		totalReturnLabel.setText(currentValue);
	}
}
