package finance.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Bourse: buys as many items as the initial amount allows at the buy price, then sells them all
 * at the sell price. A commission is a percentage of its trade (mode 0) or an amount per trade
 * (any other mode). computeFee() must run before computeReturns().
 *
 * items = floor(amount / (buy price * (1 + buy %))), or floor((amount - buy $) / buy price)
 * buy commission = items * buy price * buy %, or buy $
 * sell commission = items * sell price * sell %, or sell $
 * remained = amount - items * buy price - buy commission
 * final = remained + items * sell price - sell commission
 * profit = final - amount, profit % = profit / amount * 100
 *
 * Example with both modes 0, amount 1000, buy price 30, sell price 36 and both commissions 1:
 * items 33, buy commission 9.9, remained 0.1, sell commission 11.88, final 1176.22, profit
 * 176.22, profit % 17.622.
 */
public final class InterestCalculator {

    private BigDecimal principal, buyPrice, sellPrice, buyCommission, sellCommission, items,
            buyFee, sellFee, remained, finalAmount, profit, profitPercent;
    private int buyMode, sellMode, scale;
    private RoundingMode roundingMode;

    public InterestCalculator() {
        this.roundingMode = RoundingMode.HALF_EVEN;
        this.principal = new BigDecimal("0");
        this.buyPrice = new BigDecimal("0");
        this.sellPrice = new BigDecimal("0");
        this.buyCommission = new BigDecimal("0");
        this.sellCommission = new BigDecimal("0");
        this.items = new BigDecimal("0");
        this.buyFee = new BigDecimal("0");
        this.sellFee = new BigDecimal("0");
        this.remained = new BigDecimal("0");
        this.finalAmount = new BigDecimal("0");
        this.profit = new BigDecimal("0");
        this.profitPercent = new BigDecimal("0");
        this.scale = 0;
    }

    /**
     * Works out the items and both commissions. Percentages are turned into fractions in place,
     * so each run needs fresh setter calls.
     */
    public final void computeFee() {
        try {
            if (this.buyMode == 0) {
                this.buyCommission = this.buyCommission.divide(new BigDecimal("100"), 200, this.roundingMode);
                this.items = this.buyPrice.multiply(BigDecimal.ONE.add(this.buyCommission));
                this.items = DecimalMathKt.floor(this.principal.divide(this.items, 200, this.roundingMode));
                this.buyFee = this.items.multiply(this.buyPrice).multiply(this.buyCommission);
            } else {
                this.items = this.principal.subtract(this.buyCommission);
                this.items = DecimalMathKt.floor(this.items.divide(this.buyPrice, 200, this.roundingMode));
                this.buyFee = this.buyCommission;
            }

            if (this.sellMode == 0) {
                this.sellCommission = this.sellCommission.divide(new BigDecimal("100"), 200, this.roundingMode);
                this.sellFee = this.items.multiply(this.sellPrice).multiply(this.sellCommission);
            } else {
                this.sellFee = this.sellCommission;
            }

            // Too little money for one item: nothing is traded, so no commission is due.
            if (this.items.signum() <= 0) {
                this.items = new BigDecimal("0");
                this.buyFee = new BigDecimal("0");
                this.sellFee = new BigDecimal("0");
            }
        } catch (Exception exception) {
            // A zero buy price throws here; computeReturns then fails too and every result is 0.
            this.items = null;
        }
    }

    public final void computeReturns() {
        try {
            this.remained = this.principal.subtract(this.items.multiply(this.buyPrice)).subtract(this.buyFee);
            this.finalAmount = this.remained.add(this.items.multiply(this.sellPrice)).subtract(this.sellFee);
            this.profit = this.finalAmount.subtract(this.principal);
            this.profitPercent = this.profit.divide(this.principal, 200, this.roundingMode);
            this.profitPercent = this.profitPercent.multiply(new BigDecimal("100"));

            this.buyFee = this.buyFee.setScale(this.scale, this.roundingMode);
            this.sellFee = this.sellFee.setScale(this.scale, this.roundingMode);
            this.remained = this.remained.setScale(this.scale, this.roundingMode);
            this.finalAmount = this.finalAmount.setScale(this.scale, this.roundingMode);
            this.profit = this.profit.setScale(this.scale, this.roundingMode);
            this.profitPercent = this.profitPercent.setScale(this.scale, this.roundingMode);
        } catch (Exception exception) {
            this.items = BigDecimal.ZERO;
            this.buyFee = BigDecimal.ZERO;
            this.sellFee = BigDecimal.ZERO;
            this.remained = BigDecimal.ZERO;
            this.finalAmount = BigDecimal.ZERO;
            this.profit = BigDecimal.ZERO;
            this.profitPercent = BigDecimal.ZERO;
        }
    }

    public final void setRoundingMode(RoundingMode roundingMode) {
        this.roundingMode = roundingMode;
    }

    public final void setScale(int scale) {
        this.scale = scale;
    }

    /**
     * Initial amount. Unparseable or null input becomes zero, as in the other string setters.
     */
    public final void setPrincipal(String value) {
        this.principal = parse(value);
    }

    /**
     * Buy price.
     */
    public final void setBuyPrice(String value) {
        this.buyPrice = parse(value);
    }

    /**
     * Sell price.
     */
    public final void setSellPrice(String value) {
        this.sellPrice = parse(value);
    }

    /**
     * Buy commission mode: 0 is %, anything else $.
     */
    public final void setBuyCommissionMode(int mode) {
        this.buyMode = mode;
    }

    /**
     * Buy commission, in % or $.
     */
    public final void setBuyCommission(String value) {
        this.buyCommission = parse(value);
    }

    /**
     * Sell commission mode: 0 is %, anything else $.
     */
    public final void setSellCommissionMode(int mode) {
        this.sellMode = mode;
    }

    /**
     * Sell commission, in % or $.
     */
    public final void setSellCommission(String value) {
        this.sellCommission = parse(value);
    }

    /**
     * Number of items bought, a whole number.
     */
    public final String getItems() {
        return this.items.toPlainString();
    }

    /**
     * Amount remaining after the buy.
     */
    public final String getRemained() {
        return this.remained.toPlainString();
    }

    /**
     * Profit in % of the initial amount.
     */
    public final String getProfitPercent() {
        return this.profitPercent.toPlainString();
    }

    /**
     * Buy commission in $.
     */
    public final String getBuyFee() {
        return this.buyFee.toPlainString();
    }

    /**
     * Sell commission in $.
     */
    public final String getSellFee() {
        return this.sellFee.toPlainString();
    }

    /**
     * Profit in $.
     */
    public final String getProfit() {
        return this.profit.toPlainString();
    }

    /**
     * Final amount: what remained plus the sale, less its commission.
     */
    public final String getFinalAmount() {
        return this.finalAmount.toPlainString();
    }

    private static BigDecimal parse(String value) {
        try {
            return new BigDecimal(value);
        } catch (Exception exception) {
            return new BigDecimal("0");
        }
    }
}
