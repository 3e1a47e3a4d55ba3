package finance.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Dividing money: splits the total equally over the groups, then splits each group's share in whole
 * amounts over its persons, and works out what is left over between groups and between persons.
 */
public final class ShareAllocator {
    private ArrayList personCounts = new ArrayList();
    private BigDecimal total;
    private BigDecimal totalRemainder;
    private BigDecimal remainderBetweenGroups;
    private BigDecimal remainderBetweenPersons;
    private BigDecimal groupShare;
    private int scale;
    private BigDecimal[] persons;
    private BigDecimal[] personAmounts;
    private BigDecimal[] allocated;
    private BigDecimal[] groupRemainders;
    private RoundingMode roundingMode = RoundingMode.HALF_EVEN;

    public ShareAllocator() {
        scale = 0;
        total = new BigDecimal("0");
        totalRemainder = new BigDecimal("0");
        remainderBetweenGroups = new BigDecimal("0");
        remainderBetweenPersons = new BigDecimal("0");
    }

    public final void addGroup(String persons) {
        try {
            personCounts.add(new BigDecimal(persons));
        } catch (Exception e) {
            // An unparseable count is kept as 1, so it still counts towards the number of groups.
            personCounts.add(new BigDecimal("1"));
        }
    }

    public final void clearGroups() {
        personCounts.clear();
    }

    public final void allocate() {
        int i;
        try {
            // Each allocation sums its own group remainders.
            remainderBetweenPersons = new BigDecimal("0");
            persons = new BigDecimal[personCounts.size()];
            personAmounts = new BigDecimal[personCounts.size()];
            allocated = new BigDecimal[personCounts.size()];
            groupRemainders = new BigDecimal[personCounts.size()];
            // With no groups, the groupShare is 0, which avoids dividing by zero.
            if (personCounts.size() == 0) {
                groupShare = new BigDecimal("0");
            } else {
                groupShare = total.divide(new BigDecimal(personCounts.size()), 200,
                        roundingMode);
            }
            groupShare = groupShare.setScale(scale, RoundingMode.FLOOR);
            groupShare = DecimalMathKt.floor(groupShare);
            for (i = 0; i < personCounts.size(); i++) {
                persons[i] = (BigDecimal) personCounts.get(i);
                // Person counts are floored to whole numbers, so any value below 1 becomes 0 and
                // its whole groupShare is left over.
                persons[i] = persons[i].setScale(0, RoundingMode.FLOOR);
                persons[i] = DecimalMathKt.floor(persons[i]);
                if ((persons[i].compareTo(new BigDecimal("0")) == 0)) {
                    personAmounts[i] = new BigDecimal("0");
                } else {
                    // Example at scale 0: total 100 over the person counts 7, 10 and 0.5 gives a
                    // groupShare of 33. The person amounts are 4, 3 and 0, allocated 28, 30 and 0,
                    // and the group remainders 5, 3 and 33.
                    personAmounts[i] = groupShare.divide(persons[i], 200, roundingMode);
                }
                personAmounts[i] = DecimalMathKt.floor(personAmounts[i]);
                personAmounts[i] = personAmounts[i].setScale(scale, RoundingMode.FLOOR);
                allocated[i] = personAmounts[i].multiply(persons[i]);
                groupRemainders[i] = groupShare.subtract(allocated[i]);
                groupRemainders[i] = groupRemainders[i].setScale(scale, RoundingMode.FLOOR);
                groupRemainders[i] = DecimalMathKt.floor(groupRemainders[i]);
                remainderBetweenPersons = remainderBetweenPersons.add(groupRemainders[i]);
            }
            // Example continued: 100 - 33 * 3 leaves a remainderBetweenGroups of 1, and
            // totalRemainder is 1 + 41 = 42.
            remainderBetweenGroups = total.subtract(groupShare.multiply(new BigDecimal(personCounts.size())));
            remainderBetweenGroups = remainderBetweenGroups.stripTrailingZeros();
            remainderBetweenGroups = remainderBetweenGroups.setScale(scale, roundingMode);
            totalRemainder = remainderBetweenGroups.add(remainderBetweenPersons);
            remainderBetweenPersons = remainderBetweenPersons.stripTrailingZeros();
            totalRemainder = totalRemainder.stripTrailingZeros();
            remainderBetweenPersons = remainderBetweenPersons.setScale(scale, roundingMode);
            totalRemainder = totalRemainder.setScale(scale, roundingMode);
        } catch (Exception e) {
        }
    }

    public final void setRoundingMode(RoundingMode roundingMode) {
        this.roundingMode = roundingMode;
    }

    public final void setScale(int scale) {
        try {
            this.scale = scale;
        } catch (Exception e) {
            this.scale = 0;
        }
    }

    public final void setTotal(String total) {
        try {
            this.total = new BigDecimal(total);
        } catch (Exception e) {
            this.total = new BigDecimal("0");
        }
    }

    public final int getGroupCount() {
        return personCounts.size();
    }

    public final String getTotalRemainder() {
        return totalRemainder.toString();
    }

    public final String getRemainderBetweenGroups() {
        return remainderBetweenGroups.toString();
    }

    public final String getRemainderBetweenPersons() {
        return remainderBetweenPersons.toString();
    }

    public final BigDecimal[] getPersons() {
        return persons;
    }

    public final BigDecimal[] getPersonAmounts() {
        return personAmounts;
    }

    public final BigDecimal[] getAllocated() {
        return allocated;
    }

    public final BigDecimal[] getGroupRemainders() {
        return groupRemainders;
    }
}
