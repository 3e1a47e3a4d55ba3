/*
 * Computes one unknown of a loan (annual rate, loan amount, remaining balance, number of payments
 * or payment) from the other inputs. Inputs are stored in fields through the setters, with strings
 * parsed into BigDecimal. calculate then picks a formula by calculationType and interestType and
 * writes the answer into result; solveRate handles the compound-rate case iteratively. The
 * expected order of calls is setters, calculate, optionally formatResult, then getResult, which
 * also sets the flag read by hasResult. The scratch fields are shared working storage for every
 * branch and hold nothing meaningful between calls.
 */
package finance.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Loan: solves for the rate, the loan amount, the remaining balance, the number of payments or the
 * payment (calculation types 0 to 4), with compound interest (interest type 0) or a flat rate.
 */
public final class FinanceCalculator {
    private BigDecimal principal;
    private BigDecimal payment;
    /**
     * Percentage as entered; calculate divides it by 100 in place, and compound cases 1 to 3 also
     * divide it by paymentsPerYear, so setRate must be called again before each further calculate.
     */
    private BigDecimal rate;
    /**
     * Either the answer or the BigDecimal.ZERO constant itself, which serves as the failure
     * marker; getResult compares by reference, so only that exact object counts as failure.
     */
    private BigDecimal result;
    /**
     * Scratch values A to D are overwritten step by step in each branch of calculate and in
     * solveRate.
     */
    private BigDecimal scratchA;
    private BigDecimal scratchB;
    private BigDecimal scratchC;
    private BigDecimal scratchD;
    /**
     * Per-period rate estimates of the Newton loop in solveRate: rateGuess is the current point
     * and nextGuess the value after one step.
     */
    private BigDecimal nextGuess;
    private BigDecimal rateGuess;
    private BigDecimal scratchF;
    /**
     * The exponent g of solveRate's closed-form estimate.
     */
    private BigDecimal exponent;
    /**
     * Closed-form annual percentage from solveRate, used when the Newton result equals zero.
     */
    private BigDecimal estimatedResult;
    private BigDecimal refinedResult;
    /**
     * Decimal places that formatResult rounds to.
     */
    private int scale;
    private int calculationType;
    /**
     * Count of payments already made; only case 2 reads it.
     */
    private int numberOfPeriods;
    private int termYears;
    private int interestType;
    private int paymentsPerYear;
    private int iterations;
    /**
     * Cleared when a Newton step leaves the guess unchanged, which ends the loop.
     */
    private boolean iterating = true;
    private RoundingMode roundingMode = RoundingMode.HALF_EVEN;
    private String errorMessage = "Result cannot be calculate!";
    /**
     * Only getResult writes this, so it is false until getResult is first called.
     */
    private boolean resultAvailable = false;

    /**
     * Replaces the text getResult returns when result is the failure marker.
     */
    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * termYears starts at 1 and paymentsPerYear at 0, so paymentsPerYear must be set before
     * calculate.
     */
    public FinanceCalculator() {
        this.principal = new BigDecimal("0");
        this.payment = new BigDecimal("0");
        this.rate = new BigDecimal("0");
        this.calculationType = 0;
        this.interestType = 0;
        this.termYears = 1;
        this.numberOfPeriods = 0;
        this.paymentsPerYear = 0;
        this.scale = 0;
        // Starting from the ZERO constant means getResult called before calculate returns
        // errorMessage.
        this.result = BigDecimal.ZERO;
    }

