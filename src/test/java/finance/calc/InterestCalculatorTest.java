/*
 * Checks a buy-and-sell calculator: how many whole items a sum buys after the buy commission, what
 * is left, and the profit after selling with a second commission. In mode 1 a commission is a
 * fixed amount.
 */
package finance.calc;

import static org.junit.jupiter.api.Assertions.*;

import java.math.RoundingMode;
import org.junit.jupiter.api.Test;

class InterestCalculatorTest {

    private static String[] run(String amount, String buy, String sell, int buyMode, String buyFee, int sellMode, String sellFee) {
        InterestCalculator c = new InterestCalculator();
        c.setPrincipal(amount);
        c.setBuyPrice(buy);
        c.setSellPrice(sell);
        c.setBuyCommissionMode(buyMode);
        c.setBuyCommission(buyFee);
        c.setSellCommissionMode(sellMode);
        c.setSellCommission(sellFee);
        c.setScale(2);
        c.setRoundingMode(RoundingMode.HALF_EVEN);
        c.computeFee();
        c.computeReturns();
        return new String[] {c.getItems(), c.getRemained(), c.getProfitPercent(), c.getBuyFee(),
                c.getSellFee(), c.getProfit(), c.getFinalAmount()};
    }

    /**
     * 33 items cost 990, so with the 10 fee nothing remains; they sell for 1188, and 1178 - 1000 =
     * 178 is 17.80 % of 1000.
     */
    @Test
    void amountCommissionsAndTooLittleMoney() {
        // floor((1000 - 10) / 30) = 33 items; 1188 - 10 back
        assertArrayEquals(new String[] {"33", "0.00", "17.80", "10.00", "10.00", "178.00", "1178.00"},
                run("1000", "30", "36", 1, "10", 1, "10"));
        // 20 does not cover one item at 30, so nothing is bought, no fees are charged and the
        // whole 20 is both the remainder and the final amount.
        assertArrayEquals(new String[] {"0", "20.00", "0.00", "0.00", "0.00", "0.00", "20.00"},
                run("20", "30", "36", 1, "10", 1, "10"));
    }

    @Test
    void zeroBuyPriceGivesZeros() {
        assertArrayEquals(new String[] {"0", "0", "0", "0", "0", "0", "0"},
                run("1000", "0", "36", 0, "1", 0, "1"));
    }
}
