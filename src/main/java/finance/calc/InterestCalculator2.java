/*
 * Solves time-value-of-money equations with BigDecimal arithmetic. A caller sets inputs through
 * the setters, calls normalizeRates to turn the percent rate into a fraction and derive years,
 * then calls calculate and reads getResult. calculate picks a formula by mode (rate, future value,
 * present value or time) and by interestType and continuous. It uses DecimalMathKt for powers and
 * logarithms and carries intermediates at 200 decimal places. The BigDecimal.ZERO object itself,
 * compared by reference, marks a missing result: the constructor, failed steps and any exception
 * in calculate set it, and getResult turns it into the unavailable message and records
 * availability.
 */
package finance.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Interest: solves for the rate (mode 0), the future value (1), the present value (2) or the time
 * (3), with compound, continuous or simple interest, over years = timePeriods / periodsPerYear.
 */
public final class InterestCalculator2 {
    /**
     * ratio and factor are scratch values that calculate overwrites in each branch; no other
     * method reads them.
     */
    private BigDecimal ratio;
    private BigDecimal factor;
    /**
     * In the formulas of calculate, principal is the starting amount and payment the ending
     * amount.
     */
    private BigDecimal principal;
    private BigDecimal payment;
    /**
     * Entered in percent; it becomes a fraction only after normalizeRates.
     */
    private BigDecimal rate;
    private BigDecimal result;
    /**
     * Stays null until normalizeRates sets it to timePeriods / periodsPerYear.
     */
    private BigDecimal years;
    private int scale;
    private int mode;
    private int timePeriods;
    private int periodsPerYear;
    private int interestType;
    /**
     * Zero selects periodic compounding and any other value continuous compounding; it is read
     * only when interestType is 0.
     */
    private int continuous;
    /**
     * With the default 0, every periodic compound branch divides by zero and the catch leaves the
     * marker, so a nonzero value must be set first.
     */
    private int compoundingsPerYear;
    /**
     * Governs both the 200-digit intermediates and the final rounding to scale.
     */
    private RoundingMode roundingMode = RoundingMode.HALF_EVEN;
    private String unavailableMessage = "Result is not available!";
    /**
     * Changed only by getResult.
     */
    private boolean resultAvailable = false;

    public final void setUnavailableMessage(String inpText) {
        this.unavailableMessage = inpText;
    }

    public InterestCalculator2(){
        // new BigDecimal("0") is a separate object from BigDecimal.ZERO, so a zero input counts as
        // a value and not as the marker.
        principal = new BigDecimal("0");
        payment = new BigDecimal("0");
        rate = new BigDecimal("0");

        mode = 0;
        interestType = 0;
        timePeriods = 1;
        periodsPerYear = 1;

        compoundingsPerYear = 0;
        scale = 0;

        // Starting as the marker makes getResult return the unavailable message if calculate has
        // not run.
        result = BigDecimal.ZERO;
    }

    /**
     * Call this once after the setters and before calculate(). Until then years is null, so
     * calculate() fails and leaves the missing-result marker. A second call divides rate by 100
     * again.
     */
    public final void normalizeRates(){
        // Keeping 200 decimal places means rate "5" becomes 0.05 with no rounding loss.
        rate = rate.divide(new BigDecimal("100"), 200, roundingMode);

        // timePeriods 6 with periodsPerYear 12 gives years 0.5. A periodsPerYear of 0 makes this
        // divide throw ArithmeticException, which normalizeRates does not catch.
        years = new BigDecimal(timePeriods).
                        divide(new BigDecimal(periodsPerYear), 200, roundingMode);
    }