    /**
     * Cases are 0 rate, 1 loan amount, 2 remaining balance, 3 number of payments and 4 payment;
     * interestType 0 is compound and any other value is flat. A calculationType outside 0 to 4
     * leaves result as it was.
     */
    public final void calculate() {
        // Every division uses 200 digits with the chosen rounding mode, so quotients such as 1/3
        // don't throw. For example, a rate of 12 becomes 0.12.
        this.rate = this.rate.divide(new BigDecimal("100"), 200, this.roundingMode);

        try {
            switch(this.calculationType) {
                case 0:
                    if (this.interestType == 0) {
                        this.solveRate();
                    } else {
                        // Flat-rate rate: (payment * payments - principal) / (principal *
                        // termYears) * 100. For example, payment 110, paymentsPerYear 12,
                        // termYears 1 and principal 1200 give (1320 - 1200) / 1200 * 100 = 10.
                        this.scratchA = this.payment.multiply(new BigDecimal(this.paymentsPerYear * this.termYears));
                        this.scratchA = this.scratchA.subtract(this.principal);
                        this.scratchA = this.scratchA.divide(this.principal.multiply(new BigDecimal(this.termYears)), 200, this.roundingMode);
                        this.result = this.scratchA.multiply(new BigDecimal("100"));
                    }
                    break;
                case 1:
                    if (this.interestType == 0) {
                        this.rate = this.rate.divide(new BigDecimal(this.paymentsPerYear), 200, this.roundingMode);
                        this.scratchA = this.payment.divide(this.rate, 200, this.roundingMode);
                        this.scratchB = (new BigDecimal("1")).add(this.rate);
                        this.scratchB = DecimalMathKt.powProduct(this.scratchB, this.paymentsPerYear, this.termYears);
                        this.scratchB = (new BigDecimal("1")).divide(this.scratchB, 200, this.roundingMode);
                        // This compares by reference with the ZERO constant, so only that exact
                        // object, not a value equal to zero, takes this branch.
                        if (this.scratchB == BigDecimal.ZERO) {
                            this.result = BigDecimal.ZERO;
                        } else {
                            this.scratchB = (new BigDecimal("1")).subtract(this.scratchB);
                            this.result = this.scratchA.multiply(this.scratchB);
                        }
                    } else {
                        // Flat loan amount: total paid, payment times N, divided by 1 + rate *
                        // termYears. For example, payment 110, 12 per year, 1 year and rate 10
                        // give 1320 / 1.1 = 1200.
                        this.scratchA = this.payment.multiply(new BigDecimal(this.paymentsPerYear * this.termYears));
                        this.scratchB = this.rate.multiply(new BigDecimal(this.termYears));
                        this.scratchB = this.scratchB.add(new BigDecimal("1"));
                        this.result = this.scratchA.divide(this.scratchB, 200, this.roundingMode);
                    }
                    break;
                case 2:
                    if (this.interestType == 0) {
                        // Compound balance after k = numberOfPeriods payments: principal * (1+r)^k
                        // - payment / r * ((1+r)^k - 1). For example, rate 12 with 12 per year
                        // gives r = 0.01; principal 1000, payment 100 and k = 1 give 1010 - 100 =
                        // 910. BigDecimal.pow throws for a negative k, and the catch below turns
                        // that into the failure marker.
                        this.rate = this.rate.divide(new BigDecimal(this.paymentsPerYear), 200, this.roundingMode);
                        this.scratchA = (new BigDecimal("1")).add(this.rate);
                        this.scratchA = this.scratchA.pow(this.numberOfPeriods);
                        if (this.scratchA == BigDecimal.ZERO) {
                            this.result = BigDecimal.ZERO;
                        } else {
                            this.scratchA = this.principal.multiply(this.scratchA);
                            this.scratchB = (new BigDecimal("1")).add(this.rate);
                            this.scratchB = this.scratchB.pow(this.numberOfPeriods);
                            if (this.scratchA == BigDecimal.ZERO) {
                                this.result = BigDecimal.ZERO;
                            } else {
                                this.scratchB = this.scratchB.subtract(new BigDecimal("1"));
                                this.scratchC = this.payment.divide(this.rate, 200, this.roundingMode);
                                this.scratchB = this.scratchC.multiply(this.scratchB);
                                this.result = this.scratchA.subtract(this.scratchB);
                            }
                        }
                    } else {
                        // Flat balance: the total owed, principal * (1 + rate * termYears), is
                        // split into N equal installments, and the balance is the total less k
                        // installments. For example, principal 1200, rate 10, 1 year and 12 per
                        // year give installments of 110, and after 3 payments 1320 - 330 = 990.
                        this.scratchA = this.principal.multiply(this.rate);
                        this.scratchA = this.scratchA.multiply(new BigDecimal(this.termYears));
                        this.scratchB = this.principal.add(this.scratchA);
                        this.scratchC = this.scratchB.divide(new BigDecimal(this.paymentsPerYear * this.termYears), 200, this.roundingMode);
                        this.scratchD = this.scratchC.multiply(new BigDecimal(this.paymentsPerYear * this.termYears));
                        this.result = this.scratchD.subtract(this.scratchC.multiply(new BigDecimal(this.numberOfPeriods)));
                    }
                    break;
                case 3:
                    if (this.interestType == 0) {
                        // Compound count: -ln(1 - r * principal / payment) / ln(1 + r), with r per
                        // period. The result is not rounded to a whole number of payments.
                        this.rate = this.rate.divide(new BigDecimal(this.paymentsPerYear), 200, this.roundingMode);
                        this.scratchA = this.rate.multiply(this.principal);
                        this.scratchA = this.scratchA.divide(this.payment, 200, this.roundingMode);
                        this.scratchA = (new BigDecimal("1")).subtract(this.scratchA);
                        this.scratchA = DecimalMathKt.ln(this.scratchA);
                        if (this.scratchA == BigDecimal.ZERO) {
                            this.result = BigDecimal.ZERO;
                        } else {
                            this.scratchA = this.scratchA.multiply(new BigDecimal("-1"));
                            this.scratchB = (new BigDecimal("1")).add(this.rate);
                            this.scratchB = DecimalMathKt.ln(this.scratchB);
                            if (this.scratchB == BigDecimal.ZERO) {
                                this.result = BigDecimal.ZERO;
                            } else {
                                this.result = this.scratchA.divide(this.scratchB, 200, this.roundingMode);
                            }
                        }
                    } else {
                        // Flat count: total owed divided by payment; the division and
                        // multiplication by termYears cancel up to the 200-digit rounding. For
                        // example, principal 1000, rate 10 and 2 years owe 1200, and payment 100
                        // gives 12.
                        this.scratchA = this.principal.multiply(this.rate);
                        this.scratchA = this.scratchA.multiply(new BigDecimal(this.termYears));
                        this.scratchB = this.principal.add(this.scratchA);
                        this.scratchC = this.scratchB.divide(this.payment, 200, this.roundingMode);
                        this.scratchC = this.scratchC.divide(new BigDecimal(this.termYears), 200, this.roundingMode);
                        this.result = this.scratchC.multiply(new BigDecimal(this.termYears));
                    }
                    break;
                case 4:
                    if (this.interestType == 0) {
                        // Only the local copy in scratchA is divided by paymentsPerYear here, and
                        // 1 + r is taken before scratchA is multiplied by principal; the payment
                        // is r * principal / (1 - 1 / (1+r)^N).
                        this.scratchA = this.rate.divide(new BigDecimal(this.paymentsPerYear), 200, this.roundingMode);
                        this.scratchB = (new BigDecimal("1")).add(this.scratchA);
                        this.scratchA = this.scratchA.multiply(this.principal);
                        this.scratchB = DecimalMathKt.powProduct(this.scratchB, this.paymentsPerYear, this.termYears);
                        if (this.scratchB == BigDecimal.ZERO) {
                            this.result = BigDecimal.ZERO;
                        } else {
                            this.scratchB = (new BigDecimal("1")).divide(this.scratchB, 200, this.roundingMode);
                            this.scratchB = (new BigDecimal("1")).subtract(this.scratchB);
                            this.result = this.scratchA.divide(this.scratchB, 200, this.roundingMode);
                        }
                    } else {
                        // Flat payment: principal * (1 + rate * termYears) / N. For example, 1200
                        // at rate 10 over 1 year with 12 per year gives 1320 / 12 = 110.
                        this.scratchA = this.principal.multiply(this.rate);
                        this.scratchA = this.scratchA.multiply(new BigDecimal(this.termYears));
                        this.scratchA = this.scratchA.add(this.principal);
                        this.result = this.scratchA.divide(new BigDecimal(this.termYears * this.paymentsPerYear), 200, this.roundingMode);
                    }
            }
        } catch (Exception e) {
            // Division by zero (for example, when payment, principal, rate or paymentsPerYear is
            // zero in a branch that divides by it) or a pow out of range ends here, so getResult
            // returns errorMessage.
            this.result = BigDecimal.ZERO;
        }

    }

