/*
 * Checks an interest calculator that solves one quantity from the others: a rate from a start and
 * end value, a continuously compounded final value, and the time a sum takes to double. Inputs are
 * set, rates normalized and the result calculated at two decimals, and undefined inputs must
 * report that no result is available.
 */
package finance.calc;

import static org.junit.jupiter.api.Assertions.*;

import java.math.RoundingMode;
import org.junit.jupiter.api.Test;

class InterestCalculator2Test {

    private static InterestCalculator2 run(int mode, int continuous, String principal, String payment, String rate, int compoundingsPerYear, int timePeriods) {
        InterestCalculator2 c = new InterestCalculator2();
        c.setMode(mode);
        c.setContinuous(continuous);
        c.setPrincipal(principal);
        c.setPayment(payment);
        c.setRate(rate);
        c.setCompoundingsPerYear(compoundingsPerYear);
        c.setTimePeriods(timePeriods);
        c.setPeriodsPerYear(1);
        c.setScale(2);
        c.setRoundingMode(RoundingMode.HALF_EVEN);
        c.normalizeRates();
        c.calculate();
        return c;
    }

    /**
     * Scale 2 with HALF_EVEN gives each result two decimals, so 1105.1709 becomes 1105.17.
     */
    @Test
    void rateFutureValueAndTime() {
        // 1.21^(1/2) = 1.1
        assertEquals("10.00", run(0, 0, "100", "121", "0", 1, 2).getResult());
        // 1000 * e^0.1 = 1105.1709...
        assertEquals("1105.17", run(1, 1, "1000", "0", "10", 1, 1).getResult());
        // ln 2 / ln 1.1 = 7.2725...
        assertEquals("7.27", run(3, 0, "100", "200", "10", 1, 1).getResult());
    }

    @Test
    void undefinedInputIsNotAvailable() {
        // A zero principal leaves the ratio 121 / 0 undefined.
        InterestCalculator2 zeroPrincipal = run(0, 0, "0", "121", "0", 1, 2);
        // isResultAvailable follows the last getResult, which the tab calls first
        zeroPrincipal.getResult();
        assertFalse(zeroPrincipal.isResultAvailable());
        // the square root of -1.21 comes back as the ZERO constant
        assertEquals("Result is not available!", run(0, 0, "100", "-121", "0", 1, 2).getResult());
    }

    @Test
    void noGainAtSimpleInterestIsARateOfZero() {
        // No mode, scale or rounding mode is set here, so this result comes from the calculator's
        // defaults, and equal principal and payment give no gain.
        InterestCalculator2 c = new InterestCalculator2();
        c.setInterestType(1);
        c.setPrincipal("100");
        c.setPayment("100");
        c.setRate("10");
        c.normalizeRates();
        c.calculate();
        assertEquals("0", c.getResult());
    }
}
