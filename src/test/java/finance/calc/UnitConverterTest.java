/*
 * Checks a price converter that scales a reference price to another unit and quality, computing
 * the factor before the result, at two decimals.
 */
package finance.calc;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.math.RoundingMode;
import org.junit.jupiter.api.Test;

class UnitConverterTest {

    /**
     * Every input except the reference quality is fixed, and the fields are set directly.
     */
    private static UnitConverter convert(String time) {
        UnitConverter c = new UnitConverter();
        // category 0, unit 0 to unit 2: factor 1000
        c.setCategory(0);
        c.setFromUnit(0);
        c.setToUnit(2);
        c.setReferenceQualityUnit(1);
        c.setQualityUnit(1);
        c.referencePrice = new BigDecimal("10");
        c.referenceNumber = new BigDecimal("2");
        c.quantity = new BigDecimal("10");
        c.currencyPrice = new BigDecimal("2");
        c.quality = new BigDecimal("30");
        c.referenceQuality = new BigDecimal(time);
        c.setScale(2);
        c.setRoundingMode(RoundingMode.HALF_EVEN);
        c.computeFactor();
        c.computeResult();
        return c;
    }

    @Test
    void worksOutTheCommentsExample() {
        // (10 / 2) / (1000 / 10) * 2 * (300 / 150)
        UnitConverter c = convert("15");
        assertEquals("0.20", c.getResult());
        assertTrue(c.isResultAvailable());
        // Computed again from the same inputs, and 0.2 in whole numbers is 0, not unavailable.
        c.computeResult();
        assertEquals("0.20", c.getResult());
        // HALF_EVEN takes 0.2 to 0 at scale 0.
        c.setScale(0);
        c.computeResult();
        assertEquals("0", c.getResult());
    }

    @Test
    void zeroTimeIsNotAvailable() {
        // A reference quality of 0 would divide the quality ratio by zero.
        UnitConverter c = convert("0");
        // isResultAvailable follows the last getResult, which the tab calls first
        c.getResult();
        assertFalse(c.isResultAvailable());
    }
}