    /**
     * The ZERO constant is left untouched so that getResult still treats it as a failure, while a
     * result that is or rounds to zero stays another object. For example, 12.3450000 with scale 2
     * and HALF_EVEN becomes 12.34.
     */
    public final void formatResult() {
        if (this.result != BigDecimal.ZERO) {
            this.result = this.result.stripTrailingZeros();
            this.result = DecimalMathKt.real(this.result.setScale(this.scale, this.roundingMode));
        } else {
            this.result = BigDecimal.ZERO;
        }

    }

    /**
     * The mode applies to every 200-digit division in calculate and to the rounding in
     * formatResult; the default is HALF_EVEN.
     */
    public final void setRoundingMode(RoundingMode mode) {
        this.roundingMode = mode;
    }

    // Starts from a closed-form estimate of the rate, then refines it with Newton's method.
    private final void solveRate() {
        this.estimatedResult = new BigDecimal("0");
        this.refinedResult = new BigDecimal("0");
        // The exponent g = ln(1 + 1/N) / ln 2, with N = paymentsPerYear * termYears. N of 0 throws
        // here, and the exception is caught in calculate.
        this.scratchA = (new BigDecimal("1")).divide(new BigDecimal(this.paymentsPerYear * this.termYears), 200, this.roundingMode);
        this.scratchA = (new BigDecimal("1")).add(this.scratchA);
        this.scratchA = DecimalMathKt.ln(this.scratchA);
        // Same reference check against the ZERO constant as in calculate.
        if (this.scratchA == BigDecimal.ZERO) {
            this.result = BigDecimal.ZERO;
        } else {
            this.scratchB = DecimalMathKt.LN2;
            this.exponent = this.scratchA.divide(this.scratchB, 200, this.roundingMode);
            // Estimate: ((1 + payment / principal)^(1/g) - 1)^g - 1 gives a per-period rate, which
            // is then scaled by paymentsPerYear and 100 into an annual percentage.
            this.scratchA = this.payment.divide(this.principal, 200, this.roundingMode);
            this.scratchA = (new BigDecimal("1")).add(this.scratchA);
            this.scratchB = (new BigDecimal("1")).divide(this.exponent, 200, this.roundingMode);
            this.scratchA = DecimalMathKt.pow(this.scratchA, this.scratchB);
            if (this.scratchA == BigDecimal.ZERO) {
                this.result = BigDecimal.ZERO;
            } else {
                this.scratchA = this.scratchA.subtract(new BigDecimal("1"));
                this.scratchA = DecimalMathKt.pow(this.scratchA, this.exponent);
                if (this.scratchA == BigDecimal.ZERO) {
                    this.result = BigDecimal.ZERO;
                } else {
                    this.scratchF = this.scratchA.subtract(new BigDecimal("1"));
                    this.scratchF = this.scratchF.multiply(new BigDecimal(this.paymentsPerYear));
                    this.scratchF = this.scratchF.multiply(new BigDecimal("100"));
                    this.estimatedResult = this.scratchF;
                    // The starting guess uses only the estimate's magnitude: its absolute value,
                    // raised by 1 when below 1, then times 100. For example, an estimate of -0.5
                    // becomes 0.5, then 1.5, then 150.
                    if (this.scratchF.compareTo(new BigDecimal("0")) < 0) {
                        this.scratchF = (new BigDecimal("-1")).multiply(this.scratchF);
                    }

                    if (this.scratchF.compareTo(new BigDecimal("1")) < 0) {
                        this.scratchF = this.scratchF.add(new BigDecimal("1"));
                    }

                    this.scratchF = this.scratchF.multiply(new BigDecimal("100"));
                    this.rateGuess = this.scratchF;
                    this.nextGuess = new BigDecimal("0");
                    this.iterations = 0;
                    this.iterating = true;

                    // The loop runs at least once, because iterating is true and iterations is 0.
                    // Each step computes f = payment - payment / powProduct(1 + r) - r * principal
                    // and divides it by N * payment / powProductDerivative(1 + r) - principal
                    // before subtracting.
                    while (this.iterating && this.iterations < 10000) {
                        ++this.iterations;
                        this.scratchA = (new BigDecimal("1")).add(this.rateGuess);
                        this.scratchA = DecimalMathKt.powProduct(this.scratchA, this.paymentsPerYear, this.termYears);
                        this.scratchA = (new BigDecimal("1")).divide(this.scratchA, 200, this.roundingMode);
                        this.scratchA = this.payment.multiply(this.scratchA);
                        this.scratchA = this.payment.subtract(this.scratchA);
                        this.scratchA = this.scratchA.subtract(this.rateGuess.multiply(this.principal));
                        this.scratchB = (new BigDecimal("1")).add(this.rateGuess);
                        this.scratchB = DecimalMathKt.powProductDerivative(this.scratchB, this.paymentsPerYear, this.termYears);
                        this.scratchB = (new BigDecimal("1")).divide(this.scratchB, 200, this.roundingMode);
                        this.scratchB = this.payment.multiply(this.scratchB);
                        this.scratchB = (new BigDecimal(this.paymentsPerYear * this.termYears)).multiply(this.scratchB);
                        this.scratchB = this.scratchB.subtract(this.principal);
                        this.scratchA = this.scratchA.divide(this.scratchB, 200, this.roundingMode);
                        this.nextGuess = this.rateGuess.subtract(this.scratchA);
                        // Stops only when a step leaves the guess exactly unchanged at 200-digit
                        // precision; otherwise the 10000-iteration cap ends the loop.
                        if (this.nextGuess.compareTo(this.rateGuess) == 0) {
                            this.iterating = false;
                            continue;
                        }

                        this.rateGuess = this.nextGuess;
                    }

                    // The loop can only exit through one of these two conditions, so the last
                    // nextGuess is always converted back into an annual percentage.
                    if (!this.iterating || this.iterations >= 10000) {
                        this.nextGuess = this.nextGuess.multiply(new BigDecimal(this.paymentsPerYear));
                        this.scratchF = this.nextGuess.multiply(new BigDecimal("100"));
                        this.refinedResult = this.scratchF;
                    }

                    // Falls back to the closed-form estimate only when the Newton result equals
                    // zero by value.
                    if (this.refinedResult.compareTo(BigDecimal.ZERO) != 0) {
                        this.result = this.refinedResult;
                    } else {
                        this.result = this.estimatedResult;
                    }
                }
            }
        }
    }