    /**
     * Reads the fields set so far and writes only ratio, factor and result. Each path ends at the
     * rounding step or in the catch, so calculate lets no Exception out.
     */
    public final void calculate() {
        try {
            switch (mode) {
                case(0):{
                    // Mode 0 solves for the rate in percent from principal and payment. For
                    // principal 100, payment 121, compoundingsPerYear 1 and years 2/1, the root
                    // is 1.21^(1/2) = 1.1, and (1.1 - 1) * 1 * 100 gives 10.
                    ratio = payment.divide(principal, 200, roundingMode);

                    // The simple-interest branch reads factor as payment/principal, so it must be
                    // set before the interestType test.
                    factor = ratio;

                    if(interestType == 0) {
                        if(continuous == 0) {
                            // With compoundingsPerYear 0 the divisor is zero, so the divide throws
                            // and the catch leaves the marker.
                            factor = new BigDecimal("1").
                                    divide(years.multiply(new BigDecimal(compoundingsPerYear)), 200, roundingMode);

                            ratio = DecimalMathKt.pow(ratio, factor);

                            // When DecimalMathKt returns the shared ZERO constant, this is
                            // treated as no result rather than as a value.
                            if (ratio == BigDecimal.ZERO){
                                result = BigDecimal.ZERO;

                                break;
                            }

                            ratio = ratio.subtract(new BigDecimal("1"));
                            ratio = ratio.multiply(new BigDecimal(compoundingsPerYear));
                            result = ratio.multiply(new BigDecimal("100"));
                        } else {
                            // In the continuous case the rate is ln(payment/principal) / years.
                            // Payment 200, principal 100 and years 1 give about 69.31 percent
                            // before rounding.
                            ratio = DecimalMathKt.ln(ratio);

                            if (ratio == BigDecimal.ZERO) {
                                result = BigDecimal.ZERO;

                                break;
                            }

                            ratio = ratio.divide(years, 200, roundingMode);
                            result = ratio.multiply(new BigDecimal("100"));
                        }
                    } else {
                        // A nonzero interestType means simple interest. For example,
                        // (payment/principal - 1) / years * 100.
                        ratio = new BigDecimal("1").divide(years, 200, roundingMode);
                        // factor still holds payment/principal from above. Principal 100, payment
                        // 130 and years 3 give (1.3 - 1) / 3 * 100 = 10.
                        factor = factor.subtract(new BigDecimal("1"));
                        ratio = ratio.multiply(factor);
                        result = ratio.multiply(new BigDecimal("100"));
                    }

                    break;
                }
                case(1):{
                    if(interestType == 0) {
                        if (continuous == 0){
                            // Mode 1 gives the future value principal * (1 + rate/n)^(n * years),
                            // n being compoundingsPerYear. Principal 1000 at rate "5" (0.05 after
                            // normalizing), with n 1 and years 1, gives 1050.
                            ratio = rate.divide(new BigDecimal(compoundingsPerYear), 200, roundingMode);

                            ratio = new BigDecimal("1").add(ratio);

                            factor = years.multiply(new BigDecimal(compoundingsPerYear));

                            factor = DecimalMathKt.pow(ratio, factor);

                            if (factor == BigDecimal.ZERO){
                                result = BigDecimal.ZERO;

                                break;
                            }

                            result = principal.multiply(factor);
                        } else {
                            // A nonzero continuous value means continuous compounding, principal *
                            // e^(rate * years).
                            ratio = rate.multiply(years);

                            // Rate 0.05 and years 2 give e^0.1, about 1.10517, so principal 1000
                            // becomes about 1105.17.
                            ratio = DecimalMathKt.pow(DecimalMathKt.E, ratio);

                            if (ratio == BigDecimal.ZERO){
                                result = BigDecimal.ZERO;

                                break;
                            }

                            result = principal.multiply(ratio);
                        }
                    } else {
                        // Simple future value is principal * (1 + rate * years). 1000 at rate "5"
                        // over 2 years gives 1100.
                        ratio = rate.multiply(years);

                        ratio = ratio.add(new BigDecimal("1"));

                        result = principal.multiply(ratio);
                    }

                    break;
                }
                case(2):{
                    if(interestType == 0) {
                        if (continuous == 0){
                            // Present value discounts payment by the same factor that mode 1
                            // applies. Payment 1050 at rate "5", with n 1 and years 1, gives 1000.
                            ratio = rate.divide(new BigDecimal(compoundingsPerYear), 200, roundingMode);

                            ratio = new BigDecimal("1").add(ratio);

                            factor = years.multiply(new BigDecimal(compoundingsPerYear));

                            factor = DecimalMathKt.pow(ratio, factor);

                            if (factor == BigDecimal.ZERO){
                                result = BigDecimal.ZERO;

                                break;
                            }

                            result = payment.divide(factor, 200, roundingMode);
                        } else {
                            // Continuous present value is payment / e^(rate * years), the inverse
                            // of the mode 1 continuous branch.
                            ratio = rate.multiply(years);

                            ratio = DecimalMathKt.pow(DecimalMathKt.E, ratio);

                            if (ratio == BigDecimal.ZERO){
                                result = BigDecimal.ZERO;

                                break;
                            }

                            result = payment.divide(ratio, 200, roundingMode);
                        }
                    } else {
                        // Simple present value is payment / (1 + rate * years). 1100 at rate "5"
                        // over 2 years gives 1000.
                        ratio = rate.multiply(years);

                        ratio = ratio.add(new BigDecimal("1"));

                        result = payment.divide(ratio, 200, roundingMode);
                    }

                    break;
                }
                case(3):{
                    if(interestType == 0) {
                        // Mode 3 solves for time. It uses ln(payment/principal) / (n * ln(1 +
                        // rate/n)), n being compoundingsPerYear, or ln(payment/principal) / rate
                        // when compounding is continuous.
                        ratio = payment.divide(principal, 200, roundingMode);

                        // The logarithm is taken before the branch because both compound variants
                        // divide it; each variant then checks it for the marker.
                        ratio = DecimalMathKt.ln(ratio);

                        if (continuous == 0){
                            if (ratio == BigDecimal.ZERO){
                                result = BigDecimal.ZERO;

                                break;
                            }

                            // Principal 100, payment 121, rate "10" and n 1 give ln 1.21 / (1 * ln
                            // 1.1) = 2.
                            factor = rate.divide(new BigDecimal(compoundingsPerYear), 200, roundingMode);

                            factor = factor.add(new BigDecimal("1"));

                            factor = DecimalMathKt.ln(factor);

                            if (factor == BigDecimal.ZERO){
                                result = BigDecimal.ZERO;

                                break;
                            }

                            factor = factor.multiply(new BigDecimal(compoundingsPerYear));

                            result = ratio.divide(factor, 200, roundingMode);
                        } else {
                            if (ratio == BigDecimal.ZERO){
                                result = BigDecimal.ZERO;

                                break;
                            }

                            // Payment 200, principal 100 and rate 0.05 give ln 2 / 0.05, about
                            // 13.86.
                            result = ratio.divide(rate, 200, roundingMode);
                        }
                    } else {
                        // Simple time is (payment/principal - 1) / rate. Principal 100, payment
                        // 150 and rate "10" give 0.5 / 0.1 = 5. A zero rate makes this divide
                        // throw and the catch leaves the marker.
                        ratio = new BigDecimal("1").divide(rate, 200, roundingMode);

                        factor = payment.divide(principal, 200, roundingMode);

                        factor = factor.subtract(new BigDecimal("1"));

                        result = ratio.multiply(factor);
                    }

                    break;
                }
                // A mode outside 0 to 3 leaves result as the previous call left it, so it is
                // rounded again or stays the marker.
                default:
                    break;
            }

            // BigDecimal.ZERO itself marks a missing result
            if (result != BigDecimal.ZERO) {
                result = result.stripTrailingZeros();
                // Rounds to scale decimal places. The default scale 0 yields whole numbers. A
                // negative scale rounds to tens, hundreds and so on. A result that is or rounds to
                // zero is kept apart from the ZERO marker.
                result = DecimalMathKt.real(result.setScale(scale, roundingMode));
            } else {
                result = BigDecimal.ZERO;
            }
        } catch (Exception e) {
            // A zero divisor, for example from principal 0 or compoundingsPerYear 0, ends here
            // with the marker.
            result = BigDecimal.ZERO;
        }
    }

