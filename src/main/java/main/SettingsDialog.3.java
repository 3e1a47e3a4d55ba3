package main;
import java.math.BigDecimal;

/**
 * Each label updater follows one pattern: read the value as text, pass it through groupedDecimal
 * when grouped is set or localizedDecimal otherwise, then set the label.
 */
public abstract class SettingsDialog extends BaseForm {

    private String currentValue; // value being formatted for the label that is filled next
    protected app.format.DecimalStrings formatter = new app.format.DecimalStrings();
    private finance.calc.LoanSchedule calculator = new finance.calc.LoanSchedule();
    private finance.calc.ShareAllocator clickCounter = new finance.calc.ShareAllocator();

    /**
     * calculate() must run first because the getters below read its results; reordering would show
     * the previous calculation.
     */
    protected final void refreshDisplays() {
        calculator.calculate();
        currentValue = calculator.getPayment();

        if (grouped)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        paymentLabel.setText(currentValue);

        currentValue = calculator.getTotalCost();

        if (grouped)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        totalCostLabel.setText(currentValue);

        balances = calculator.getBalances();
    }

    private void updateMemoryPanel() {
        // allocate() runs before any getter so every value shown comes from the same allocation.
        clickCounter.allocate();

        currentValue = clickCounter.getRemainder();
        if (grouped)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        remainderLabel.setText(currentValue);

        currentValue = clickCounter.getRoundingError();
        if (grouped)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        roundingErrorLabel.setText(currentValue);

        currentValue = clickCounter.getRoundedTotal();
        if (grouped)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        roundedTotalLabel.setText(currentValue);

        roundedAmounts = clickCounter.getRoundedAmounts();
        itemShares = clickCounter.getItemShares();
        allocated = clickCounter.getAllocated();
        itemErrors = clickCounter.getItemErrors();

        // only the first entry of each result array is shown
        currentValue = String.valueOf(roundedAmounts[0]);
        if (grouped)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        roundedAmountLabel.setText(currentValue);

        currentValue = String.valueOf(itemShares[0]);
        if (grouped)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        itemShareLabel.setText(currentValue);

        currentValue = String.valueOf(allocated[0]);
        if (grouped)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        allocatedLabel.setText(currentValue);

        currentValue = String.valueOf(itemErrors[0]);
        if (grouped)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        itemErrorLabel.setText(currentValue);
    }

    private void updateStorageDisplay() {
        // With no selection the index is -1, no case matches, and converted keeps whatever value
        // it last held.
        switch (storageUnitBox.getSelectionModel().getSelectedIndex()) {
            // Index 0 shows storageBytes unchanged, while indexes 1 to 4 use storageAmount divided
            // by 1024 zero, one, two or three times.
            case 0: converted = storageBytes; break;
            case 1: converted = storageAmount; break;
            // Dividing at scale 200 leaves the setScale below as the only visible rounding; e.g.
            // 1536 / 1024 = 1.5, shown as 1.50 with decimalPlaces 2.
            case 2: converted = storageAmount.divide(new BigDecimal("1024"), 200, roundingMode); break;
            case 3: converted = storageAmount.divide(new BigDecimal("1048576"), 200, roundingMode); break;
            case 4: converted = storageAmount.divide(new BigDecimal("1073741824"), 200, roundingMode); break;
        }
        converted = converted.stripTrailingZeros();
        // setScale fixes the digit count, so whole numbers are padded: 2 becomes 2.00 with
        // decimalPlaces 2.
        converted = converted.setScale(decimalPlaces, roundingMode);
        // String.valueOf uses BigDecimal.toString, which switches to exponent form such as 1E-7
        // for small values once decimalPlaces is 7 or more.
        currentValue = String.valueOf(converted);
        if (grouped)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        storageLabel.setText(currentValue);
    }

    private void updateTransferDisplay() {
        // The transfer, cache and buffer updaters repeat the storage steps: index 0 is the amount
        // as is, and each further index divides by another 1024.
        switch (transferUnitBox.getSelectionModel().getSelectedIndex()) {
            case 0: converted = transferAmount; break;
            case 1: converted = transferAmount.divide(new BigDecimal("1024"), 200, roundingMode); break;
            case 2: converted = transferAmount.divide(new BigDecimal("1048576"), 200, roundingMode); break;
            case 3: converted = transferAmount.divide(new BigDecimal("1073741824"), 200, roundingMode); break;
        }
        converted = converted.stripTrailingZeros();
        converted = converted.setScale(decimalPlaces, roundingMode);
        currentValue = String.valueOf(converted);
        if (grouped)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        transferLabel.setText(currentValue);
    }

    private void updateCacheDisplay() {
        switch (cacheUnitBox.getSelectionModel().getSelectedIndex()) {
            case 0: converted = cacheAmount; break;
            case 1: converted = cacheAmount.divide(new BigDecimal("1024"), 200, roundingMode); break;
            case 2: converted = cacheAmount.divide(new BigDecimal("1048576"), 200, roundingMode); break;
            case 3: converted = cacheAmount.divide(new BigDecimal("1073741824"), 200, roundingMode); break;
        }
        converted = converted.stripTrailingZeros();
        converted = converted.setScale(decimalPlaces, roundingMode);
        currentValue = String.valueOf(converted);
        if (grouped)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        cacheLabel.setText(currentValue);
    }

    private void updateBufferDisplay() {
        switch (bufferUnitBox.getSelectionModel().getSelectedIndex()) {
            case 0: converted = bufferAmount; break;
            case 1: converted = bufferAmount.divide(new BigDecimal("1024"), 200, roundingMode); break;
            case 2: converted = bufferAmount.divide(new BigDecimal("1048576"), 200, roundingMode); break;
            case 3: converted = bufferAmount.divide(new BigDecimal("1073741824"), 200, roundingMode); break;
        }
        converted =converted.stripTrailingZeros();
        converted = converted.setScale(decimalPlaces, roundingMode);
        currentValue = String.valueOf(converted);
        if (grouped)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        bufferLabel.setText(currentValue);
    }

    private void updateTimeDisplay() {
        switch (timeUnitBox.getSelectionModel().getSelectedIndex()) {
            // Index 0 shows timeRaw as is, and indexes 2 and 3 turn timeSeconds into minutes and
            // hours; e.g. 5400 seconds shows as 90 minutes or 1.5 hours.
            case 0: converted = timeRaw; break;
            case 1: converted = timeSeconds; break;
            case 2: converted = timeSeconds.divide(new BigDecimal("60"), 200, roundingMode); break;
            case 3: converted = timeSeconds.divide(new BigDecimal("3600"), 200, roundingMode); break;
        }
        converted = converted.stripTrailingZeros();
        converted = converted.setScale(decimalPlaces, roundingMode);
        currentValue = String.valueOf(converted);
        if (grouped)
            currentValue = formatter.groupedDecimal(currentValue);
        else
            currentValue = formatter.localizedDecimal(currentValue);
        timeLabel.setText(currentValue);
    }
}
