/*
 * Runs PatternSearcher over small pools with one or two filter entries. Each test checks the
 * checked and hit counts, the per-number counts from copyStats, the per-stage counts in
 * GameState.slots and the run history. Because the searcher reads and writes GameState statics,
 * saveState snapshots them before each test and points the file, config, session and history at
 * fresh values in a temporary folder. restoreState puts them back afterwards, so no test leaks
 * state into another.
 */
package miravio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import app.dialogs.BitWriter;
import app.dialogs.ZipRecord;

/**
 * The filter walk as DrawProgressDialog.startDraw runs it: the pool and the filter entries in
 * GameState.session, the current file in GameState.version/title, then a new PatternSearcher
 * whose counts the dialog reads when the run ends. The run that saves its combinations
 * (setSaveResults(true)) stops at once in openRecords: new RecordFile joins the folder and the
 * name with GameState.joinPath, whose separator is the system property of a hidden name. So these
 * runs are the unsaved ones the dialog starts with startDraw(false).
 */
public class PatternSearcherTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String savedTitle, savedVersion;
    private ZipRecord savedConfig;
    private BitWriter savedSession;
    private Vector savedHistory;
    private long savedStartTime;
    private int[] savedSlots;
    private int[][] savedPicks, savedTable;

    @Before
    public void saveState() {
        savedTitle = GameState.title;
        savedVersion = GameState.version;
        savedConfig = GameState.config;
        savedSession = GameState.session;
        savedHistory = GameState.history;
        savedStartTime = GameState.startTime;
        // slots is cloned and picks and table deep-copied because a run writes into these arrays.
        savedSlots = GameState.slots.clone();
        savedPicks = deepCopy(GameState.picks);
        savedTable = deepCopy(GameState.table);
        GameState.version = folder.getRoot().getPath();
        GameState.title = "combos";
        GameState.config = new ZipRecord(GameState.title);
        GameState.session = new BitWriter();
        GameState.history = new Vector();
    }

    @After
    public void restoreState() {
        GameState.title = savedTitle;
        GameState.version = savedVersion;
        GameState.config = savedConfig;
        GameState.session = savedSession;
        GameState.history = savedHistory;
        GameState.startTime = savedStartTime;
        // Saved values are written back into the existing arrays rather than replacing them, so
        // any other reference to those arrays sees the restored contents.
        System.arraycopy(savedSlots, 0, GameState.slots, 0, savedSlots.length);
        // Rows are reassigned, so picks and table get the saved row arrays back, not the ones the
        // run wrote into.
        for (int i = 0; i < savedPicks.length; i++) GameState.picks[i] = savedPicks[i];
        for (int i = 0; i < savedTable.length; i++) GameState.table[i] = savedTable[i];
    }

    private static int[][] deepCopy(int[][] a) {
        int[][] copy = new int[a.length][];
        // Each row is cloned separately because clone on an int[][] copies only the outer array.
        for (int i = 0; i < a.length; i++) copy[i] = a[i].clone();
        return copy;
    }

    private static long mask(int... numbers) {
        long m = 0;
        // Bit n stands for number n.
        for (int n : numbers) m |= 1L << n;
        return m;
    }

    /** Runs the walk as startDraw(false) does and returns the per-number rows copyStats gives. */
    private static int[][] run(PatternSearcher searcher) {
        // With saving off, the run never reaches openRecords, which the class comment explains
        // would stop it.
        searcher.setSaveResults(false);
        searcher.run();
        // 50 rows cover numbers 0 to 49; row 0 stays zero because the pools use 1 and up.
        int[][] stats = new int[50][2];
        searcher.copyStats(stats);
        return stats;
    }

    /** Rows of copyStats: number and its count for each number of the pool, zero elsewhere. */
    private static int[][] stats(int[] numbers, int[] counts) {
        int[][] rows = new int[50][2];
        // Only pool numbers get a {number, count} row; every other row stays {0, 0}.
        for (int i = 0; i < numbers.length; i++) rows[numbers[i]] = new int[] {numbers[i], counts[i]};
        return rows;
    }

    @Test
    public void filtersKeepTheCombinationsThatPassThemAll() {
        // 1..7 give 7 combinations, each leaving one number out (sum 28 - left out).
        // Parity, 3 odd numbers (bit 3): the ones leaving out 1, 3, 5 or 7 (sums 27, 25, 23, 21).
        // Sum ranges 21 and 25: leaving out 3 or 7, i.e. 1 2 4 5 6 7 and 1 2 3 4 5 6.
        GameState.session.setId(mask(1, 2, 3, 4, 5, 6, 7));
        // The entry type is the column plus 2. Value 8 sets bit 3, the option for three odd
        // numbers.
        GameState.session.putGame(GameState.colParity + 2, 8, 0, 0);
        // Two sum ranges, each covering a single value: 21 to 21 and 25 to 25.
        GameState.session.putGame(GameState.indexT + 2, 2, new int[][] {{21, 21}, {25, 25}});

        PatternSearcher searcher = new PatternSearcher();
        int[][] stats = run(searcher);

        // All 7 six-number combinations of the pool are checked, and 2 pass both filters.
        assertEquals(7, searcher.getCheckedCount());
        assertEquals(2, searcher.getHitCount());
        // 3 and 7 each appear in only one of the two survivors, because each is the number the
        // other survivor leaves out. Every other number appears in both.
        assertArrayEquals(stats(new int[] {1, 2, 3, 4, 5, 6, 7}, new int[] {2, 2, 1, 2, 2, 2, 1}), stats);
        // Each stage counts what passed it and every stage before it: parity drops 3 of 7
        // (columns 0, 1, 3 keep 4), the sum (column 10) drops 2 more, the rest pass all 2.
        // Column 2 (prime) and 15, 16 have no stage.
        int[] slots = new int[50];
        slots[0] = slots[1] = slots[3] = 4;
        for (int column : new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 17}) slots[column] = 2;
        // slots is compared whole, so any stray column count fails the test.
        assertArrayEquals(slots, GameState.slots);
    }

    @Test
    public void runScoreCountsARunThatReachesTheSixthNumber() {
        // Only score 25 (bit 1): six numbers in a row, 1..6 and 2..7. Their run ends on the sixth
        // pick, so its score comes only from closing the last run after the five gap bits.
        GameState.session.setId(mask(1, 2, 3, 4, 5, 6, 7));
        GameState.session.putGame(GameState.indexS + 2, 1, 0, 0);

        PatternSearcher searcher = new PatternSearcher();
        int[][] stats = run(searcher);

        assertEquals(2, searcher.getHitCount());
        // 1 and 7 each belong to only one of the two runs, while 2 to 6 belong to both.
        assertArrayEquals(stats(new int[] {1, 2, 3, 4, 5, 6, 7}, new int[] {1, 2, 2, 2, 2, 2, 1}), stats);
        // The run-score stage is the only one, so its slot holds the 2 hits.
        assertEquals(2, GameState.slots[GameState.indexS]);
    }

    @Test
    public void tensFilterScoresHowManyNumbersShareATen() {
        // 7 8 9 are in ten 0, 10..13 in ten 1. Leaving out 7, 8 or 9 splits 2+4 (1 + 9 = 10);
        // leaving out one of 10..13 splits 3+3 (4 + 4 = 8). Score 8 is bit 16.
        GameState.session.setId(mask(7, 8, 9, 10, 11, 12, 13));
        GameState.session.putGame(GameState.colTens + 2, 16, 0, 0);

        PatternSearcher searcher = new PatternSearcher();
        int[][] stats = run(searcher);

        assertEquals(7, searcher.getCheckedCount());
        assertEquals(4, searcher.getHitCount());
        // 7, 8 and 9 are in all four combinations that leave out one of 10 to 13. Each of 10 to 13
        // is in three of them.
        assertArrayEquals(stats(new int[] {7, 8, 9, 10, 11, 12, 13}, new int[] {4, 4, 4, 3, 3, 3, 3}), stats);
        assertEquals(4, GameState.slots[GameState.colTens]);
    }

    @Test
    public void stoppedRunLeavesNoCountsAndNoHistory() {
        GameState.session.setId(mask(1, 2, 3, 4, 5, 6, 7));
        GameState.startTime = 99;
        GameState.picks[1][0] = 5;

        PatternSearcher searcher = new PatternSearcher();
        // cancel before run stops the walk before any combination. The expected values show that
        // slots and picks are still reset (the 5 set above is gone), while history and startTime
        // are left untouched.
        searcher.cancel();
        int[][] stats = run(searcher);

        assertEquals(0, searcher.getCheckedCount());
        assertEquals(0, searcher.getHitCount());
        assertArrayEquals(new int[50][2], stats);
        assertArrayEquals(new int[50], GameState.slots);
        assertArrayEquals(new int[50][3], GameState.picks);
        assertEquals(0, GameState.history.size());
        assertEquals(99, GameState.startTime);
    }

    @Test
    public void historyKeepsTheLastTenRunsWithANewResult() {
        // A full history of ten runs, the newest with 99 combinations kept.
        for (int run = 0; run < 10; run++) {
            ZipRecord header = new ZipRecord("run" + run);
            // Sizes run from 90 to 99, so the newest run kept 99 combinations.
            header.setSize(90 + run);
            GameState.history.addElement(header);
            GameState.history.addElement(new BitWriter());
        }
        GameState.session.setId(mask(1, 2, 3, 4, 5, 6, 7));
        GameState.session.putGame(GameState.colParity + 2, 8, 0, 0);

        run(new PatternSearcher());

        // 4 kept: the oldest pair is dropped and this run is added last.
        assertEquals(20, GameState.history.size());
        // The oldest pair, run0, was dropped from the front, so run1 now leads.
        assertEquals("run1", ((ZipRecord) GameState.history.elementAt(0)).getName());
        ZipRecord header = (ZipRecord) GameState.history.elementAt(18);
        BitWriter footer = (BitWriter) GameState.history.elementAt(19);
        assertEquals(4, header.getSize());
        // The new header records method 1 and the 4 kept combinations; startTime also ends at 4.
        assertEquals(1, header.getMethod());
        assertEquals("combos", header.getName());
        assertEquals(mask(1, 2, 3, 4, 5, 6, 7), footer.getId());
        // The footer holds the session, with the same pool id and the parity value 8.
        assertEquals(8, footer.valueAt(1));
        assertEquals(4, GameState.startTime);

        // The same result again adds nothing.
        run(new PatternSearcher());
        assertEquals(20, GameState.history.size());
        // The header at index 18 still equals the one read before, so the repeated result neither
        // appended nor replaced anything.
        assertEquals(header, GameState.history.elementAt(18));
    }
}
