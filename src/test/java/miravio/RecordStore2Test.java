/*
 * Checks that the add, save and remove calls of RecordStore2 each return 0 when
 * GameState.dbConnection is a fresh DbSession with no active connection. The previous session is
 * restored in finally.
 */
package miravio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.dbmanager.DbSession;

public class RecordStore2Test {

    @Test
    public void withoutAnActiveConnectionChangesAreRefused() {
        DbSession session = GameState.dbConnection;
        try {
            GameState.dbConnection = new DbSession();
            RecordStore2 store = new RecordStore2();
            assertEquals(0, store.addRecord(new DrawEntry()));
            assertEquals(0, store.saveRecord(new DrawEntry()));
            assertEquals(0, store.removeRecord(""));
        } finally {
            GameState.dbConnection = session;
        }
    }
}
