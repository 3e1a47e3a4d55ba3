package finance.calc;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class ShareAllocatorTest {

    private static ShareAllocator allocate(String... amounts) {
        ShareAllocator a = new ShareAllocator();
        a.setTotal("100");
        a.setScale(0);
        a.setRoundingMode(RoundingMode.HALF_EVEN);
        for (String amount : amounts) {
            a.addAmount(amount);
        }
        a.allocate();
        return a;
    }

    private static String text(BigDecimal[] values) {
        return Arrays.toString(Arrays.stream(values).map(BigDecimal::toPlainString).toArray());
    }

    @Test
    void worksOutTheCommentsExample() {
        ShareAllocator a = allocate("7", "10", "0.5");
        assertEquals(3, a.getCount());
        assertEquals("[4, 3, 0]", text(a.getItemShares()));
        assertEquals("[28, 30, 0]", text(a.getAllocated()));
        assertEquals("[5, 3, 33]", text(a.getItemErrors()));
        assertEquals("1", a.getRemainder());
        assertEquals("41", a.getRoundingError());
        assertEquals("42", a.getRoundedTotal());
    }

    @Test
    void noAmountsLeaveTheWholeTotal() {
        ShareAllocator a = allocate();
        assertEquals(0, a.getItemShares().length);
        assertEquals("100", a.getRemainder());
        assertEquals("100", a.getRoundedTotal());
    }
}
