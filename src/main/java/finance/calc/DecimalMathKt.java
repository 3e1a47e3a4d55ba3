package finance.calc;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Powers, logarithms and floor for the calculators, to about 200 significant digits. Undefined
 * input (ln of x <= 0, a fractional power of x <= 0, a negative power of 0) gives the
 * BigDecimal.ZERO constant itself, which the callers test by reference; a real zero result is
 * always another object.
 */
public final class DecimalMathKt {

    private static final MathContext MC = new MathContext(220, RoundingMode.HALF_EVEN);
    // Series terms below this no longer change a 220-digit sum of size about 1.
    private static final BigDecimal EPSILON = new BigDecimal("1E-230");
    private static final BigDecimal TWO = new BigDecimal("2");

    // ln 2 = 2 atanh(1/3)
    public static final BigDecimal LN2 = atanh(BigDecimal.ONE.divide(new BigDecimal("3"), MC)).multiply(TWO, MC);
    public static final BigDecimal E = exp(BigDecimal.ONE);

    private DecimalMathKt() {
    }

    /**
     * x^y. A whole y (up to 999999999 in size) is an exact integer power, so a base <= 0 still
     * works; any other y is computed as e^(y ln x).
     */
    public static BigDecimal pow(BigDecimal x, BigDecimal y) {
        BigDecimal whole = y.setScale(0, RoundingMode.FLOOR);
        if (y.compareTo(whole) == 0 && whole.abs().compareTo(new BigDecimal("999999999")) <= 0) {
            return power(x, whole.longValue());
        }
        if (x.signum() <= 0) {
            return BigDecimal.ZERO;
        }
        return exp(y.multiply(ln(x), MC));
    }

    /**
     * x^(a*b), e.g. (1 + rate)^N over N = paymentsPerYear * termYears payments.
     */
    public static BigDecimal powProduct(BigDecimal x, int a, int b) {
        return power(x, (long) a * b);
    }

    /**
     * x^(a*b + 1), the power in the derivative of powProduct's annuity formula.
     */
    public static BigDecimal powProductDerivative(BigDecimal x, int a, int b) {
        return power(x, (long) a * b + 1);
    }

    /**
     * Natural logarithm: x = m * 2^k with m in [0.75, 1.5], then ln x = k ln 2 + 2 atanh((m - 1) /
     * (m + 1)).
     */
    public static BigDecimal ln(BigDecimal x) {
        if (x.signum() <= 0) {
            return BigDecimal.ZERO;
        }
        int k = 0;
        BigDecimal m = x;
        while (m.compareTo(new BigDecimal("1.5")) > 0) {
            m = m.divide(TWO, MC);
            k++;
        }
        while (m.compareTo(new BigDecimal("0.75")) < 0) {
            m = m.multiply(TWO, MC);
            k--;
        }
        BigDecimal z = m.subtract(BigDecimal.ONE).divide(m.add(BigDecimal.ONE), MC);
        return real(atanh(z).multiply(TWO).add(LN2.multiply(new BigDecimal(k)), MC));
    }

    public static BigDecimal floor(BigDecimal x) {
        return real(x.setScale(0, RoundingMode.FLOOR));
    }

    private static BigDecimal power(BigDecimal x, long n) {
        if (x.signum() == 0 && n < 0 || Math.abs(n) > 999999999) {
            return BigDecimal.ZERO;
        }
        return real(x.pow((int) n, MC));
    }

    // e^x = 2^k e^r with r = x - k ln 2, |r| <= ln 2 / 2, and e^r from its Taylor series.
    private static BigDecimal exp(BigDecimal x) {
        int k = x.divide(LN2, MC).setScale(0, RoundingMode.HALF_EVEN).intValueExact();
        BigDecimal r = x.subtract(LN2.multiply(new BigDecimal(k)), MC);
        BigDecimal term = BigDecimal.ONE;
        BigDecimal sum = BigDecimal.ONE;
        for (int i = 1; term.abs().compareTo(EPSILON) > 0; i++) {
            term = term.multiply(r, MC).divide(new BigDecimal(i), MC);
            sum = sum.add(term, MC);
        }
        return sum.multiply(TWO.pow(k, MC), MC);
    }

    // atanh z = z + z^3/3 + z^5/5 + ..., for |z| well below 1.
    private static BigDecimal atanh(BigDecimal z) {
        BigDecimal z2 = z.multiply(z, MC);
        BigDecimal power = z;
        BigDecimal sum = z;
        for (int n = 3; power.abs().compareTo(EPSILON) > 0; n += 2) {
            power = power.multiply(z2, MC);
            sum = sum.add(power.divide(new BigDecimal(n), MC), MC);
        }
        return sum;
    }

    // BigDecimal may hand back its ZERO constant for a zero result; that would read as undefined.
    // The calculators pass their rounded results through this too.
    static BigDecimal real(BigDecimal value) {
        return value == BigDecimal.ZERO ? new BigDecimal("0") : value;
    }
}
