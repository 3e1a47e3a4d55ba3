package finance.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Computes per-period interest with a percentage surcharge. Call the setters, then calculate(),
 * then normalize() before reading results.
 */
public final class CompoundInterest {

    private BigDecimal principal, rate, periods, surcharge, interest, total;
    private int scale, compoundMode;
    private RoundingMode roundingMode;

    public CompoundInterest() {
        this.roundingMode = RoundingMode.HALF_EVEN;
        this.principal = new BigDecimal("0");
        this.rate = new BigDecimal("0");
        this.surcharge = new BigDecimal("0");
        this.interest = new BigDecimal("0");
        this.total = new BigDecimal("0");
        this.periods = new BigDecimal("0");
        this.scale = 0;
    }

    /**
     * Rate (in mode 0) and surcharge are replaced by their fractions, so each call needs fresh
     * setter calls first. Example in mode 0: principal 1000, rate 5, surcharge 10 and periods 2
     * give interest 1000*0.05*0.1*2 = 10 and total 1000*2 + 10 = 2010.
     */
    public final void calculate() {
        // surcharge (and rate in mode 0) are given as percentages
        this.surcharge = this.surcharge.divide(new BigDecimal("100"), 200, this.roundingMode);

        if (this.compoundMode == 0) {
            this.rate = this.rate.divide(new BigDecimal("100"), 200, this.roundingMode);
            this.interest = this.principal.multiply(this.rate).multiply(this.surcharge).multiply(this.periods);
        } else {
            // In mode 1 the rate is an absolute amount per period, so principal is left out of the
            // interest.
            this.interest = this.rate.multiply(this.surcharge).multiply(this.periods);
        }

        this.total = this.principal.multiply(this.periods).add(this.interest);
    }

    /**
     * If setScale throws, for example with RoundingMode.UNNECESSARY when digits would be dropped,
     * both results fall back to zero.
     */
    public final void normalize() {
        try {
            this.interest = this.interest.stripTrailingZeros();
            this.total = this.total.stripTrailingZeros();
            this.interest = this.interest.setScale(this.scale, this.roundingMode);
            this.total = this.total.setScale(this.scale, this.roundingMode);
        } catch (Exception exception) {
            this.interest = BigDecimal.ZERO;
            this.total = BigDecimal.ZERO;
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

    public final void setSurcharge(String surcharge) {
        try {
            this.surcharge = new BigDecimal(surcharge);
        } catch (Exception exception) {
            this.surcharge = new BigDecimal("0");
        }
    }

    /**
     * Any nonzero mode selects mode 1.
     */
    public final void setCompoundMode(int mode) {
        if (mode == 0) {
            this.compoundMode = 0;
        } else {
            this.compoundMode = 1;
        }
    }

    public final void setRate(String rate) {
        try {
            this.rate = new BigDecimal(rate);
        } catch (Exception exception) {
            this.rate = new BigDecimal("0");
        }
    }

    public final void setPeriods(String periods) {
        try {
            this.periods = new BigDecimal(periods);
        } catch (Exception exception) {
            this.periods = new BigDecimal("0");
        }
    }

    public final String getInterest() {
        return this.interest.toString();
    }

    public final String getTotal() {
        return this.total.toString();
    }
}
