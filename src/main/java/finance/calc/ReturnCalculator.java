package finance.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Buy and sell: the cost of buying the items against what selling them brings. calculate() must
 * run before normalize(), which reads buyFee and sellFee.
 */
public final class ReturnCalculator {

    public BigDecimal items, buyPrice, sellPrice, buyCommission, sellCommission,
            buyFee, sellFee, profit, profitPercent, buyCost, finalAmount;
    private int buyCommissionMode, sellCommissionMode, scale;
    private RoundingMode roundingMode;

    public ReturnCalculator() {
        this.roundingMode = RoundingMode.HALF_EVEN;
        this.items = new BigDecimal("0");
        this.buyPrice = new BigDecimal("0");
        this.sellPrice = new BigDecimal("0");
        this.buyCommission = new BigDecimal("0");
        this.sellCommission = new BigDecimal("0");
        this.buyCommissionMode = 0;
        this.sellCommissionMode = 0;
        this.buyFee = new BigDecimal("0");
        this.sellFee = new BigDecimal("0");
        this.profit = new BigDecimal("0");
        this.profitPercent = new BigDecimal("0");
        this.buyCost = new BigDecimal("0");
        this.finalAmount = new BigDecimal("0");
        this.scale = 0;
    }

    /**
     * The buy commission (in mode 0) and the sell commission (in sell mode 0) are turned into
     * fractions in place, so inputs must be reset before another call. Any arithmetic failure
     * zeroes buyCommission, buyFee, sellCommission and sellFee together.
     */
    public final void calculate() {
        try {
            // mode 0: value is a percentage; otherwise it is an absolute amount
            if (this.buyCommissionMode == 0) {
                this.buyCommission = this.buyCommission.divide(new BigDecimal("100"), 200, this.roundingMode);
                this.buyFee = this.items.multiply(this.buyPrice);
                this.buyFee = this.buyFee.multiply(this.buyCommission);
            } else {
                // In mode 1 the buy commission is taken as the absolute buy fee.
                this.buyFee = this.buyCommission;
            }

            if (this.sellCommissionMode == 0) {
                // Here sellCommission is a percentage, an input rather than a result.
                this.sellCommission = this.sellCommission.divide(new BigDecimal("100"), 200, this.roundingMode);
                this.sellFee = this.items.multiply(this.sellPrice);
                this.sellFee = this.sellFee.multiply(this.sellCommission);
            } else {
                this.sellFee = this.sellCommission;
            }
        } catch (Exception exception) {
            this.buyCommission = BigDecimal.ZERO;
            this.buyFee = BigDecimal.ZERO;
            this.sellCommission = BigDecimal.ZERO;
            this.sellFee = BigDecimal.ZERO;
        }
    }

    /**
     * Example with both modes 0, items 100, buy price 2, buy commission 10, sell price 3 and sell
     * commission 10: buy fee 20, buy cost 220, sell fee 30, final amount 270, profit 50, profit %
     * 22.7272..., which becomes 22.73 at scale 2 with HALF_EVEN.
     */
    public final void normalize() {
        try {
            this.buyCost = this.items.multiply(this.buyPrice);
            this.buyCost = this.buyCost.add(this.buyFee);
            this.finalAmount = this.items.multiply(this.sellPrice);
            this.finalAmount = this.finalAmount.subtract(this.sellFee);
            this.profit = this.finalAmount.subtract(this.buyCost);
            // A zero buy cost throws here, and every output falls back to zero.
            this.profitPercent = this.profit.divide(this.buyCost, 200, this.roundingMode);
            this.profitPercent = this.profitPercent.multiply(new BigDecimal("100"));

            this.buyFee = this.buyFee.stripTrailingZeros();
            this.sellFee = this.sellFee.stripTrailingZeros();
            this.profit = this.profit.stripTrailingZeros();
            this.profitPercent = this.profitPercent.stripTrailingZeros();
            this.buyCost = this.buyCost.stripTrailingZeros();
            this.finalAmount = this.finalAmount.stripTrailingZeros();

            // Rounding happens only after profitPercent is derived, so the percentage uses the
            // unrounded profit and buy cost.
            this.buyFee = this.buyFee.setScale(this.scale, this.roundingMode);
            this.sellFee = this.sellFee.setScale(this.scale, this.roundingMode);
            this.profit = this.profit.setScale(this.scale, this.roundingMode);
            this.profitPercent = this.profitPercent.setScale(this.scale, this.roundingMode);
            this.buyCost = this.buyCost.setScale(this.scale, this.roundingMode);
            this.finalAmount = this.finalAmount.setScale(this.scale, this.roundingMode);
        } catch (Exception exception) {
            this.buyFee = BigDecimal.ZERO;
            this.sellFee = BigDecimal.ZERO;
            this.profit = BigDecimal.ZERO;
            this.profitPercent = BigDecimal.ZERO;
            this.buyCost = BigDecimal.ZERO;
            this.finalAmount = BigDecimal.ZERO;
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
     * Any nonzero mode selects mode 1. The sell commission mode works the same way.
     */
    public final void setBuyCommissionMode(int mode) {
        try {
            if (mode == 0) {
                this.buyCommissionMode = 0;
            } else {
                this.buyCommissionMode = 1;
            }
        } catch (Exception exception) {
            this.buyCommissionMode = 0;
        }
    }

    public final void setSellCommissionMode(int mode) {
        try {
            if (mode == 0) {
                this.sellCommissionMode = 0;
            } else {
                this.sellCommissionMode = 1;
            }
        } catch (Exception exception) {
            this.sellCommissionMode = 0;
        }
    }

}
