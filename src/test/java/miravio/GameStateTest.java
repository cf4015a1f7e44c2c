/*
 * Checks rows of GameState.table after initTables. Each row is indexed by number and holds that
 * number's nine properties in the column order listed below.
 */
package miravio;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class GameStateTest {

    /** Columns: parity, high, prime, special, tens, units, digit root, group, diagonal. */
    @Test
    public void numberTablesHoldEachNumbersProperties() {
        // initTables fills the static table the assertions read, so it must run first.
        GameState.initTables();
        int[][] t = GameState.table;
        // 1 and 25 count as not prime (1), 2 and 19 as prime (0); the border of the ticket
        // (1-9, 10, 19, 40-49, ...) is not special
        assertArrayEquals(new int[] {1, 0, 1, 0, 0, 1, 1, 0, 8}, t[1]);
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 2, 2, 1, 7}, t[2]);
        assertArrayEquals(new int[] {1, 0, 0, 0, 1, 9, 1, 9, 1}, t[19]);
        // high starts at 26; the digit root of 19 is 1 (10 -> 1), of 49 is 4 (13 -> 4)
        assertArrayEquals(new int[] {1, 0, 1, 1, 2, 5, 7, 6, 6}, t[25]);
        assertArrayEquals(new int[] {0, 1, 1, 1, 2, 6, 8, 7, 5}, t[26]);
        assertArrayEquals(new int[] {0, 1, 1, 0, 4, 0, 4, 3, 13}, t[40]);
        // For 49, tens is 4 and units is 9.
        assertArrayEquals(new int[] {1, 1, 1, 0, 4, 9, 4, 12, 4}, t[49]);
    }
}
