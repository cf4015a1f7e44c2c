/*
 * Checks countCommonBits on number bitmasks: it returns how many numbers two masks share, for
 * partial, full and no overlap.
 */
package miravio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BitCounterTest {

    private static long mask(int... numbers) {
        long m = 0;
        // Bit n stands for number n, so numbers up to 63 fit in a long.
        for (int n : numbers) m |= 1L << n;
        return m;
    }

    @Test
    public void countsTheNumbersATicketSharesWithTheDraw() {
        BitCounter counter = new BitCounter();
        // 4, 5 and 6 are shared, which gives 3.
        assertEquals(3, counter.countCommonBits(mask(1, 2, 3, 4, 5, 6), mask(4, 5, 6, 7, 8, 9)));
        assertEquals(6, counter.countCommonBits(mask(1, 12, 23, 34, 45, 49), mask(1, 12, 23, 34, 45, 49)));
        assertEquals(0, counter.countCommonBits(mask(1, 2, 3), mask(4, 5, 6)));
    }
}
