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
    void depositFromPeriod7EarnsInterest() {
        LoanSchedule s = schedule(12);
        // 200 less a 5 % fee, from period 7 on
        s.reduceBalances(new BigDecimal("200"), new BigDecimal("5"), 7);
        s.calculate();
        assertEquals("1200.00", s.getBalance(6).toPlainString());
        assertEquals("1390.00", s.getBalance(7).toPlainString());
        // 6 * 1200 * 0.005 + 6 * 1390 * 0.005 = 36 + 41.7
        assertEquals("77.70", s.getPayment());
        assertEquals("1467.70", s.getTotalCost());
    }

    @Test
    void noInterestBelowTheMinimumOrWithoutPeriodsPerYear() {
        LoanSchedule below = schedule(12);
        // 300 plus a 5 % fee leaves 885 from period 2 on
        below.increaseBalances(new BigDecimal("300"), new BigDecimal("5"), 2);
        below.calculate();
        assertEquals("0.00", below.getPayment());
        assertEquals("885.00", below.getTotalCost());
        LoanSchedule broken = schedule(0);
        broken.calculate();
        assertEquals("0", broken.getPayment());
        assertEquals("0", broken.getTotalCost());
    }
}
