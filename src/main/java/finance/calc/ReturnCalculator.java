package finance.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Compares a base value against an adjusted value. calculate() must run before normalize(), which
 * reads total and discount.
 */
public final class ReturnCalculator {

    public BigDecimal principal, rate, periods, surcharge, interest,
            total, discount, gain, returnPercent, baseValue, adjustedValue;
    private int compoundMode, discountMode, scale;
    private RoundingMode roundingMode;

    public ReturnCalculator() {
        this.roundingMode = RoundingMode.HALF_EVEN;
        this.principal = new BigDecimal("0");
        this.rate = new BigDecimal("0");
        this.periods = new BigDecimal("0");
        this.surcharge = new BigDecimal("0");
        this.interest = new BigDecimal("0");
        this.compoundMode = 0;
        this.discountMode = 0;
        this.total = new BigDecimal("0");
        this.discount = new BigDecimal("0");
        this.gain = new BigDecimal("0");
        this.returnPercent = new BigDecimal("0");
        this.baseValue = new BigDecimal("0");
        this.adjustedValue = new BigDecimal("0");
        this.scale = 0;
    }

    /**
     * Surcharge (in mode 0) and interest (in discount mode 0) are turned into fractions in place,
     * so inputs must be reset before another call. Any arithmetic failure zeroes surcharge, total,
     * interest and discount together.
     */
    public final void calculate() {
        try {
            // mode 0: value is a percentage; otherwise it is an absolute amount
            if (this.compoundMode == 0) {
                this.surcharge = this.surcharge.divide(new BigDecimal("100"), 200, this.roundingMode);
                this.total = this.principal.multiply(this.rate);
                this.total = this.total.multiply(this.surcharge);
            } else {
                // In mode 1 the surcharge is taken as the absolute total.
                this.total = this.surcharge;
            }

            if (this.discountMode == 0) {
                // Here interest is the discount percentage, an input rather than a result.
                this.interest = this.interest.divide(new BigDecimal("100"), 200, this.roundingMode);
                this.discount = this.principal.multiply(this.periods);
                this.discount = this.discount.multiply(this.interest);
            } else {
                this.discount = this.interest;
            }
        } catch (Exception exception) {
            this.surcharge = BigDecimal.ZERO;
            this.total = BigDecimal.ZERO;
            this.interest = BigDecimal.ZERO;
            this.discount = BigDecimal.ZERO;
        }
    }

    /**
     * Example with both modes 0, principal 100, rate 2, surcharge 10, periods 3 and interest 10:
     * total 20, base 220, discount 30, adjusted 270, gain 50, return 22.7272..., which becomes
     * 22.73 at scale 2 with HALF_EVEN.
     */
    public final void normalize() {
        try {
            this.baseValue = this.principal.multiply(this.rate);
            this.baseValue = this.baseValue.add(this.total);
            this.adjustedValue = this.principal.multiply(this.periods);
            this.adjustedValue = this.adjustedValue.subtract(this.discount);
            this.gain = this.adjustedValue.subtract(this.baseValue);
            // A zero base value throws here, and every output falls back to zero.
            this.returnPercent = this.gain.divide(this.baseValue, 200, this.roundingMode);
            this.returnPercent = this.returnPercent.multiply(new BigDecimal("100"));

            this.total = this.total.stripTrailingZeros();
            this.discount = this.discount.stripTrailingZeros();
            this.gain = this.gain.stripTrailingZeros();
            this.adjustedValue = this.adjustedValue.stripTrailingZeros();
            this.gain = this.gain.stripTrailingZeros();
            this.returnPercent = this.returnPercent.stripTrailingZeros();
            this.baseValue = this.baseValue.stripTrailingZeros();
            this.adjustedValue = this.adjustedValue.stripTrailingZeros();

            // Rounding happens only after returnPercent is derived, so the percentage uses the
            // unrounded gain and base.
            this.total = this.total.setScale(this.scale, this.roundingMode);
            this.discount = this.discount.setScale(this.scale, this.roundingMode);
            this.gain = this.gain.setScale(this.scale, this.roundingMode);
            this.returnPercent = this.returnPercent.setScale(this.scale, this.roundingMode);
            this.baseValue = this.baseValue.setScale(this.scale, this.roundingMode);
            this.adjustedValue = this.adjustedValue.setScale(this.scale, this.roundingMode);
        } catch (Exception exception) {
            this.total = BigDecimal.ZERO;
            this.discount = BigDecimal.ZERO;
            this.gain = BigDecimal.ZERO;
            this.returnPercent = BigDecimal.ZERO;
            this.baseValue = BigDecimal.ZERO;
            this.adjustedValue = BigDecimal.ZERO;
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
     * Any nonzero mode selects mode 1. The discount mode works the same way.
     */
    public final void setCompoundMode(int mode) {
        try {
            if (mode == 0) {
                this.compoundMode = 0;
            } else {
                this.compoundMode = 1;
            }
        } catch (Exception exception) {
            this.compoundMode = 0;
        }
    }

    public final void setDiscountMode(int mode) {
        try {
            if (mode == 0) {
                this.discountMode = 0;
            } else {
                this.discountMode = 1;
            }
        } catch (Exception exception) {
            this.discountMode = 0;
        }
    }

}
