package miravio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Window;

import org.junit.Test;

import app.dialogs.BitWriter;
import app.dialogs.GroupInfo;

public class LotteryTicketDialogTest {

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
            Thread open = new Thread(() -> new LotteryTicketDialog(GameState.session));
            open.start();
            LotteryTicketDialog dialog = null;
            for (int i = 0; i < 250 && dialog == null && open.isAlive(); i++) {
                for (Window w : Window.getWindows())
                    if (w instanceof LotteryTicketDialog && w.isShowing())
                        dialog = (LotteryTicketDialog) w;
                Thread.sleep(20);
            }
            assertNotNull("the dialog did not open", dialog);
            try {
                assertArrayEquals(new int[] {0, 0, 2, 2, 1, 1, 1}, dialog.columns[0].states);
                assertArrayEquals(new int[7], dialog.columns[1].states);
            } finally {
                dialog.dispose();
            }
        } finally {
            GameState.session = saved;
        }
    }
}