    /**
     * A negative scale rounds to the left of the point, for example to tens at scale -1.
     */
    public final void setScale(int scale) {
        try {
            this.scale = scale;
        } catch (Exception e) {
            this.scale = 0;
        }

    }

    /**
     * Null or malformed text makes the BigDecimal constructor throw, and 0 is stored instead.
     */
    public final void setPrincipal(String value) {
        try {
            this.principal = new BigDecimal(value);
        } catch (Exception e) {
            this.principal = new BigDecimal("0");
        }

    }

    public final void setPayment(String value) {
        try {
            this.payment = new BigDecimal(value);
        } catch (Exception e) {
            this.payment = new BigDecimal("0");
        }

    }

    /**
     * Expects a percentage such as "12" for 12 percent; unparsable text stores 0.
     */
    public final void setRate(String value) {
        try {
            this.rate = new BigDecimal(value);
        } catch (Exception e) {
            this.rate = new BigDecimal("0");
        }

    }

    /**
     * Values outside 0 to 4 make calculate change nothing.
     */
    public final void setCalculationType(int calculationType) {
        try {
            this.calculationType = calculationType;
        } catch (Exception e) {
            this.calculationType = 0;
        }

    }

    /**
     * Zero selects compound interest and any other value selects flat interest.
     */
    public final void setInterestType(int interestType) {
        try {
            this.interestType = interestType;
        } catch (Exception e) {
            this.interestType = 0;
        }

    }

