package main;
import java.util.ArrayList;
import javafx.event.ActionEvent;
import javafx.stage.Modality;

public abstract class SettingsDialog extends LocalizedForm {
	private String currentValue;
	/**
	 * Filled with a label and then the offending text, so entries always come in pairs. The order
	 * check below finds failed fields by looking up their label text here.
	 */
	private ArrayList errorMessages = new ArrayList<>();
	private Calculators.RangeStatsCalculator pageCalculator = new Calculators.RangeStatsCalculator();
	private Calculators.AverageCalculator entryCalculator = new Calculators.AverageCalculator();

	/**
	 * Validates the four entry fields and records each bad one as a label/text pair. Only when
	 * nothing fails does it build a fresh calculator, compute, and refresh the displays.
	 */
	private void handleEntryCalc(ActionEvent event) {
		// Cleared first so pairs from an earlier click never reach the dialog.
		errorMessages.clear();
		// values above Integer.MAX_VALUE are rejected
		if (!NumberTextUtils.DecimalStrings.isPositiveInteger(entryFirstInput.getEditor().getText())) {
			errorMessages.add(entryFirstLabel.getText());
			errorMessages.add(entryFirstInput.getEditor().getText());
		} else if (NumberTextUtils.DecimalStrings.compareNumbers(entryFirstInput.getEditor().getText(), "2147483647")
				> 0) {
			errorMessages.add(entryFirstLabel.getText());
			errorMessages.add(entryFirstInput.getEditor().getText());
		}
		if (!NumberTextUtils.DecimalStrings.isPositiveInteger(entrySecondInput.getEditor().getText())) {
			errorMessages.add(entrySecondLabel.getText());
			errorMessages.add(entrySecondInput.getEditor().getText());
		} else if (NumberTextUtils.DecimalStrings.compareNumbers(entrySecondInput.getEditor().getText(), "2147483647")
				> 0) {
			errorMessages.add(entrySecondLabel.getText());
			errorMessages.add(entrySecondInput.getEditor().getText());
		}
		//check if both good, then see if they are in right order
		// if not error, then in correct order
		if (!errorMessages.contains(entryFirstLabel.getText()) &&
				!errorMessages.contains(entrySecondLabel.getText())) {
			// The first value must not be smaller than the second. For example, 10 then 25 is
			// rejected, while 25 then 10 or 25 then 25 pass. Both pairs are listed because either
			// field may be the one at fault.
			if (NumberTextUtils.DecimalStrings.compareNumbers(entryFirstInput.getEditor().getText(),
					entrySecondInput.getEditor().getText()) < 0) {
				errorMessages.add(entryFirstLabel.getText());
				errorMessages.add(entryFirstInput.getEditor().getText());
				errorMessages.add(entrySecondLabel.getText());
				errorMessages.add(entrySecondInput.getEditor().getText());
			}
		}

		if (!NumberTextUtils.DecimalStrings.isPositiveDecimal(entryDecimalField.getText())) {
			errorMessages.add(entryDecimalLabel.getText());
			errorMessages.add(entryDecimalField.getText());
		}

		if (!NumberTextUtils.DecimalStrings.isPositiveDecimal(entryTotalField.getText())) {
			// This field has no label of its own, so the choice box's current item names it in the
			// dialog.
			errorMessages.add(entryReverseChoice.getSelectionModel().getSelectedItem());
			errorMessages.add(entryTotalField.getText());
		}

		if (errorMessages.size() > 0) {
			showListDialog(Modality.APPLICATION_MODAL, errorMessages);
		} else {
			// A new calculator on each run keeps no values from a prior run. entryReady is set
			// only on this success path.
			entryCalculator = new Calculators.AverageCalculator();
			entryReady = true;
			// Grouping is stripped before parsing, and the earlier check against 2147483647 keeps
			// Integer.valueOf within int range.
			currentValue = NumberTextUtils.DecimalStrings.removeGrouping(entryFirstInput.getEditor().getText());
			currentValue = NumberTextUtils.DecimalStrings.normalizeDecimalPoint(currentValue);
			entryCalculator.setCount(Integer.valueOf(currentValue));
			currentValue = NumberTextUtils.DecimalStrings.removeGrouping(entrySecondInput.getEditor().getText());
			currentValue = NumberTextUtils.DecimalStrings.normalizeDecimalPoint(currentValue);
			entryCalculator.setStart(Integer.valueOf(currentValue));
			currentValue = NumberTextUtils.DecimalStrings.removeGrouping(entryDecimalField.getText());
			currentValue = NumberTextUtils.DecimalStrings.normalizeDecimalPoint(currentValue);
			entryCalculator.setTotal(currentValue);
			entryCalculator.setTotalUnit(entryTotalUnitChoice.getSelectionModel().getSelectedIndex());
			entryCalculator.setReversed(entryReverseChoice.getSelectionModel().getSelectedIndex());
			currentValue = NumberTextUtils.DecimalStrings.removeGrouping(entryTotalField.getText());
			currentValue = NumberTextUtils.DecimalStrings.normalizeDecimalPoint(currentValue);
			entryCalculator.setPart(currentValue);
			entryCalculator.setPartUnit(entryPartUnitChoice.getSelectionModel().getSelectedIndex());
			entryCalculator.setScale(decimalPlaces);
			entryCalculator.setRoundingMode(roundingMode);
			// Units are converted only after every value, unit, scale and rounding mode is set,
			// and before calculate.
			entryCalculator.convertUnits();
			entryCalculator.calculate();
			entryMean = entryCalculator.getMean();
			entryResult = entryCalculator.getResult();
			entryDifference = entryCalculator.getDifference();
			entryIncrement = entryCalculator.getIncrement();
			entryQuotient = entryCalculator.getQuotient();

			// Displays refresh only after all five results have been copied out.
			updateTimeDisplay();
			updateFirstDisplay();
			updateSecondDisplay();
			updateThirdDisplay();
		}
	}

