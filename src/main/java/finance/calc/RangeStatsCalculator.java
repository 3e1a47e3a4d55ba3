package finance.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Internet: as AverageCalculator does for phone time, works out the usage per day and the excess or
 * shortage of a data volume. The five results stay zero until compute() runs, and they are
 * replaced on each run.
 */
public final class RangeStatsCalculator {

    private BigDecimal total, part, difference, excessDays, remainingPerDay, excess, normalPerDay;
    private int scale, totalDays, today, reverse, totalUnit, partUnit;
    private RoundingMode roundingMode;

    public RangeStatsCalculator() {
        total = new BigDecimal("0");
        part = new BigDecimal("0");
        excess = new BigDecimal("0");
        excessDays = new BigDecimal("0");
        difference = new BigDecimal("0");
        remainingPerDay = new BigDecimal("0");
        normalPerDay = new BigDecimal("0");
        // totalDays and today stay 0 unless set, and a zero totalDays makes compute() fall into its
        // zero results.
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

        switch (partUnit) {
            case 1:
                part = part.multiply(new BigDecimal("1024"));
                break;
            case 2:
                part = part.multiply(new BigDecimal("1048576"));
                break;
            case 3:
                part = part.multiply(new BigDecimal("1073741824"));
                break;
            default:
                break;
        }

        // Only the scale changes, not the value; 2.50 × 1024 = 2560.00 becomes 2.56E+3.
        total = total.stripTrailingZeros();
        part = part.stripTrailingZeros();
    }

    public final void compute() {

        try {

            difference = total.subtract(part);

            // A non-zero reverse divides total − difference, which equals part.
            if (reverse == 0) {
                // The divisor is the days left, today included: totalDays 10, today 3 gives 8. A zero
                // divisor throws ArithmeticException, which the catch below turns into zeros.
                remainingPerDay = difference.divide(new BigDecimal(totalDays - today + 1), 200, roundingMode);
            } else {
                remainingPerDay = total.subtract(difference).divide(new BigDecimal(totalDays - today + 1), 200, roundingMode);
            }

            normalPerDay = total.divide(new BigDecimal(totalDays), 200, roundingMode);

            if (reverse == 0) {
                excessDays = difference.divide(normalPerDay, 200, roundingMode);
            } else {
                excessDays = total.subtract(difference).divide(normalPerDay, 200, roundingMode);
            }

            // Example: total 100, part 40, totalDays 10, today 1 gives difference 60,
            // remainingPerDay 6, normalPerDay 10, excessDays 60/10 − 10 = −4 and excess −40.
            excessDays = excessDays.subtract(new BigDecimal(totalDays - today + 1));
            excess = excessDays.multiply(normalPerDay);

            excessDays = excessDays.stripTrailingZeros();
            excess = excess.stripTrailingZeros();
            difference = difference.stripTrailingZeros();
            remainingPerDay = remainingPerDay.stripTrailingZeros();
            normalPerDay = normalPerDay.stripTrailingZeros();

            // Quotients are kept at 200 digits until here, so rounding happens once, to the
            // configured scale.
            excessDays = excessDays.setScale(scale, roundingMode);
            excess = excess.setScale(scale, roundingMode);
            difference = difference.setScale(scale, roundingMode);
            remainingPerDay = remainingPerDay.setScale(scale, roundingMode);
            normalPerDay = normalPerDay.setScale(scale, roundingMode);

        } catch (Exception ex) {

            // Any failure zeroes all five results, unscaled, while total and part keep their
            // values.
            excessDays = BigDecimal.ZERO;
            excess = BigDecimal.ZERO;
            difference = BigDecimal.ZERO;
            remainingPerDay = BigDecimal.ZERO;
            normalPerDay = BigDecimal.ZERO;
        }
    }

    /*
         * setters
     */
    public final void setRoundingMode(RoundingMode rm) {
        this.roundingMode = rm;
    }

    public final void setScale(int value) {

        try {
            scale = value;
        } catch (Exception ex) {
            scale = 0;
        }
    }

    public final void setTotalDays(int value) {

        try {
            totalDays = value;
        } catch (Exception ex) {
            totalDays = 1;
        }
    }

    public final void setToday(int value) {

        try {
            today = value;
        } catch (Exception ex) {
            today = 1;
        }
    }

    public final void setTotal(String value) {

        try {
            // A null or unparsable string yields zero instead of an exception.
            total = new BigDecimal(value);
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

    public final void setPart(String value) {

        try {
            part = new BigDecimal(value);
        } catch (Exception ex) {
            part = new BigDecimal("0");
        }
    }

    public final void setPartUnit(int unit) {
        try {
            partUnit = unit;
        } catch (Exception ex) {
            partUnit = 0;
        }
    }

    public final void setReverse(int value) {

        try {
            reverse = value;
        } catch (Exception ex) {
            reverse = 0;
        }
    }

    /*
         * getters
     */
    public final BigDecimal getExcessDays() {
        return excessDays;
    }

    public final BigDecimal getExcess() {
        return excess;
    }

    public final BigDecimal getDifference() {
        return difference;
    }

    public final BigDecimal getRemainingPerDay() {
        return remainingPerDay;
    }

    public final BigDecimal getNormalPerDay() {
        return normalPerDay;
    }

}
