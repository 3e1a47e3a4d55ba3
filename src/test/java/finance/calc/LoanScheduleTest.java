/*
 * Builds a 12-period schedule on a balance of 1200 at 6 % with a minimum balance of 1000, fills
 * its balances, and checks the interest and final amount it calculates.
 */
package finance.calc;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.math.RoundingMode;
import org.junit.jupiter.api.Test;

class LoanScheduleTest {

    private static LoanSchedule schedule(int perYear) {
        LoanSchedule s = new LoanSchedule();
        s.setScale(2);
        s.setRoundingMode(RoundingMode.HALF_EVEN);
        s.setInitialBalance("1200");
        s.setRate("6");
        s.setRateUnit(0);
        s.setMinimumBalance("1000");
        s.setPeriodCount(12);
        s.setPeriodsPerYear(perYear);
        s.fillBalances();
        return s;
    }

    @Test
    void noInterestBelowTheMinimumOrWithoutPeriodsPerYear() {
        LoanSchedule below = schedule(12);
        // 300 plus a 5 % fee leaves 885 from period 2 on
        below.withdraw(new BigDecimal("300"), new BigDecimal("5"), 2);
        // The fee on 300 is 15, so 315 leaves the balance at 885, below the 1000 minimum, and no
        // interest is expected.
        below.calculate();
        assertEquals("0.00", below.getInterest());
        assertEquals("885.00", below.getFinalAmount());
        // With 0 periods per year the results are a plain "0", without the two decimals of scale
        // 2.
        LoanSchedule broken = schedule(0);
        broken.calculate();
        assertEquals("0", broken.getInterest());
        assertEquals("0", broken.getFinalAmount());
    }
}
