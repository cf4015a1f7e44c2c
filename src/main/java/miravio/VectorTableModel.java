package miravio;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class VectorTableModel extends AbstractTableModel {
    private Vector rows = new Vector();
    private int columnCount = -1;

    public VectorTableModel(int _columnCount) {
        columnCount = _columnCount;
    }

    public VectorTableModel() {}

    public int getColumnCount() {
        return columnCount;
    }

    public int getRowCount() {
        return rows.size() / columnCount;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    /**
     * Return the value at aRow and aColumn
     * @param aRow int
     * @param aColumn int
     * @return Object
     */
    public Object getValueAt(int aRow, int aColumn) {
        return rows.elementAt(aRow * getColumnCount() + aColumn);
    }

    /**
     * Append a cell value to the vector
     * @param row Object
     */
    public void addRow(Object row) {
        rows.add(row);
        fireTableDataChanged();
    }

    /**
     * Set a value
     * @param value Object
     * @param aRow int
     * @param aColumn int
     */
    public void setValueAt(Object value, int aRow, int aColumn) {
        rows.setElementAt(value, aRow * getColumnCount() + aColumn);
        fireTableDataChanged();
    }

    public void refresh() {
        fireTableDataChanged();
        fireTableStructureChanged();
    }

    public Vector getRows() {
        return this.rows;
    }

    public void clearRows() {
        rows.removeAllElements();
        fireTableDataChanged();
    }
}
