package miravio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.dialogs.BitWriter;
import app.dialogs.GroupInfo;

public class ResultCheckerTest {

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

    private static long mask(int... numbers) {
        long m = 0;
        for (int n : numbers) m |= 1L << n;
        return m;
    }

    /** showResult's computation, without its message box. */
    private static int[] recheck() throws Exception {
        Method compute = ResultChecker.class.getDeclaredMethod("computeResults");
        compute.setAccessible(true);
        return (int[]) compute.invoke(new ResultChecker());
    }

    @Test
    public void filtersAreKeptAdjustedOrRemovedForTheNewPool() throws Exception {
        // tens: 2+2+2 chosen as "largest group at least 2" (bounds 0, 2)
        GameState.session.putGame(6, 1 << 7, 0, 2);
        // units: six different units
        GameState.session.putGame(7, 1 << 10, 0, 0);
        // digit root: 2+1+1+1+1
        GameState.session.putGame(8, 1 << 9, 0, 0);

        // new pool: tens 2,2,2,1,1 allow 2+2+2, 2+2+1+1, 2+1+1+1+1; units 1 (x5) and 2 (x3)
        // cannot give six different units; digit roots 1,2,2,3,3,4,4,5 still allow 2+1+1+1+1
        GameState.session.setId(mask(1, 2, 11, 12, 21, 22, 31, 41));
        int[] results = recheck();

        int[] expected = new int[18];
        expected[4] = 1;
        expected[5] = 2;
        assertArrayEquals(expected, results);
        BitWriter s = GameState.session;
        assertEquals(mask(1, 2, 11, 12, 21, 22, 31, 41), s.getId());
        assertEquals(3, s.entries.size());
        assertEquals(8, s.typeAt(1));
        assertEquals(1 << 9, s.valueAt(1));
        // the tens entry now holds every option with a group of at least 2
        assertEquals(6, s.typeAt(2));
        assertEquals((1 << 7) | (1 << 8) | (1 << 9), s.valueAt(2));
        assertEquals(0, s.secondValueAt(2));
        assertEquals(2, s.firstValueAt(2));
    }

    @Test
    public void aFilterKeepsTheOptionsTheNewPoolStillAllows() throws Exception {
        // units: 4+2 or six different units
        GameState.session.putGame(7, (1 << 2) | (1 << 10), 0, 0);

        // units 1 (x5) and 2 (x3) still give 4+2, but not six different units
        GameState.session.setId(mask(1, 2, 11, 12, 21, 22, 31, 41));
        int[] results = recheck();

        int[] expected = new int[18];
        expected[5] = 1;
        assertArrayEquals(expected, results);
        assertEquals(7, GameState.session.typeAt(1));
        assertEquals(1 << 2, GameState.session.valueAt(1));

        // neighbours on the ticket: a group of 5 and one apart, or all six apart
        GameState.session = new BitWriter();
        GameState.session.putGame(13, (1 << 1) | (1 << 10), 0, 0);

        // no two of these numbers touch on the ticket
        GameState.session.setId(mask(1, 3, 5, 7, 9, 21, 23));
        results = recheck();

        expected = new int[18];
        expected[11] = 1;
        assertArrayEquals(expected, results);
        assertEquals(13, GameState.session.typeAt(1));
        assertEquals(1 << 10, GameState.session.valueAt(1));
    }

    @Test
    public void rangesTheNewPoolCannotReachAreDropped() throws Exception {
        // sums of six: 70-100 and 50-80 (the editor keeps ten rows)
        int[][] sums = new int[10][2];
        sums[0] = new int[] {70, 100};
        sums[1] = new int[] {50, 80};
        GameState.session.putGame(12, 2, sums);
        // gaps: 1-5 and 40-45 (five rows, -1 = empty)
        GameState.session.putGame(14, 2, new int[][] {{1, 5}, {40, 45}, {-1, -1}, {-1, -1}, {-1, -1}});

        // sums now run from 1+2+11+12+21+22 = 69 to 11+12+21+22+31+41 = 138; no gap reaches 40
        GameState.session.setId(mask(1, 2, 11, 12, 21, 22, 31, 41));
        int[] results = recheck();

        int[] expected = new int[18];
        expected[10] = 1;
        expected[12] = 1;
        assertArrayEquals(expected, results);
        int[][] keptSums = new int[10][2];
        keptSums[0] = new int[] {70, 100};
        assertEquals(1, GameState.session.getRangeInfo().count());
        assertArrayEquals(keptSums, GameState.session.getRangeInfo().counts);
        assertArrayEquals(new int[][] {{1, 5}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}},
                GameState.session.getConstraintInfo().ranges);
    }

    @Test
    public void groupLinesTheNewPoolCannotHitAreDropped() throws Exception {
        // one ticket; lines: exactly 2, exactly 5, exactly 0 numbers in common with it
        GroupInfo group = new GroupInfo();
        group.setTicketCount(1);
        group.setTickets(new long[] {mask(1, 2, 3, 20, 21, 22)});
        group.setValues(new byte[] {1 << 2, 1 << 5, 1 << 0});
        GameState.session.putGroup(group);

        // from the pool 1..8 a draw shares 1 to 3 numbers with the ticket
        GameState.session.setId(mask(1, 2, 3, 4, 5, 6, 7, 8));
        int[] results = recheck();

        int[] expected = new int[18];
        expected[17] = 1;
        assertArrayEquals(expected, results);
        GroupInfo kept = GameState.session.getTicketGroup();
        assertArrayEquals(new long[] {mask(1, 2, 3, 20, 21, 22)}, kept.getTickets());
        assertArrayEquals(new byte[] {1 << 2}, kept.getValues());
        assertEquals(1, kept.bitCount());
    }
}