    /**
     * A mode set after normalizeRates affects only later steps, because rate and years are already
     * divided.
     */
    public final void setRoundingMode(RoundingMode inpMode) {
        roundingMode = inpMode;
    }

    /**
     * Read only by the final setScale in calculate.
     */
    public final void setScale(int inpScale) {
        try {
            scale = inpScale;
        } catch (Exception e) {
            scale = 0;
        }
    }

    /**
     * An unparsable string or null falls back to a fresh zero and not to the marker. Principal 0
     * then makes modes 0 and 3 divide by zero and give the marker, while mode 1 yields a zero
     * value.
     */
    public final void setPrincipal(String inpPrincipal) {
        try {
            principal = new BigDecimal(inpPrincipal);
        } catch (Exception e) {
            principal = new BigDecimal("0");
        }
    }

    public final void setPayment(String inpPayment) {
        try {
            payment = new BigDecimal(inpPayment);
        } catch (Exception e) {
            payment = new BigDecimal("0");
        }
    }

    /**
     * Must be called before normalizeRates, which rescales rate from percent to a fraction.
     */
    public final void setRate(String inpRate) {
        try {
            rate = new BigDecimal(inpRate);
        } catch (Exception e) {
            rate = new BigDecimal("0");
        }
    }

    public final void setMode(int inpMode) {
        try {
            mode = inpMode;
        } catch (Exception e) {
            mode = 0;
        }
    }

    public final void setInterestType(int value) {
        try {
            interestType = value;
        } catch (Exception e) {
            interestType = 0;
        }
    }

    /**
     * years is derived only in normalizeRates, so a change made after that call has no effect
     * until normalizeRates runs again.
     */
    public final void setTimePeriods(int value) {
        try {
            timePeriods = value;
        } catch (Exception e) {
            timePeriods = 0;
        }
    }

    public final void setPeriodsPerYear(int value) {
        try {
            periodsPerYear = value;
        } catch (Exception e) {
            periodsPerYear = 0;
        }
    }

    /**
     * Only read when interestType is 0.
     */
    public final void setContinuous(int inpContinuous) {
        try {
            continuous = inpContinuous;
        } catch (Exception e) {
            continuous = 0;
        }
    }

    public final void setCompoundingsPerYear(int value) {
        try {
            compoundingsPerYear = value;
        } catch (Exception e) {
            compoundingsPerYear = 0;
        }
    }

    /**
     * Reflects only the most recent getResult call; it is false until then, and calculate does not
     * update it.
     */
    public final boolean isResultAvailable() {
        return resultAvailable;
    }

    public final String getResult() {
        // This is a reference comparison, so a result equal to zero but held in another object is
        // printed as a value.
        if (result == BigDecimal.ZERO) {
            resultAvailable = false;

            return unavailableMessage;
        }else {
            resultAvailable = true;

            return result.toString();
        }
    }
}
