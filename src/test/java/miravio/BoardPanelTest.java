/*
 * Checks that BoardPanel.mark ignores an empty number string and marks bit 3 for "3" on a board
 * whose candidate mask 0x7FE sets bits 1 to 10.
 */
package miravio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.entry.FareCalculator;

public class BoardPanelTest {

    @Test
    public void anEmptyNumberMarksNothingOnABoardOfCandidates() {
        BoardPanel board = new BoardPanel(FareCalculator.economyClass, 0x7FEL, 0L, false, null, null);
        board.mark("", true);
        board.mark("3", true);
        assertEquals(1L << 3, board.getMarkedBits());
    }
}
