/*
 * Reads and writes DrawEntry records through the shared GameState.dbConnection session. The
 * constructor takes the active connection and, when there is one, loads every row into rows with
 * status 0. addRecord, saveRecord and removeRecord each look up the name with a prepared select
 * before inserting, updating or deleting. Results are numeric codes: 0 for no usable connection, 2
 * for a SQL error or a missing row, and 1 or −1 otherwise. SQL text is assembled from decoded
 * fragments with ? parameters, while flags is concatenated as a number.
 */
package miravio;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import app.dbmanager.DbConnection;

public class RecordStore2 {
    Vector rows = null;
    Vector items = null;
    private DbConnection connection = null;
    public RecordStore2() {
        rows = new Vector();
        items = new Vector();
        if (connect())
            loadRecords();
    }

    /**
     * Only picks up the session's active connection; it returns false and leaves connection null
     * when there is none.
     */
    public boolean connect() {
        connection = GameState.dbConnection.activeConnection;
        if (connection == null)
            return false;
        return true;
    }

    /**
     * Returns true whether or not a connection was open.
     */
    public boolean disconnect() {
        if (connection != null)
            connection.close();
        return true;
    }
    /**
     * Returns 0 if there is no connection or connect() fails, and 1 if the name already exists, in
     * which case nothing is inserted. It returns 2 on an SQLException and −1 after a successful
     * insert.
     */
    public int addRecord(DrawEntry date) {
        if(connection == null || !connection.connect())
            return 0;

        try {
            PreparedStatement select = connection.statement.getConnection().prepareStatement(decode("") + "?");
            select.setString(1, date.name);
            if(select.executeQuery().next())
            {
                return 1;
            }
            // name and value are bound as parameters, while the long flags value is written into
            // the SQL text directly.
            PreparedStatement insert = connection.statement.getConnection().prepareStatement(decode("") + "?" + decode("") + "?" + decode("") + date.flags + decode(""));
            insert.setString(1, date.name);
            insert.setString(2, date.value);
            insert.execute();
        }
        catch(SQLException e)
        {
            System.out.println(decode("") + e.getMessage());
            return 2;
        }
        return -1;
    }

    /**
     * An existing name is updated and the method returns −1; a new name is inserted and the method
     * returns 1. It returns 0 without a connection and 2 on an SQLException.
     */
    public int saveRecord(DrawEntry date) {
        if(connection == null || !connection.connect())
            return 0;
        try
        {
            PreparedStatement select = connection.statement.getConnection().prepareStatement(decode("") + "?");
            select.setString(1, date.name);
            if(select.executeQuery().next())
            {
                PreparedStatement update = connection.statement.getConnection().prepareStatement(decode("") + "?" + decode("") + date.flags + decode("") + "?");
                update.setString(1, date.value);
                update.setString(2, date.name);
                update.execute();
            }
            else
            {
                PreparedStatement insert = connection.statement.getConnection().prepareStatement(decode("") + "?" + decode("") + "?" + decode("") + date.flags + decode(""));
                insert.setString(1, date.name);
                insert.setString(2, date.value);
                insert.execute();
                return 1;
            }
        }
        catch(SQLException e)
        {
            System.out.println(decode(""));
            return 2;
        }
        return -1;
    }

    /**
     * Returns −1 after a delete, and 2 when the name is not found or the SQL fails.
     */
    public int removeRecord(String cname) {
        if(connection == null || !connection.connect())
            return 0;
        try
        {
            PreparedStatement select = connection.statement.getConnection().prepareStatement(decode("") + "?");
            select.setString(1, cname);
            if(select.executeQuery().next())
            {
                PreparedStatement delete = connection.statement.getConnection().prepareStatement(decode("") + "?");
                delete.setString(1, cname);
                delete.execute();
            } else
            {
                return 2;
            }
        }
        catch(SQLException e)
        {
            System.out.println(decode("") + e.getMessage());
            return 2;
        }
        return -1;
    }

    /**
     * Runs a decoded query on the shared statement and reads its result set, so it must run only
     * after connect() has set connection.
     */
    private void loadRecords() {
        try {
            connection.statement.execute(decode(""));

            ResultSet recs = connection.statement.getResultSet();

            while (recs.next()) {
                DrawEntry de = new DrawEntry();
                de.name = recs.getString(decode(""));
                de.value = recs.getString(decode(""));
                de.flags = recs.getLong(decode(""));
                de.status = 0;
                rows.addElement(de);
            }
            recs.close();
        } catch (SQLException e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Uses the same XOR scheme as GameState.decode but with its own key.
     */
    private static String decode(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
        {
            ac[j] ^= "\021\013\026O\017".charAt(j % "\021\013\026O\017".length());
        }
        return new String(ac);
    }
}
