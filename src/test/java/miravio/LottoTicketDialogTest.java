/*
 * Checks that LottoTicketDialog.onSave leaves the dialog unconfirmed when the insert fails on an
 * in-memory HSQLDB database without the game tables. The shared GameState.spritePrev is swapped
 * out and restored in finally.
 */
package miravio;

import static org.junit.Assert.assertFalse;

import java.sql.DriverManager;
import java.util.Vector;

import org.junit.Test;

import app.dbmanager.DbConnection;
import app.dbmanager.DbSession;

public class LottoTicketDialogTest {

    @Test
    public void aGameWhoseInsertFailsIsNotConfirmed() throws Exception {
        DbSession previous = GameState.spritePrev;
        try {
            DbConnection db = new DbConnection();                      // a database without the game tables
            db.statement = DriverManager.getConnection("jdbc:hsqldb:mem:games", "SA", "").createStatement();
            GameState.spritePrev = new DbSession();
            GameState.spritePrev.activeConnection = db;
            Vector entries = new Vector();
            // The single entry is the bit mask 0x7E, bits 1 to 6.
            entries.add(Long.valueOf(0x7EL));
            LottoTicketDialog dialog = new LottoTicketDialog(null, "", false, "G", 6, 0, "", true,
                    new int[] {1}, new String[] {""}, entries);
            dialog.onSave(null);
            assertFalse(dialog.isConfirmed());
            dialog.dispose();
        } finally {
            GameState.spritePrev = previous;
        }
    }
}
