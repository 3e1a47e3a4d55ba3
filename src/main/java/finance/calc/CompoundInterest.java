package finance.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Tax: the tax on a number of items, scaled by the ownership percentage, and the final value of
 * the items with it. Call the setters, then calculate(), then normalize() before reading results.
 */
public final class CompoundInterest {

    private BigDecimal principal, rate, items, ownership, tax, finalValue;
    private int scale, rateMode;
    private RoundingMode roundingMode;

    public CompoundInterest() {
        this.roundingMode = RoundingMode.HALF_EVEN;
        this.principal = new BigDecimal("0");
        this.rate = new BigDecimal("0");
        this.ownership = new BigDecimal("0");
        this.tax = new BigDecimal("0");
        this.finalValue = new BigDecimal("0");
        this.items = new BigDecimal("0");
        this.scale = 0;
    }

    /**
     * Rate (in mode 0) and ownership are replaced by their fractions, so each call needs fresh
     * setter calls first. Example in mode 0: principal 1000, rate 5, ownership 10 and items 2
     * give tax 1000*0.05*0.1*2 = 10 and final value 1000*2 + 10 = 2010.
     */
    public final void calculate() {
        // ownership (and rate in mode 0) are given as percentages
        this.ownership = this.ownership.divide(new BigDecimal("100"), 200, this.roundingMode);

        if (this.rateMode == 0) {
            this.rate = this.rate.divide(new BigDecimal("100"), 200, this.roundingMode);
            this.tax = this.principal.multiply(this.rate).multiply(this.ownership).multiply(this.items);
        } else {
            // In mode 1 the rate is an absolute amount per item, so principal is left out of the
            // tax.
            this.tax = this.rate.multiply(this.ownership).multiply(this.items);
        }

        this.finalValue = this.principal.multiply(this.items).add(this.tax);
    }

    /**
     * If setScale throws, for example with RoundingMode.UNNECESSARY when digits would be dropped,
     * both results fall back to zero.
     */
    public final void normalize() {
        try {
            this.tax = this.tax.stripTrailingZeros();
            this.finalValue = this.finalValue.stripTrailingZeros();
            this.tax = this.tax.setScale(this.scale, this.roundingMode);
            this.finalValue = this.finalValue.setScale(this.scale, this.roundingMode);
        } catch (Exception exception) {
            this.tax = BigDecimal.ZERO;
            this.finalValue = BigDecimal.ZERO;
        }
    }

    public final void setRoundingMode(RoundingMode roundingMode) {
        this.roundingMode = roundingMode;
    }

    public final void setScale(int scale) {
        try {
            this.scale = scale;
        } catch (Exception exception) {
            this.scale = 0;
        }
    }

    /**
     * Unparseable or null input becomes zero instead of throwing. The other string setters behave
     * the same way.
     */
    public final void setPrincipal(String principal) {
        try {
            this.principal = new BigDecimal(principal);
        } catch (Exception exception) {
            this.principal = new BigDecimal("0");
        }
    }

    public final void setOwnership(String ownership) {
        try {
            this.ownership = new BigDecimal(ownership);
        } catch (Exception exception) {
            this.ownership = new BigDecimal("0");
        }
    }

    /**
     * Any nonzero mode selects mode 1.
     */
    public final void setRateMode(int mode) {
        if (mode == 0) {
            this.rateMode = 0;
        } else {
            this.rateMode = 1;
        }
    }

    public final void setRate(String rate) {
        try {
            this.rate = new BigDecimal(rate);
        } catch (Exception exception) {
            this.rate = new BigDecimal("0");
        }
    }

    public final void setItems(String items) {
        try {
            this.items = new BigDecimal(items);
        } catch (Exception exception) {
            this.items = new BigDecimal("0");
        }
    }

    public final String getTax() {
        return this.tax.toString();
    }

    public final String getFinalValue() {
        return this.finalValue.toString();
    }
}