	/**
	 * Same checks and flow as handleEntryCalc, but the second integer feeds setOffset and the
	 * fourth field feeds setReference.
	 */
	private void handlePageCalc(ActionEvent event) {
		errorMessages.clear();
		// values above Integer.MAX_VALUE are rejected
		if (!NumberTextUtils.DecimalStrings.isPositiveInteger(pageFirstInput.getEditor().getText())) {
			errorMessages.add(pageFirstLabel.getText());
			errorMessages.add(pageFirstInput.getEditor().getText());
		} else if (NumberTextUtils.DecimalStrings.compareNumbers(pageFirstInput.getEditor().getText(), "2147483647")
				> 0) {
			errorMessages.add(pageFirstLabel.getText());
			errorMessages.add(pageFirstInput.getEditor().getText());
		}
		if (!NumberTextUtils.DecimalStrings.isPositiveInteger(pageSecondInput.getEditor().getText())) {
			errorMessages.add(pageSecondLabel.getText());
			errorMessages.add(pageSecondInput.getEditor().getText());
		} else if (NumberTextUtils.DecimalStrings.compareNumbers(pageSecondInput.getEditor().getText(), "2147483647")
				> 0) {
			errorMessages.add(pageSecondLabel.getText());
			errorMessages.add(pageSecondInput.getEditor().getText());
		}
		//check if both good, then see if they are in right order
		//if not error, then in correct order
		if (!errorMessages.contains(pageFirstLabel.getText()) &&
				!errorMessages.contains(pageSecondLabel.getText())) {
			if (NumberTextUtils.DecimalStrings.compareNumbers(pageFirstInput.getEditor().getText(),
					pageSecondInput.getEditor().getText()) < 0) {
				errorMessages.add(pageFirstLabel.getText());
				errorMessages.add(pageFirstInput.getEditor().getText());
				errorMessages.add(pageSecondLabel.getText());
				errorMessages.add(pageSecondInput.getEditor().getText());
			}
		}

		if (!NumberTextUtils.DecimalStrings.isPositiveDecimal(pageDecimalField.getText())) {
			errorMessages.add(pageDecimalLabel.getText());
			errorMessages.add(pageDecimalField.getText());
		}

		if (!NumberTextUtils.DecimalStrings.isPositiveDecimal(pageTotalField.getText())) {
			errorMessages.add(pageReverseChoice.getSelectionModel().getSelectedItem());
			errorMessages.add(pageTotalField.getText());
		}

		if (errorMessages.size() > 0) {
			showListDialog(Modality.APPLICATION_MODAL, errorMessages);
		} else {
			// Replaced on each run as above. pageReady is set only when every check passes.
			pageCalculator = new Calculators.RangeStatsCalculator();
			pageReady = true;
			currentValue = NumberTextUtils.DecimalStrings.removeGrouping(pageFirstInput.getEditor().getText());
			currentValue = NumberTextUtils.DecimalStrings.normalizeDecimalPoint(currentValue);
			pageCalculator.setCount(Integer.valueOf(currentValue));
			currentValue = NumberTextUtils.DecimalStrings.removeGrouping(pageSecondInput.getEditor().getText());
			currentValue = NumberTextUtils.DecimalStrings.normalizeDecimalPoint(currentValue);
			pageCalculator.setOffset(Integer.valueOf(currentValue));
			currentValue = NumberTextUtils.DecimalStrings.removeGrouping(pageDecimalField.getText());
			currentValue = NumberTextUtils.DecimalStrings.normalizeDecimalPoint(currentValue);
			pageCalculator.setTotal(currentValue);
			pageCalculator.setTotalUnit(pageTotalUnitChoice.getSelectionModel().getSelectedIndex());
			pageCalculator.setReverse(pageReverseChoice.getSelectionModel().getSelectedIndex());
			currentValue = NumberTextUtils.DecimalStrings.removeGrouping(pageTotalField.getText());
			currentValue = NumberTextUtils.DecimalStrings.normalizeDecimalPoint(currentValue);
			pageCalculator.setReference(currentValue);
			pageCalculator.setReferenceUnit(pagePartUnitChoice.getSelectionModel().getSelectedIndex());
			pageCalculator.setScale(decimalPlaces);
			pageCalculator.setRoundingMode(roundingMode);
			pageCalculator.applyUnits();
			pageCalculator.compute();
			pageVariance = pageCalculator.getVariance();
			pageMargin = pageCalculator.getMargin();
			pageDifference = pageCalculator.getDifference();
			pageMean = pageCalculator.getMean();
			pagePerSample = pageCalculator.getPerSample();

			updateStorageDisplay();
			updateTransferDisplay();
			updateCacheDisplay();
			updateBufferDisplay();

		}
	}

}
