/*
 * Sorts a table by the column whose header is clicked, handing the model column to the sorter.
 */
package miravio;

import java.awt.event.InputEvent;

import javax.swing.JTable;

class TableHeaderClickForwarder extends java.awt.event.MouseAdapter {
    private final TableSorter firstSorter;
    private final javax.swing.JTable table;
    private final TableSorter sorter;

    TableHeaderClickForwarder(TableSorter firstSorter, JTable table, TableSorter sorter) { this.firstSorter = firstSorter; this.table = table; this.sorter = sorter; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        javax.swing.table.TableColumnModel colModel = table.getColumnModel();
        int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
        // The view index becomes a model index so the sort follows the data column even after
        // columns are dragged; -1 means no column was hit.
        int modelIndex = table.convertColumnIndexToModel(columnModelIndex);
        if (e.getClickCount() == 1 && modelIndex != -1) {
            // A plain click passes true, a Shift-click passes false.
            boolean descending = (e.getModifiers() & InputEvent.SHIFT_MASK) == 0;
            sorter.sortByColumnOrder(modelIndex, descending);
        }
    }
}