    /**
     * Zero makes each branch that divides by termYears throw, which calculate turns into the
     * failure marker.
     */
    public final void setTermYears(int termYears) {
        try {
            this.termYears = termYears;
        } catch (Exception e) {
            this.termYears = 0;
        }

    }

    public final void setNumberOfPeriods(int numberOfPeriods) {
        try {
            this.numberOfPeriods = numberOfPeriods;
        } catch (Exception e) {
            this.numberOfPeriods = 0;
        }

    }

    /**
     * Zero makes every compound branch divide by zero, so the result becomes the failure marker.
     */
    public final void setPaymentsPerYear(int paymentsPerYear) {
        try {
            this.paymentsPerYear = paymentsPerYear;
        } catch (Exception e) {
            this.paymentsPerYear = 0;
        }

    }

    /**
     * Reflects the last getResult call, not calculate itself.
     */
    public final boolean hasResult() {
        return this.resultAvailable;
    }

    public final String getResult() {
        String text;
        // A computed result that merely equals zero is still returned as text; only the ZERO
        // constant itself yields errorMessage. BigDecimal.toString may use exponent notation, for
        // example 1.2E+3.
        if (this.result == BigDecimal.ZERO) {
            this.resultAvailable = false;
            text = this.errorMessage;
        } else {
            this.resultAvailable = true;
            text = this.result.toString();
        }

        return text;
    }
}
