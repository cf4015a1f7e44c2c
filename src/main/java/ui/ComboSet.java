/*
 * Loads one page of rows from a fixed SQL query run on DbSession's default statement; the whole
 * query runs again on every fetch.
 */
package ui;

import java.sql.ResultSet;
import java.sql.SQLException;

import app.dbmanager.DbSession;

public class ComboSet {

    private String query;

    public ComboSet(String query, int mode) {
        this.query = query;
    }

    // rows offset .. offset + count - 1 of the query on the default connection; rows past the end stay null
    public Object[][] fetchPage(int count, int offset) {
        Object[][] rows = null;
        try {
            ResultSet resultSet = DbSession.defaultConnection.statement.executeQuery(query);
            int columns = resultSet.getMetaData().getColumnCount();
            rows = new Object[count][columns];
            int row = 0;
            // Rows before offset are read and skipped; with offset 10 and count 5, rows 10 to 14
            // fill slots 0 to 4.
            while (row < offset + count && resultSet.next()) {
                if (row >= offset) {
                    for (int column = 0; column < columns; column++) {
                        rows[row - offset][column] = resultSet.getObject(column + 1);
                    }
                }
                row++;
            }
            resultSet.close();
        } catch (SQLException e) {
            // On a SQL error the result is null, or partly filled if the error came after the
            // array was made.
            e.printStackTrace();
        }
        return rows;
    }
}
