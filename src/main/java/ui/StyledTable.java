/*
 * Builds a JTable from a row array and column headers, using JTable's default model.
 */
package ui;

import javax.swing.JTable;

public class StyledTable extends JTable {

    public StyledTable(Object[][] rows, Object[] columns) {
        super(rows, columns);
    }
}
