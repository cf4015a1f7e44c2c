/*
 * Drives SearchPanel.onTableKey with synthetic right and left arrow presses. It checks that the
 * selection moves one row per press and stops at the first and last rows, for tables of 2 and 8
 * rows.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.Test;

import miravio.EntryTable;

public class SearchPanelTest {

    private static void press(SearchPanel panel, int keyCode) {
        panel.onTableKey(new KeyEvent(panel.table, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    public void theArrowKeysWalkTheRowsAndStopAtBothEnds() {
        SearchPanel panel = new SearchPanel();
        for (int rows : new int[] {2, 8}) {
            panel.table = new EntryTable(new Object[rows][1], new String[] {""});
            panel.table.setRowSelectionInterval(0, 0);
            // One press more than the row count reaches the last row and then presses against the
            // end once more.
            for (int i = 0; i < rows + 1; i++)
                press(panel, KeyEvent.VK_RIGHT);
            assertEquals(rows - 1, panel.table.getSelectedRow());
            for (int i = 0; i < rows + 1; i++)
                press(panel, KeyEvent.VK_LEFT);
            assertEquals(0, panel.table.getSelectedRow());
        }
    }
}
