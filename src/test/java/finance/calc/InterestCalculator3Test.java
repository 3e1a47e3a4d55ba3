/*
 * Checks a calculator that changes 1000 over a number of periods, compounding the rate in mode 0
 * and falling by a fixed step in mode 1, with results at four decimals.
 */
package finance.calc;

import static org.junit.jupiter.api.Assertions.*;

import java.math.RoundingMode;
import org.junit.jupiter.api.Test;

class InterestCalculator3Test {

    private static InterestCalculator3 run(int mode, String rate, int periods) {
        InterestCalculator3 c = new InterestCalculator3();
        c.setRateMode(mode);
        c.setPrincipal("1000");
        c.setRate(rate);
        c.setPeriods(periods);
        c.setScale(4);
        c.setRoundingMode(RoundingMode.HALF_EVEN);
        c.calculate();
        c.normalize();
        return c;
    }

    @Test
    void baseBelowZeroAndLinearDecline() {
        // 1000 * (1 - 1.5)^3, and 1000 - 50 * 3
        assertEquals("-125.0000", run(0, "150", 3).getResultText());
        assertEquals("850.0000", run(1, "50", 3).getResultText());
    }

    @Test
    void negativePowerOfZeroIsNotAvailable() {
        // A rate of 100 makes the base 1 - 1 = 0, and period -1 then asks for 0 to the power -1.
        InterestCalculator3 c = run(0, "100", -1);
        // isAvailable follows the last getResultText, which the tab calls first
        c.getResultText();
        assertFalse(c.isAvailable());
        // The same calculator computes again: 1000 falling by 100 % is 0, a result at scale 0 too.
        c.setRate("100");
        c.setPeriods(2);
        // At scale 0 the zero result still has to be shown as "0" rather than being reported
        // unavailable.
        c.setScale(0);
        c.calculate();
        c.normalize();
        assertEquals("0", c.getResultText());
    }
}
