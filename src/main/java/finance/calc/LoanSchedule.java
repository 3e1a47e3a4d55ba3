/*
 * Keeps one balance per period, starts each from the initial balance, and shifts every period from
 * a chosen one to the end by deposits and withdrawals that carry a percentage or fixed commission.
 * calculate sums simple interest per period at rate divided by periodsPerYear, or takes rate as
 * the whole interest, and adds it to the last period's balance. If any balance was ever seen below
 * the minimum, interest is 0. The balances array, the belowMinimum flag and the rate that
 * fillBalances converts in place are shared by all steps. Results are read back as strings.
 */
package finance.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Bank: tracks one balance per period (a day of the month), all starting from the initial balance
 * and shifted from a given period onward by deposit and withdraw, each less or plus its
 * commission. Call setScale before setMinimumBalance, setPeriodCount before fillBalances, and
 * fillBalances before the balance changes and calculate.
 */
public final class LoanSchedule {
    private BigDecimal commissionAmount;
    /**
     * 0 means the commission is a percentage of the amount and 1 means a fixed amount;
     * setCommissionUnit maps any nonzero input to 1.
     */
    private int commissionUnit = 0;
    private BigDecimal initialBalance;
    private BigDecimal rate;
    private BigDecimal minimumBalance;
    private BigDecimal interest;
    private BigDecimal finalAmount;
    private BigDecimal periodInterest;
    private int periodCount;
    private int periodsPerYear;
    private int scale;
    private RoundingMode roundingMode = RoundingMode.HALF_EVEN;
    /**
     * Set by fillBalances, deposit, withdraw or calculate as soon as any of them sees a balance
     * below minimumBalance.
     */
    private boolean belowMinimum;
    /**
     * 0 means rate is an annual percentage that fillBalances turns into a fraction; 1 means
     * calculate takes rate as the whole interest amount.
     */
    private int rateUnit = 0;
    /**
     * Holds one entry per period, with index 0 for period 1; setPeriodCount creates it empty and
     * fillBalances fills it.
     */
    private BigDecimal[] balances;

    public LoanSchedule() {
        initialBalance = new BigDecimal("0");
        rate = new BigDecimal("0");
        minimumBalance = new BigDecimal("0");
        periodInterest = new BigDecimal("0");
        interest = new BigDecimal("0");
        finalAmount = new BigDecimal("0");
        periodCount = 0;
        periodsPerYear = 0;
        scale = 0;
        belowMinimum = false;
    }

    public final void setCommissionUnit(int commissionUnit) {

        if (commissionUnit == 0) {
            this.commissionUnit = commissionUnit;
        } else {
            this.commissionUnit = 1;
        }
    }

    // Percentage of the amount when commissionUnit is 0, otherwise the value itself as an absolute amount.
    private BigDecimal commissionOf(BigDecimal amount, BigDecimal commission) {
        BigDecimal result;
        if (commissionUnit == 0) {
            result = amount
                    .multiply(commission.divide(new BigDecimal("100"), 200, roundingMode));
        } else {
            result = commission;
        }
        return result;
    }

    public final void setRoundingMode(RoundingMode roundingMode) {
        this.roundingMode = roundingMode;
    }

    /**
     * fromPeriod is 1-based and must be at least 1; the change applies from that period to the last.
     */
    public final void deposit(BigDecimal amount, BigDecimal commission, int fromPeriod) {
        int i;
        commissionAmount = commissionOf(amount, commission);
        // Example: amount 200 and commission 5 give 200 - 10 = 190 in percent mode, or 200 - 5 = 195
        // in absolute mode.
        BigDecimal credit = (amount.subtract(commissionAmount)).setScale(scale, roundingMode);
        // With fromPeriod 3 and 5 periods, indexes 2 to 4 change.
        for (i = fromPeriod - 1; i < periodCount; i++) {
            if (!belowMinimum) {
                // The balance is checked before the credit, so a period that is already below the
                // minimum is caught even when the credit lifts it back up.
                if (balances[i].compareTo(minimumBalance) < 0) {
                    belowMinimum = true;
                }
            }
            balances[i] = balances[i].add(credit);
            // The credit is negative only when the commission exceeds the amount, and only then
            // can adding it push a balance below the minimum.
            if (credit.compareTo(new BigDecimal("0")) < 0) {
                if (!belowMinimum) {
                    if (balances[i].compareTo(minimumBalance) < 0) {
                        belowMinimum = true;
                    }
                }
            }
        }
    }

