/*
 * Checks profit, profit percent, fees, buy cost and final amount for items bought at 2 and sold at
 * 3, with both commissions as percents in mode 0 or as amounts in mode 1. The fields are set
 * directly, and calculate runs before normalize.
 */
package finance.calc;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.math.RoundingMode;
import org.junit.jupiter.api.Test;

class ReturnCalculatorTest {

    private static String[] run(String items, int mode, String buyCommission, String sellCommission) {
        ReturnCalculator c = new ReturnCalculator();
        c.items = new BigDecimal(items);
        c.buyPrice = new BigDecimal("2");
        c.sellPrice = new BigDecimal("3");
        c.setBuyCommissionMode(mode);
        c.buyCommission = new BigDecimal(buyCommission);
        c.setSellCommissionMode(mode);
        c.sellCommission = new BigDecimal(sellCommission);
        c.setScale(2);
        c.setRoundingMode(RoundingMode.HALF_EVEN);
        c.calculate();
        c.normalize();
        return new String[] {c.profit.toPlainString(), c.profitPercent.toPlainString(), c.buyFee.toPlainString(),
                c.sellFee.toPlainString(), c.buyCost.toPlainString(), c.finalAmount.toPlainString()};
    }

    /**
     * Mode 0: a price of 200 plus a fee of 20 costs 220, a sale of 300 less 30 gives 270, and 50 /
     * 220 = 22.727 rounds to 22.73.
     */
    @Test
    void percentAndAmountCommissions() {
        // the comment's example: 100 items bought at 2 and sold at 3 with 10 % commissions
        assertArrayEquals(new String[] {"50.00", "22.73", "20.00", "30.00", "220.00", "270.00"}, run("100", 0, "10", "10"));
        // 5 $ and 7 $: 293 - 205 = 88, 88 / 205 = 42.93 %
        assertArrayEquals(new String[] {"88.00", "42.93", "5.00", "7.00", "205.00", "293.00"}, run("100", 1, "5", "7"));
    }

    @Test
    void zeroCostGivesZeros() {
        // With 0 items the cost is 0, and every result is expected as "0", without two decimals.
        assertArrayEquals(new String[] {"0", "0", "0", "0", "0", "0"}, run("0", 0, "10", "10"));
    }
}
