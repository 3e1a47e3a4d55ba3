/*
 * Checks per-day statistics for a part of a total over a range of days, with both sizes in one
 * unit, units applied before compute and results in whole numbers.
 */
package finance.calc;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.math.RoundingMode;
import org.junit.jupiter.api.Test;

class RangeStatsCalculatorTest {

    private static RangeStatsCalculator run(int unit, int totalDays, int reverse) {
        RangeStatsCalculator c = new RangeStatsCalculator();
        c.setTotal("100");
        c.setTotalUnit(unit);
        c.setPart("40");
        c.setPartUnit(unit);
        c.setTotalDays(totalDays);
        c.setToday(1);
        c.setReverse(reverse);
        c.setScale(0);
        c.setRoundingMode(RoundingMode.HALF_EVEN);
        c.applyUnits();
        c.compute();
        return c;
    }

    private static String[] results(RangeStatsCalculator c) {
        return new String[] {c.getDifference().toPlainString(), c.getRemainingPerDay().toPlainString(),
                c.getNormalPerDay().toPlainString(), c.getExcessDays().toPlainString(), c.getExcess().toPlainString()};
    }

    /**
     * Traced: 102400 - 40960 = 61440, 40960 / 10 = 4096, 102400 / 10 = 10240, 40960 / 10240 - 10 =
     * -6 and -6 * 10240 = -61440.
     */
    @Test
    void reversedInKilobytes() {
        // reversed, the comment's 100, 40, totalDays 10, today 1, with both sizes times 1024
        assertArrayEquals(new String[] {"61440", "4096", "10240", "-6", "-61440"}, results(run(1, 10, 1)));
    }

    @Test
    void emptyRangeGivesZeros() {
        // assertSame demands the BigDecimal.ZERO constant itself when the range has 0 days.
        assertSame(BigDecimal.ZERO, run(0, 0, 0).getRemainingPerDay());
    }
}
