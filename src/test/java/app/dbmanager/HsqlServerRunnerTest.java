/*
 * Starts HsqlServerRunner with a free port and a temporary database path. It then checks over JDBC
 * that the server answers a query on that port and leaves a properties file next to the path.
 */
package app.dbmanager;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

public class HsqlServerRunnerTest {

    @Test
    public void servesTheDatabaseAtThePortAndPathItIsGiven() throws Exception {
        int port;
        // Binding port 0 lets the operating system choose a free port. The socket is closed before
        // the server binds the same port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        File dir = Files.createTempDirectory("db").toFile();
        // Only index 1 (the port) and index 3 (the database path) carry values; the other eight
        // arguments are empty.
        String[] args = {"", Integer.toString(port), "", new File(dir, "loto").getPath(), "", "", "", "", "", ""};
        new HsqlServerRunner(args).run();

        try (Connection c = DriverManager.getConnection("jdbc:hsqldb:hsql://localhost:" + port + "/", "SA", "")) {
            ResultSet rs = c.createStatement().executeQuery("VALUES 1");
            rs.next();
            assertEquals(1, rs.getInt(1));
            // SHUTDOWN closes the database before the properties file is checked.
            c.createStatement().execute("SHUTDOWN");
        }
        assertEquals(true, new File(dir, "loto.properties").exists());
    }
}
