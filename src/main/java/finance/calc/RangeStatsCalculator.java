package finance.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Holds two inputs and five derived results. The results stay zero until compute() runs, and they
 * are replaced on each run.
 */
public final class RangeStatsCalculator {

    private BigDecimal total, reference, difference, variance, mean, margin, perSample;
    private int scale, count, offset, reverse, totalUnit, referenceUnit;
    private RoundingMode roundingMode;

    public RangeStatsCalculator() {
        total = new BigDecimal("0");
        reference = new BigDecimal("0");
        margin = new BigDecimal("0");
        variance = new BigDecimal("0");
        difference = new BigDecimal("0");
        mean = new BigDecimal("0");
        perSample = new BigDecimal("0");
        // count and offset stay 0 unless set, and a zero count makes compute() fall into its zero
        // results.
        reverse = 0;
        scale = 2;
        roundingMode = RoundingMode.HALF_EVEN;
    }

    // unit codes scale the value by 1024, 1024^2 or 1024^3
    public final void applyUnits() {

        // Multiplies in place, so a second call scales again. Codes other than 1 to 3 leave the
        // value as it is.
        switch (totalUnit) {
            case 1:
                total = total.multiply(new BigDecimal("1024"));
                break;
            case 2:
                total = total.multiply(new BigDecimal("1048576"));
                break;
            case 3:
                total = total.multiply(new BigDecimal("1073741824"));
                break;
            default:
                break;
        }

        switch (referenceUnit) {
            case 1:
                reference = reference.multiply(new BigDecimal("1024"));
                break;
            case 2:
                reference = reference.multiply(new BigDecimal("1048576"));
                break;
            case 3:
                reference = reference.multiply(new BigDecimal("1073741824"));
                break;
            default:
                break;
        }

        // Only the scale changes, not the value; 2.50 × 1024 = 2560.00 becomes 2.56E+3.
        total = total.stripTrailingZeros();
        reference = reference.stripTrailingZeros();
    }

    public final void compute() {

        try {

            difference = total.subtract(reference);

            // A non-zero reverse divides total − difference, which equals reference.
            if (reverse == 0) {
                // The divisor is the inclusive range length: count 10, offset 3 gives 8. A zero
                // divisor throws ArithmeticException, which the catch below turns into zeros.
                mean = difference.divide(new BigDecimal(count - offset + 1), 200, roundingMode);
            } else {
                mean = total.subtract(difference).divide(new BigDecimal(count - offset + 1), 200, roundingMode);
            }

            perSample = total.divide(new BigDecimal(count), 200, roundingMode);

            if (reverse == 0) {
                variance = difference.divide(perSample, 200, roundingMode);
            } else {
                variance = total.subtract(difference).divide(perSample, 200, roundingMode);
            }

            // Example: total 100, reference 40, count 10, offset 1 gives difference 60, mean 6,
            // perSample 10, variance 60/10 − 10 = −4 and margin −40.
            variance = variance.subtract(new BigDecimal(count - offset + 1));
            margin = variance.multiply(perSample);

            variance = variance.stripTrailingZeros();
            margin = margin.stripTrailingZeros();
            difference = difference.stripTrailingZeros();
            mean = mean.stripTrailingZeros();
            perSample = perSample.stripTrailingZeros();

            // Quotients are kept at 200 digits until here, so rounding happens once, to the
            // configured scale.
            variance = variance.setScale(scale, roundingMode);
            margin = margin.setScale(scale, roundingMode);
            difference = difference.setScale(scale, roundingMode);
            mean = mean.setScale(scale, roundingMode);
            perSample = perSample.setScale(scale, roundingMode);

        } catch (Exception ex) {

            // Any failure zeroes all five results, unscaled, while total and reference keep their
            // values.
            variance = BigDecimal.ZERO;
            margin = BigDecimal.ZERO;
            difference = BigDecimal.ZERO;
            mean = BigDecimal.ZERO;
            perSample = BigDecimal.ZERO;
        }
    }

    /*
         * setters
     */
    public final void setRoundingMode(RoundingMode rm) {
        this.roundingMode = rm;
    }

    public final void setScale(int num) {

        try {
            scale = num;
        } catch (Exception ex) {
            scale = 0;
        }
    }

    public final void setCount(int num) {

        try {
            count = num;
        } catch (Exception ex) {
            count = 1;
        }
    }

    public final void setOffset(int off) {

        try {
            offset = off;
        } catch (Exception ex) {
            offset = 1;
        }
    }

    public final void setTotal(String num) {

        try {
            // A null or unparsable string yields zero instead of an exception.
            total = new BigDecimal(num);
        } catch (Exception ex) {
            total = new BigDecimal("0");
        }
    }

    public final void setTotalUnit(int unit) {
        try {
            totalUnit = unit;
        } catch (Exception ex) {
            totalUnit = 0;
        }
    }

    public final void setReference(String num) {

        try {
            reference = new BigDecimal(num);
        } catch (Exception ex) {
            reference = new BigDecimal("0");
        }
    }

    public final void setReferenceUnit(int unit) {
        try {
            referenceUnit = unit;
        } catch (Exception ex) {
            referenceUnit = 0;
        }
    }

    public final void setReverse(int rev) {

        try {
            reverse = rev;
        } catch (Exception ex) {
            reverse = 0;
        }
    }

    /*
         * getters
     */
    public final BigDecimal getVariance() {
        return variance;
    }

    public final BigDecimal getMargin() {
        return margin;
    }

    public final BigDecimal getDifference() {
        return difference;
    }

    public final BigDecimal getMean() {
        return mean;
    }

    public final BigDecimal getPerSample() {
        return perSample;
    }

}
