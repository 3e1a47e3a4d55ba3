/*
 * Splits a total of 100 into equal group shares and each group's share among its persons, in whole
 * numbers, and checks what is left between groups, between persons and in all.
 */
package finance.calc;

import static org.junit.jupiter.api.Assertions.*;

import java.math.RoundingMode;
import org.junit.jupiter.api.Test;

class ShareAllocatorTest {

    private static ShareAllocator allocate(String... personCounts) {
        ShareAllocator a = new ShareAllocator();
        a.setTotal("100");
        a.setScale(0);
        a.setRoundingMode(RoundingMode.HALF_EVEN);
        for (String persons : personCounts) {
            a.addGroup(persons);
        }
        a.allocate();
        return a;
    }

    @Test
    void noGroupsLeaveTheWholeTotal() {
        ShareAllocator a = allocate();
        assertEquals(0, a.getPersonAmounts().length);
        // With no groups nothing is handed out, so both remainders are the whole 100.
        assertEquals("100", a.getRemainderBetweenGroups());
        assertEquals("100", a.getTotalRemainder());
    }

    @Test
    void allocatingAgainGivesTheSameRemainders() {
        // the worked example: a group share of 33, group remainders 5, 3 and 33, 1 left over
        ShareAllocator a = allocate("7", "10", "0.5");
        // A second allocate must not add to the first run's sums: 5 + 3 + 33 = 41 between persons,
        // plus 1 between groups, makes 42.
        a.allocate();
        assertEquals("41", a.getRemainderBetweenPersons());
        assertEquals("42", a.getTotalRemainder());
    }
}
