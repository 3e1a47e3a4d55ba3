/*
 * Checks a per-day average calculator through one fixed setup: a total and a part of 40 spread
 * over a number of days, with day 1 as today, one decimal place and HALF_EVEN rounding.
 */
package finance.calc;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.math.RoundingMode;
import org.junit.jupiter.api.Test;

class AverageCalculatorTest {

    /**
     * Every input is set first, and units are converted before calculate runs.
     */
    private static AverageCalculator run(String total, int totalUnit, int totalDays, int reversed) {
        AverageCalculator c = new AverageCalculator();
        c.setTotal(total);
        c.setTotalUnit(totalUnit);
        c.setPart("40");
        c.setPartUnit(0);
        c.setTotalDays(totalDays);
        c.setToday(1);
        c.setReversed(reversed);
        c.setScale(1);
        c.setRoundingMode(RoundingMode.HALF_EVEN);
        c.convertUnits();
        c.calculate();
        return c;
    }

    private static String[] results(AverageCalculator c) {
        return new String[] {c.getDifference().toPlainString(), c.getRemainingPerDay().toPlainString(),
                c.getNormalPerDay().toPlainString(), c.getExcessDays().toPlainString(), c.getExcess().toPlainString()};
    }

    /**
     * The difference is 120 - 40 = 80, and -6.666... rounds to -6.7 at one decimal.
     */
    @Test
    void reversedInMinutes() {
        // reversed, 2 min = 120 s: 40 / 10 = 4, 120 / 10 = 12, 40 / 12 - 10 = -6.67, -6.67 * 12 = -80
        assertArrayEquals(new String[] {"80.0", "4.0", "12.0", "-6.7", "-80.0"}, results(run("2", 1, 10, 1)));
    }

    @Test
    void zeroCountGivesZeros() {
        // assertSame checks identity, so with 0 days the calculator must return the
        // BigDecimal.ZERO constant itself, not just an equal value.
        assertSame(BigDecimal.ZERO, run("100", 0, 0, 0).getExcessDays());
    }
}
