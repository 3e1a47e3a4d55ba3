/*
 * Tests DecimalStrings' static zero and sign checks and its locale-dependent conversions. Tests
 * that change the default locale rely on restoreLocale to put back the locale captured in the
 * field.
 */
package app.format;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DecimalStringsTest {

    /**
     * JUnit creates a new instance for each test by default, so this holds the locale as it was
     * before that test ran.
     */
    private final Locale locale = Locale.getDefault();

    @AfterEach
    void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    void zeroFailsEveryCheck() {
        assertFalse(DecimalStrings.isNonZeroDecimal("0.00"));
        assertFalse(DecimalStrings.isNonZeroInteger("0"));
        assertFalse(DecimalStrings.isPositiveInteger("0"));
        assertFalse(DecimalStrings.isPositiveDecimal("0.0"));
        // A negative value passes the non-zero check, so it separates only zero from non-zero.
        assertTrue(DecimalStrings.isNonZeroDecimal("-2.5"));
        assertTrue(DecimalStrings.isPositiveInteger("3"));
    }

    @Test
    void decimalCommaBecomesAPoint() {
        Locale.setDefault(Locale.GERMANY);
        assertEquals("12.5", DecimalStrings.normalizeDecimalPoint("12,5"));
        // Under the German locale, localizedDecimal returns comma-form input unchanged.
        assertEquals("12,5", new DecimalStrings().localizedDecimal("12,5"));
    }

    @Test
    void formatIntegerKeepsOnlyDigits() {
        Locale.setDefault(Locale.US);
        // The separator is dropped, not rounded: "12.5" yields "125".
        assertEquals("125", new DecimalStrings().formatInteger("12.5"));
        assertEquals("-7", new DecimalStrings().formatInteger("-7"));
        Locale.setDefault(Locale.GERMANY);
        assertEquals("125", new DecimalStrings().formatInteger("12,5"));
    }
}
