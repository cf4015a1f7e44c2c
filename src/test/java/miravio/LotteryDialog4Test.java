/*
 * Builds a LotteryDialog4 against an in-memory HSQLDB database that lacks its option table and
 * checks that the private columns field is still set. The shared GameState session and spritePrev
 * are swapped for test values and restored in finally blocks, so later tests see the originals.
 */
package miravio;

import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;
import java.sql.DriverManager;

import org.junit.Test;

import app.dbmanager.DbConnection;
import app.dbmanager.DbSession;
import app.dialogs.BitWriter;

public class LotteryDialog4Test {

    @Test
    public void theTableIsBuiltWhenTheOptionQueryFails() throws Exception {
        BitWriter session = GameState.session;
        DbSession previous = GameState.spritePrev;
        try {
            GameState.session = new BitWriter();
            // 0x7E sets bits 1 through 6.
            GameState.session.setId(0x7EL);
            DbConnection db = new DbConnection();                      // a database without the option table
            db.statement = DriverManager.getConnection("jdbc:hsqldb:mem:options", "SA", "").createStatement();
            GameState.spritePrev = new DbSession();
            GameState.spritePrev.activeConnection = db;
            LotteryDialog4 dialog = new LotteryDialog4(false, false, false);
            try {
                Field columns = LotteryDialog4.class.getDeclaredField("columns");
                columns.setAccessible(true);
                // The private field is read by reflection; a non-null value shows that
                // construction got past the failed query.
                assertNotNull(columns.get(dialog));
            } finally {
                dialog.dispose();
            }
        } finally {
            GameState.session = session;
            GameState.spritePrev = previous;
        }
    }
}