    public final void withdraw(BigDecimal amount, BigDecimal commission, int fromPeriod) {
        int i;
        commissionAmount = commissionOf(amount, commission);
        // Example: amount 200 with commission 5 removes 210 in percent mode, or 205 in absolute
        // mode, from every period from fromPeriod on.
        BigDecimal debit = (amount.add(commissionAmount)).setScale(scale, roundingMode);
        for (i = fromPeriod - 1; i < periodCount; i++) {
            balances[i] = balances[i].subtract(debit);
            if (!belowMinimum) {
                if (balances[i].compareTo(minimumBalance) < 0) {
                    belowMinimum = true;
                }
            }
        }
    }

    public final void fillBalances() {
        int i;
        if (rateUnit == 0) {
            // Converts the rate in place, so that calculate works with the fraction; for example,
            // 6 becomes 0.06.
            rate = rate.divide(new BigDecimal("100"), 200, roundingMode);
        }
        // Rounding to the scale first gives every period the same starting value at the chosen
        // scale.
        initialBalance = initialBalance.setScale(scale, roundingMode);
        for (i = 0; i < periodCount; i++) {
            balances[i] = initialBalance;
        }
        if (initialBalance.compareTo(minimumBalance) < 0) {
            belowMinimum = true;
        }
    }

    public final void calculate() {
        int i;
        try {
            // belowMinimum is only ever set to true in this class, so once any balance falls below
            // the minimum, interest stays 0 on every later call.
            if (!belowMinimum) {
                for (i = 0; i < periodCount; i++) {
                    if (balances[i].compareTo(minimumBalance) < 0) {
                        belowMinimum = true;
                        break;
                    }
                }
            }
            interest = new BigDecimal("0");
            if (!belowMinimum) {
                if (rateUnit == 0) {
                    for (i = 0; i < periodCount; i++) {
                        // Example: balance 1200, rate 6 (already turned into 0.06) and 12 periods
                        // per year give 6 for the period; 12 such periods give an interest of 72.
                        periodInterest = (balances[i].multiply(rate))
                                .divide(new BigDecimal(periodsPerYear), 200, roundingMode);
                        interest = interest.add(periodInterest);
                    }
                } else {
                    // In amount mode the rate value is added once as it is, whatever the number of
                    // periods.
                    interest = rate;
                }
            }
            // With periodCount 0 this index is -1, and with periodsPerYear 0 the division above
            // fails. Either exception lands in the catch below, which sets both results to 0.
            finalAmount = balances[(periodCount - 1)].add(interest);
            interest.stripTrailingZeros();
            interest = interest.setScale(scale, roundingMode);
            finalAmount.stripTrailingZeros();
            finalAmount = finalAmount.setScale(scale, roundingMode);
        } catch (Exception e) {
            interest = BigDecimal.ZERO;
            finalAmount = BigDecimal.ZERO;
        }
    }

    public final void setInitialBalance(String initialBalance) {
        try {
            this.initialBalance = new BigDecimal(initialBalance);
        } catch (Exception e) {
            this.initialBalance = new BigDecimal("0");
        }
    }

    public final void setRate(String rate) {
        try {
            this.rate = new BigDecimal(rate);
        } catch (Exception e) {
            this.rate = new BigDecimal("0");
        }
    }

    public final void setRateUnit(int rateUnit) {
        if (rateUnit == 0) {
            this.rateUnit = 0;
        } else {
            this.rateUnit = 1;
        }
    }

    public final void setMinimumBalance(String minimumBalance) {
        try {
            this.minimumBalance = new BigDecimal(minimumBalance);
        } catch (Exception e) {
            this.minimumBalance = new BigDecimal("0");
        }
        this.minimumBalance = this.minimumBalance.setScale(scale, roundingMode);
    }

    public final void setPeriodCount(int periodCount) {
        try {
            this.periodCount = periodCount;
            // A negative count makes the array creation throw, which leaves periodCount at 0 and
            // the old balances array in place.
            this.balances = new BigDecimal[this.periodCount];
        } catch (Exception e) {
            this.periodCount = 0;
        }
    }

    public final void setPeriodsPerYear(int periodsPerYear) {
        try {
            this.periodsPerYear = periodsPerYear;
        } catch (Exception e) {
            this.periodsPerYear = 0;
        }
    }

    public final void setScale(int scale) {
        try {
            this.scale = scale;
        } catch (Exception e) {
            this.scale = 0;
        }
    }

    public final int getPeriodCount() {
        return this.periodCount;
    }

    public final BigDecimal getBalance(int period) {
        // The period is 1-based, so getBalance(1) reads index 0.
        return balances[period - 1];
    }

    public final BigDecimal[] getBalances() {
        // Returns the internal array itself, so any change the caller makes alters the balances
        // that calculate reads.
        return balances;
    }

    public final String getInterest() {
        return interest.toString();
    }

    public final String getFinalAmount() {
        return finalAmount.toString();
    }
}
