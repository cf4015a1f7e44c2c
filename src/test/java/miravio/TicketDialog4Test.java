/*
 * Tests TicketDialog4.onConfirmClick with no active database connection, the shared GameState
 * counters set to 1 and the round set to 10. Every changed static is restored in finally. A
 * fifth-field value past the round is expected to block confirmation, giving result 0, while an
 * empty fifth field allows it, giving 1.
 */
package miravio;

import static org.junit.Assert.assertEquals;

import java.awt.Window;

import javax.swing.JDialog;

import org.junit.Test;

import app.dbmanager.DbSession;

public class TicketDialog4Test {

    /** Presses OK as the confirm button does and closes the message box it shows. */
    private static void confirm(TicketDialog4 dialog) throws Exception {
        // onConfirmClick may show a modal message box, so it runs on its own thread. Meanwhile
        // this thread disposes other showing JDialogs every 20 ms until it ends.
        Thread press = new Thread(() -> dialog.onConfirmClick(null));
        press.start();
        while (press.isAlive()) {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w != dialog && w.isShowing())
                    w.dispose();
            Thread.sleep(20);
        }
    }

    @Test
    public void aRefusedHitCountBlocksOnlyTheConfirmThatHoldsIt() throws Exception {
        DbSession session = GameState.dbConnection;
        // The five statics are saved in this order so that the finally block can restore each one
        // from its index.
        int[] counts = {GameState.matchCount, GameState.selectedCount, GameState.hitCount, GameState.bonusCount, GameState.round};
        try {
            GameState.dbConnection = new DbSession();               // no active connection
            GameState.matchCount = GameState.selectedCount = GameState.hitCount = GameState.bonusCount = 1;
            GameState.round = 10;
            TicketDialog4 dialog = new TicketDialog4(0, 0x7EL, false);
            dialog.fifthField.setText("11");                        // past the round: refused
            confirm(dialog);
            assertEquals(0, dialog.getResult());
            dialog.fifthField.setText("");
            dialog.repeatSpinner.setText("2");
            confirm(dialog);
            assertEquals(1, dialog.getResult());

            dialog = new TicketDialog4(0, 0x7EL, false);
            dialog.fifthField.setText("11");
            dialog.sixthField.setText("5");                         // within the round
            // On a fresh dialog, 11 in the fifth field is again expected to block confirmation and
            // give 0.
            confirm(dialog);
            assertEquals(0, dialog.getResult());
            dialog.dispose();
        } finally {
            GameState.dbConnection = session;
            GameState.matchCount = counts[0];
            GameState.selectedCount = counts[1];
            GameState.hitCount = counts[2];
            GameState.bonusCount = counts[3];
            GameState.round = counts[4];
        }
    }
}
