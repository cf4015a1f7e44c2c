/*
 * The test checks TicketCoverage.coverageFlags, which returns eleven flags for patterns 0..10 for
 * a pool handed in as the session id, with bit n set for number n. Each case builds that mask,
 * then compares the result with from(first), which is true from index first through 10. The
 * @Before and @After methods swap a fresh BitWriter into the shared static session and put the old
 * one back, so the ids set here do not leak into other tests.
 */
package miravio;

import static org.junit.Assert.assertArrayEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.dialogs.BitWriter;

public class TicketCoverageTest {

    private BitWriter saved;

    @Before
    public void keepSession() {
        saved = GameState.session;
        GameState.session = new BitWriter();
    }

    @After
    public void restoreSession() {
        GameState.session = saved;
    }

    /** The patterns (0..10) the pool can meet, as the neighbour filter editor asks for them. */
    private static boolean[] flags(int... pool) {
        // 1L keeps the shift in 64 bits, because numbers above 31 would overflow an int shift; for
        // example, the pool (1, 2) gives a mask of 6.
        long mask = 0;
        for (int n : pool) mask |= 1L << n;
        GameState.session.setId(mask);
        return new TicketCoverage().coverageFlags();
    }

    private static boolean[] from(int first) {
        // from(2) gives false at 0 and 1 and true from 2 to 10.
        boolean[] r = new boolean[11];
        for (int i = first; i < r.length; i++) r[i] = true;
        return r;
    }

    /**
     * The expected first pattern falls as the largest cluster grows: a largest cluster of one
     * gives 10, two gives 7, four gives 2, five gives 1, and six gives 0.
     */
    @Test
    public void largestNeighbourClusterChoosesThePatternsLeft() {
        // 1-2 side by side, 2-12 one above the other, 12-23 diagonal: a cluster of four;
        // 40 and 45 stand alone
        assertArrayEquals(from(2), flags(1, 2, 12, 23, 40, 45));
    }

    @Test
    public void neighboursStayInsideTheTicketRows() {
        // 9 and 10 end and start two rows: clusters 8-9 and 10-11 of two
        assertArrayEquals(from(7), flags(8, 9, 10, 11, 30, 45));
        // a diagonal of five
        assertArrayEquals(from(1), flags(1, 5, 16, 27, 38, 49));
        // no neighbours at all: only the six single numbers
        assertArrayEquals(from(10), flags(1, 3, 5, 21, 23, 25));
        // a pool of one number: one single
        assertArrayEquals(from(10), flags(7));
        // six in a row: every pattern
        assertArrayEquals(from(0), flags(1, 2, 3, 4, 5, 6));
    }

    @Test
    public void clustersTheWalkSplitsAreMerged() {
        // the walk closes 1,2,3,13 at 9 and starts 2,3,13,24 again at 13: one cluster of five
        assertArrayEquals(from(1), flags(1, 2, 3, 9, 13, 24));
    }
}
