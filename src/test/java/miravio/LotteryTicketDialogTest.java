/*
 * Tests LotteryTicketDialog, which is modal, so its constructor blocks until the dialog closes.
 * Each test therefore opens it on a background thread and polls the window list for it. The first
 * test checks how stored group lines mark row states in the columns, and the second how empty
 * ticket number and count fields are handled when no tickets are stored. GameState.session is
 * replaced with a fresh BitWriter and restored afterwards.
 */
package miravio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

import app.dialogs.BitWriter;
import app.dialogs.GroupInfo;

public class LotteryTicketDialogTest {

    /** Opens the dialog on the session as the program does (it is modal) and returns it once shown. */
    private static LotteryTicketDialog open() throws Exception {
        Thread open = new Thread(() -> new LotteryTicketDialog(GameState.session));
        open.start();
        LotteryTicketDialog dialog = null;
        // Polls every 20 ms for up to 250 rounds, about five seconds, and stops early once the
        // dialog shows or the opening thread ends.
        for (int i = 0; i < 250 && dialog == null && open.isAlive(); i++) {
            for (Window w : Window.getWindows())
                if (w instanceof LotteryTicketDialog && w.isShowing())
                    dialog = (LotteryTicketDialog) w;
            Thread.sleep(20);
        }
        assertNotNull("the dialog did not open", dialog);
        return dialog;
    }

    @Test
    public void openingWithStoredLinesMarksTheStoredRowsOfEachColumn() throws Exception {
        BitWriter saved = GameState.session;
        try {
            GameState.session = new BitWriter();
            GameState.session.setId(0x7FEL);                       // numbers 1..10
            GroupInfo group = new GroupInfo();
            group.setTickets(new long[] {0x7EL});                  // a ticket of 1..6
            group.setTicketCount(1);
            group.setValues(new byte[] {12, 0, 0, 0, 0});          // rows 2 and 3 of the first column
            GameState.session.entries.addElement(group);
            LotteryTicketDialog dialog = open();
            try {
                // The value 12 has bits 2 and 3 set, matching the two entries of 2. The second
                // column's stored value is 0, and its states are expected to stay all 0.
                assertArrayEquals(new int[] {0, 0, 2, 2, 1, 1, 1}, dialog.columns[0].states);
                assertArrayEquals(new int[7], dialog.columns[1].states);
            } finally {
                dialog.dispose();
            }
        } finally {
            GameState.session = saved;
        }
    }

    @Test
    public void withoutStoredTicketsTheEmptyNumberAndCountMeanTheFirstTicket() throws Exception {
        BitWriter saved = GameState.session;
        try {
            GameState.session = new BitWriter();
            GameState.session.setId(0x7FEL);
            LotteryTicketDialog dialog = open();
            try {
                dialog.spinner.textField.setText("1");
                // Key handling runs on the event dispatch thread through invokeAndWait, so the
                // call has finished before the assertions read the fields.
                SwingUtilities.invokeAndWait(() -> dialog.handleKeyInput(
                        new KeyEvent(dialog.spinner.textField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_1, '1')));
                assertEquals("1", dialog.countField.getText());
                dialog.spinner.textField.setText("");
                dialog.countField.setText("");
                // With both fields empty, confirming is expected to close the dialog, so
                // isDisplayable turns false.
                SwingUtilities.invokeAndWait(() -> dialog.onConfirm(null));
                assertFalse(dialog.isDisplayable());
            } finally {
                dialog.dispose();
            }
        } finally {
            GameState.session = saved;
        }
    }
}
