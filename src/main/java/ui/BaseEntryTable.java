/*
 * A JTable built straight from row and column arrays, adding nothing.
 */
package ui;

import javax.swing.JTable;

public class BaseEntryTable extends JTable {

    public BaseEntryTable(Object[][] rows, Object[] columns) {
        super(rows, columns);
    }
}
