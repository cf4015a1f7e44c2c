/*
 * The test puts a fixture into the shared static GameState.session and GameState.slots, then
 * builds a ResultDialog2 and reads its private prizeFlags by reflection to check chosen rows. The
 * original session and slots are put back in the finally blocks so later tests see the state they
 * expect.
 */
package miravio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

import app.dialogs.BitWriter;

public class ResultDialog2Test {

    @Test
    public void eachFilterMarksItsOwnKindWithTheCombinationsItRemoved() throws Exception {
        // The slots array is written in place below, so a clone is kept; assigning the clone back
        // undoes those writes.
        BitWriter saved = GameState.session;
        int[] savedSlots = GameState.slots.clone();
        try {
            GameState.session = new BitWriter();
            GameState.session.setId(0x7FEL);                           // numbers 1..10
            GameState.session.putGame(2, 1 << 3, 0, 0);                // parity (kind 2), option 3
            GameState.session.putGame(12, 1, new int[][] {{21, 40}});  // sums (kind 12): a range entry
            GameState.slots[0] = 30;
            GameState.slots[10] = 12;
            ResultDialog2 dialog = new ResultDialog2();
            try {
                Field field = ResultDialog2.class.getDeclaredField("prizeFlags");
                field.setAccessible(true);
                int[][] flags = (int[][]) field.get(dialog);
                // Row 0 is expected to hold its own index, the 30 set in slots[0], and a 1 mark,
                // and row 10 likewise holds 10, the 12 set in slots[10], and 1.
                assertArrayEquals(new int[] {0, 30, 1}, flags[0]);
                assertArrayEquals(new int[] {10, 12, 1}, flags[10]);
                // the parity entry's option mask is no category
                assertEquals(0, flags[6][2]);
            } finally {
                // Disposed in finally so the dialog window is released even when an assertion
                // fails.
                dialog.dispose();
            }
        } finally {
            GameState.session = saved;
            GameState.slots = savedSlots;
        }
    }
}
