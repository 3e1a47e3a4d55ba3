package finance.calc;

import static org.junit.jupiter.api.Assertions.*;

import java.math.RoundingMode;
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

    @Test
    void noAmountsLeaveTheWholeTotal() {
        ShareAllocator a = allocate();
        assertEquals(0, a.getItemShares().length);
        assertEquals("100", a.getRemainder());
        assertEquals("100", a.getRoundedTotal());
    }

    @Test
    void allocatingAgainGivesTheSameErrors() {
        // the worked example: a share of 33, errors 5, 3 and 33, 1 left over
        ShareAllocator a = allocate("7", "10", "0.5");
        a.allocate();
        assertEquals("41", a.getRoundingError());
        assertEquals("42", a.getRoundedTotal());
    }
}
