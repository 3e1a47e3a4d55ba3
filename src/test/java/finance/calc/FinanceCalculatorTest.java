package finance.calc;

import static org.junit.jupiter.api.Assertions.*;

import java.math.RoundingMode;
import org.junit.jupiter.api.Test;

class FinanceCalculatorTest {

    private static FinanceCalculator run(int type, int interestType, String principal, String payment, String rate, int perYear, int years, int periods, int scale) {
        FinanceCalculator c = new FinanceCalculator();
        c.setCalculationType(type);
        c.setInterestType(interestType);
        c.setPrincipal(principal);
        c.setPayment(payment);
        c.setRate(rate);
        c.setPaymentsPerYear(perYear);
        c.setTermYears(years);
        c.setNumberOfPeriods(periods);
        c.setScale(scale);
        c.setRoundingMode(RoundingMode.HALF_EVEN);
        c.calculate();
        c.formatResult();
        return c;
    }

    @Test
    void annuityRateAndPeriodsSolvedBack() {
        // 193.328015 is the payment on 10000 at 6 % over 60 months: 10000 * 0.005 / (1 - 1.005^-60)
        assertEquals("6.000000", run(0, 0, "10000", "193.328015", "0", 12, 5, 0, 6).getResult());
        assertEquals("60.00", run(3, 0, "10000", "193.328015", "6", 12, 5, 0, 2).getResult());
        // The same calculator solves the rate again, with its Newton steps.
        FinanceCalculator c = run(0, 0, "10000", "193.328015", "0", 12, 5, 0, 6);
        c.setRate("0");
        c.calculate();
        c.formatResult();
        assertEquals("6.000000", c.getResult());
    }

    @Test
    void flatRateWorkedExample() {
        // 1200 at 10 % for one year, repaid as 12 payments of 110
        assertEquals("10.00", run(0, 1, "1200", "110", "0", 12, 1, 0, 2).getResult());
        assertEquals("1200.00", run(1, 1, "0", "110", "10", 12, 1, 0, 2).getResult());
        assertEquals("990.00", run(2, 1, "1200", "0", "10", 12, 1, 3, 2).getResult());
        // nothing left after all 12, in whole numbers
        assertEquals("0", run(2, 1, "1200", "0", "10", 12, 1, 12, 0).getResult());
        assertEquals("110.00", run(4, 1, "1200", "0", "10", 12, 1, 0, 2).getResult());
    }

    @Test
    void noPaymentsPerYearIsNotAvailable() {
        FinanceCalculator c = run(4, 0, "10000", "0", "6", 0, 5, 0, 2);
        // hasResult follows the last getResult, which the tab calls first
        c.getResult();
        assertFalse(c.hasResult());
    }
}
