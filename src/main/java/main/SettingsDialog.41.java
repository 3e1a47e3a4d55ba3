package main;
import java.math.BigDecimal;
import java.util.ArrayList;
import javafx.event.ActionEvent;
import javafx.stage.Modality;
import main.Calculations.ReturnCalculator;
import main.Formats.DecimalStrings;

/**
 * Dialog that validates the five inputs, builds a ReturnCalculator from them and writes its six
 * results to the output fields.
 */
public abstract class SettingsDialog extends BaseForm {

    /**
     * Scratch value reused for each input and each output in turn.
     */
    private String currentValue;
    /**
     * Filled in pairs: a caption, then the rejected input text.
     */
    private ArrayList errorMessages = new ArrayList<>();
    protected DecimalStrings formatter = new DecimalStrings();

    private ReturnCalculator resultModel = new ReturnCalculator();

    private void onCalculateRequested(ActionEvent event) {
        // Cleared first so messages from an earlier click do not pile up.
        errorMessages.clear();
        if (DecimalStrings.isPositiveInteger(principalInput.getText()) == false) {
            errorMessages.add(principalLabel.getText());
            errorMessages.add(principalInput.getText());
        }
        if (DecimalStrings.isPositiveDecimal(rateInput.getText()) == false) {
            errorMessages.add(rateLabel.getText());
            errorMessages.add(rateInput.getText());
        }
        if (DecimalStrings.isPositiveDecimal(periodsInput.getText()) == false) {
            errorMessages.add(periodsLabel.getText());
            errorMessages.add(periodsInput.getText());
        }
        // Surcharge and interest use the non-zero check, not the positive one, and their caption
        // is the selected mode item rather than a label.
        if (DecimalStrings.isNonZeroDecimal(surchargeInput.getText()) == false) {
            errorMessages.add(compoundModeBox.getSelectionModel().getSelectedItem());
            errorMessages.add(surchargeInput.getText());
        }
        if (DecimalStrings.isNonZeroDecimal(interestInput.getText()) == false) {
            errorMessages.add(discountModeBox.getSelectionModel().getSelectedItem());
            errorMessages.add(interestInput.getText());
        }
        // On any failure the method returns before the model is replaced, so earlier results and
        // resultReady stay as they were.
        if (errorMessages.size() > 0) {
            showListDialog(Modality.APPLICATION_MODAL, errorMessages);
            return;
        }

        // A fresh model per run, so no value carries over from the last calculation.
        resultModel = new ReturnCalculator();
        resultReady = true;

        // Unparsable input falls back to zero
        currentValue = DecimalStrings.removeGrouping(principalInput.getText());
        currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            resultModel.principal = new BigDecimal(currentValue);
        } catch (Exception e) {
            resultModel.principal = new BigDecimal("0");
        }

        // Like the principal, each input has its grouping removed and its decimal point normalized
        // before parsing.
        currentValue = DecimalStrings.removeGrouping(rateInput.getText());
        currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            resultModel.rate = new BigDecimal(currentValue);
        } catch (Exception e) {
            resultModel.rate = new BigDecimal("0");
        }

        currentValue = DecimalStrings.removeGrouping(periodsInput.getText());
        currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            resultModel.periods = new BigDecimal(currentValue);
        } catch (Exception e) {
            resultModel.periods = new BigDecimal("0");
        }

        // The index is passed, not the text, so reordering the items changes the mode; with
        // nothing selected JavaFX gives -1.
        resultModel.setCompoundMode(compoundModeBox.getSelectionModel().getSelectedIndex());

        currentValue = DecimalStrings.removeGrouping(surchargeInput.getText());
        currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            resultModel.surcharge = new BigDecimal(currentValue);
        } catch (Exception e) {
            resultModel.surcharge = new BigDecimal("0");
        }

        resultModel.setDiscountMode(discountModeBox.getSelectionModel().getSelectedIndex());

        currentValue = DecimalStrings.removeGrouping(interestInput.getText());
        currentValue = DecimalStrings.normalizeDecimalPoint(currentValue);
        try {
            resultModel.interest = new BigDecimal(currentValue);
        } catch (Exception e) {
            resultModel.interest = new BigDecimal("0");
        }

        // Scale and rounding are set before calculate() so they apply to its results.
        resultModel.setScale(decimalPlaces);
        resultModel.setRoundingMode(roundingMode);

        resultModel.calculate();
        resultModel.normalize();

        // showGrid picks grouped or plain localized formatting for all six outputs.
        currentValue = resultModel.gain.toString();
        if (showGrid) {
            currentValue = formatter.groupedDecimal(currentValue);
        } else {
            currentValue = formatter.localizedDecimal(currentValue);
        }
        gainOutput.setText(currentValue);

        currentValue = resultModel.returnPercent.toString();
        if (showGrid) {
            currentValue = formatter.groupedDecimal(currentValue);
        } else {
            currentValue = formatter.localizedDecimal(currentValue);
        }
        returnPercentOutput.setText(currentValue);

        currentValue = resultModel.total.toString();
        if (showGrid) {
            currentValue = formatter.groupedDecimal(currentValue);
        } else {
            currentValue = formatter.localizedDecimal(currentValue);
        }
        totalOutput.setText(currentValue);

        currentValue = resultModel.discount.toString();
        if (showGrid) {
            currentValue = formatter.groupedDecimal(currentValue);
        } else {
            currentValue = formatter.localizedDecimal(currentValue);
        }
        discountOutput.setText(currentValue);

        currentValue = resultModel.baseValue.toString();
        if (showGrid) {
            currentValue = formatter.groupedDecimal(currentValue);
        } else {
            currentValue = formatter.localizedDecimal(currentValue);
        }
        baseValueOutput.setText(currentValue);

        currentValue = resultModel.adjustedValue.toString();
        if (showGrid) {
            currentValue = formatter.groupedDecimal(currentValue);
        } else {
            currentValue = formatter.localizedDecimal(currentValue);
        }
        adjustedValueOutput.setText(currentValue);
    }

}
