/*
 * Tests two pick dialogs against a shared pool of eight numbers, which is installed in
 * GameState.session before each test and restored after it. NumberPickDialog2.validateAll is
 * expected to reject overlapping gap ranges. The first spinner of NumberPickDialog3 is expected to
 * take its lower limit from the tens of the pool.
 */
package miravio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.dialogs.BitWriter;
import ui.NumberSpinner;

public class NumberPickDialogTest {

    private BitWriter saved;

    @Before
    public void keepSession() {
        // The previous session is kept so that restoreSession can put it back even if a test
        // fails.
        saved = GameState.session;
        GameState.session = new BitWriter();
        // pool 1, 2, 11, 12, 21, 22, 31, 41
        GameState.session.setId((1L << 1) | (1L << 2) | (1L << 11) | (1L << 12) | (1L << 21) | (1L << 22)
                | (1L << 31) | (1L << 41));
    }

    @After
    public void restoreSession() {
        GameState.session = saved;
    }

    @Test
    public void overlappingGapRangesAreRefused() {
        NumberPickDialog2 dialog = new NumberPickDialog2();
        try {
            dialog.fields[0][0].setText("1");
            dialog.fields[0][1].setText("5");
            dialog.fields[1][0].setText("3");
            dialog.fields[1][1].setText("8");
            // The ranges 1–5 and 3–8 overlap at 3 to 5; moving the second range to start at 6
            // removes the overlap, and validation passes.
            assertFalse(dialog.validateAll());
            dialog.fields[1][0].setText("6");
            assertTrue(dialog.validateAll());
        } finally {
            dialog.dispose();
        }
    }

    @Test
    public void theLargestGroupCannotBeSetBelowTheSmallestTheTensAllow() throws Exception {
        // tens 0, 1 and 2 twice, 3 and 4 once: no six different tens, so a largest group of 2 at least
        NumberPickDialog3 dialog = new NumberPickDialog3((java.awt.Frame) null, "", false, "", "", GameState.colTens);
        try {
            Field first = NumberPickDialog3.class.getDeclaredField("firstField");
            first.setAccessible(true);
            assertEquals(2, ((NumberSpinner) first.get(dialog)).lowerLimit);
        } finally {
            dialog.dispose();
        }
    }
}
