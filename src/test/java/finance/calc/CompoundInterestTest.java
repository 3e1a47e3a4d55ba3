/*
 * Runs a compound interest calculator on 1000 at 5 % with a 10 % ownership share, at scale 0, and
 * checks the tax and final value text after calculate and normalize.
 */
package finance.calc;

import static org.junit.jupiter.api.Assertions.*;

import java.math.RoundingMode;
import org.junit.jupiter.api.Test;

class CompoundInterestTest {

    private static CompoundInterest run(int mode, String items, RoundingMode roundingMode) {
        CompoundInterest c = new CompoundInterest();
        c.setRateMode(mode);
        c.setPrincipal("1000");
        c.setRate("5");
        c.setOwnership("10");
        c.setItems(items);
        c.setScale(0);
        c.setRoundingMode(roundingMode);
        c.calculate();
        c.normalize();
        return c;
    }

    @Test
    void absoluteRateLeavesThePrincipalOut() {
        // 5 * 0.1 * 2, and 1000 * 2 + 1
        CompoundInterest absolute = run(1, "2", RoundingMode.HALF_EVEN);
        assertEquals("1", absolute.getTax());
        assertEquals("2001", absolute.getFinalValue());
    }

    @Test
    void failedRoundingGivesZeros() {
        // With UNNECESSARY, BigDecimal throws when digits beyond scale 0 would have to go, and the
        // test expects zeros rather than an exception.
        CompoundInterest c = run(0, "2.1", RoundingMode.UNNECESSARY);
        assertEquals("0", c.getTax());
        assertEquals("0", c.getFinalValue());
    }
}
