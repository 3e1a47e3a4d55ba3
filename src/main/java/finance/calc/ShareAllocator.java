package finance.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Splits the total equally over the count of amounts, then works out how many whole multiples of
 * each amount fit into that share, and what is left over.
 */
public final class ShareAllocator {
    private ArrayList amounts = new ArrayList();
    private BigDecimal total;
    private BigDecimal roundedTotal;
    private BigDecimal remainder;
    private BigDecimal roundingError;
    private BigDecimal share;
    private int scale;
    private BigDecimal[] roundedAmounts;
    private BigDecimal[] itemShares;
    private BigDecimal[] allocated;
    private BigDecimal[] itemErrors;
    private RoundingMode roundingMode = RoundingMode.HALF_EVEN;

    public ShareAllocator() {
        scale = 0;
        total = new BigDecimal("0");
        roundedTotal = new BigDecimal("0");
        remainder = new BigDecimal("0");
        roundingError = new BigDecimal("0");
    }

    public final void addAmount(String amount) {
        try {
            amounts.add(new BigDecimal(amount));
        } catch (Exception e) {
            // An unparseable amount is kept as 1, so it still counts towards the number of shares.
            amounts.add(new BigDecimal("1"));
        }
    }

    public final void clearAmounts() {
        amounts.clear();
    }

    public final void allocate() {
        int i;
        try {
            // Each allocation sums its own errors.
            roundingError = new BigDecimal("0");
            roundedAmounts = new BigDecimal[amounts.size()];
            itemShares = new BigDecimal[amounts.size()];
            allocated = new BigDecimal[amounts.size()];
            itemErrors = new BigDecimal[amounts.size()];
            // With no amounts, the share is 0, which avoids dividing by zero.
            if ((new BigDecimal(String.valueOf(amounts.size())).compareTo(new BigDecimal("0")) == 0)) {
                share = new BigDecimal("0");
            } else {
                share = total.divide(new BigDecimal(String.valueOf(amounts.size())), 200,
                        roundingMode);
            }
            share = share.setScale(scale, RoundingMode.FLOOR);
            share = DecimalMathKt.floor(share);
            for (i = 0; i < amounts.size(); i++) {
                roundedAmounts[i] = (BigDecimal) amounts.get(i);
                // Amounts are floored to whole numbers, so any value below 1 becomes 0 and its
                // whole share counts as error.
                roundedAmounts[i] = roundedAmounts[i].setScale(0, RoundingMode.FLOOR);
                roundedAmounts[i] = DecimalMathKt.floor(roundedAmounts[i]);
                if ((roundedAmounts[i].compareTo(new BigDecimal("0")) == 0)) {
                    itemShares[i] = new BigDecimal("0");
                } else {
                    // Example at scale 0: total 100 over the amounts 7, 10 and 0.5 gives a share
                    // of 33. The item shares are 4, 3 and 0, allocated 28, 30 and 0, and the
                    // errors 5, 3 and 33.
                    itemShares[i] = share.divide(roundedAmounts[i], 200, roundingMode);
                }
                itemShares[i] = DecimalMathKt.floor(itemShares[i]);
                itemShares[i] = itemShares[i].setScale(scale, RoundingMode.FLOOR);
                allocated[i] = itemShares[i].multiply(roundedAmounts[i]);
                itemErrors[i] = share.subtract(allocated[i]);
                itemErrors[i] = itemErrors[i].setScale(scale, RoundingMode.FLOOR);
                itemErrors[i] = DecimalMathKt.floor(itemErrors[i]);
                roundingError = roundingError.add(itemErrors[i]);
            }
            // Example continued: 100 - 33 * 3 leaves a remainder of 1, and roundedTotal is 1 + 41
            // = 42.
            remainder = total.subtract(share.multiply(new BigDecimal(String.valueOf(amounts.size()))));
            remainder = remainder.stripTrailingZeros();
            remainder = remainder.setScale(scale, roundingMode);
            roundedTotal = remainder.add(roundingError);
            roundingError = roundingError.stripTrailingZeros();
            roundedTotal = roundedTotal.stripTrailingZeros();
            roundingError = roundingError.setScale(scale, roundingMode);
            roundedTotal = roundedTotal.setScale(scale, roundingMode);
        } catch (Exception e) {
        }
    }

    public final void setRoundingMode(RoundingMode roundingMode) {
        this.roundingMode = roundingMode;
    }

    public final void setScale(int scale) {
        try {
            this.scale = scale;
        } catch (Exception e) {
            this.scale = 0;
        }
    }

    public final void setTotal(String total) {
        try {
            this.total = new BigDecimal(total);
        } catch (Exception e) {
            this.total = new BigDecimal("0");
        }
    }

    public final int getCount() {
        return amounts.size();
    }

    public final String getRoundedTotal() {
        return roundedTotal.toString();
    }

    public final String getRemainder() {
        return remainder.toString();
    }

    public final String getRoundingError() {
        return roundingError.toString();
    }

    public final BigDecimal[] getRoundedAmounts() {
        return roundedAmounts;
    }

    public final BigDecimal[] getItemShares() {
        return itemShares;
    }

    public final BigDecimal[] getAllocated() {
        return allocated;
    }

    public final BigDecimal[] getItemErrors() {
        return itemErrors;
    }
}
