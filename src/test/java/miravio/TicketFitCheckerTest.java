/*
 * The test covers TicketFitChecker, whose runLengths records the runs of consecutive numbers in a
 * pool and whose coverageFlags maps run lengths sorted longest first to the eleven patterns they
 * fit. The flags helper pads the given runs to 49 entries and calls coverageFlags on a checker
 * built with an empty pool.
 */
package miravio;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class TicketFitCheckerTest {

    /** Run lengths sorted from the longest, as the filter editor hands them on. */
    private static boolean[] flags(int... runs) {
        int[] rl = new int[49];
        // The entries after the copied runs stay 0, which ends the list of runs.
        System.arraycopy(runs, 0, rl, 0, runs.length);
        return new TicketFitChecker(new int[0]).coverageFlags(rl);
    }

    private static boolean[] only(int... indexes) {
        boolean[] r = new boolean[11];
        for (int i : indexes) r[i] = true;
        return r;
    }

    @Test
    public void findsTheRunPatternsAPoolCanHold() {
        TicketFitChecker check = new TicketFitChecker(new int[] {1, 2, 5, 6, 7, 9});
        int[] expected = new int[49];
        // For the pool 1,2,5,6,7,9, each run's length sits at the position of its last number in
        // the pool: run 1-2 ends at position 1 (length 2), run 5-7 at position 4 (length 3), and
        // run 9 at position 5 (length 1).
        expected[1] = 2;
        expected[4] = 3;
        expected[5] = 1;
        assertArrayEquals(expected, check.runLengths());
        assertArrayEquals(only(0), flags(6));
        assertArrayEquals(only(4), flags(3, 3));
    }

    @Test
    public void longestRunChoosesTheFirstPatternTried() {
        // a run of 4 starts at pattern 2 (4+2); a run of 5 at pattern 1 (5+1)
        assertArrayEquals(only(2), flags(4, 2));
        // A run of 5 needs pattern 1, so pattern 0 is not marked even though 5+1 is six numbers.
        assertArrayEquals(only(1), flags(5, 1));
        // a run longer than 10 tries the six single numbers alone
        assertArrayEquals(only(10), flags(49));
    }

    @Test
    public void secondPassFillsTheRunsFromTheLast() {
        // 2,2,1,1 fits 3,2,2 only when the short runs are filled first
        assertArrayEquals(only(5, 7, 8), flags(3, 2, 2));
    }
}
