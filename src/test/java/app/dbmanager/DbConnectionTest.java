/*
 * Checks that closing a DbConnection that holds only a statement from an in-memory HSQLDB
 * connection also closes that underlying connection.
 */
package app.dbmanager;

import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

public class DbConnectionTest {

    @Test
    public void closingReleasesTheConnectionWithItsStatement() throws Exception {
        Connection c = DriverManager.getConnection("jdbc:hsqldb:mem:close", "SA", "");
        DbConnection db = new DbConnection();
        db.statement = c.createStatement();
        db.close();
        assertTrue(c.isClosed());
    }
}
