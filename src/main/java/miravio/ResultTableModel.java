/*
 * Table model over a two-dimensional array supplied by the caller, with mode choosing the header
 * set: 1 gives six columns, 2 gives two, 3 gives three, and any other mode gives no columns and
 * empty names. Cells are reported as not editable, and listener registration does nothing, so no
 * change events are sent.
 */
package miravio;

import java.util.Vector;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class ResultTableModel implements TableModel {
    /**
     * The header arrays are built once, when the class is loaded.
     */
    protected static String[] headersFull = { decrypt(""),
      decrypt(""), decrypt(""), decrypt(""), decrypt(""), decrypt("") };
  
    protected static String[] headersShort = { decrypt(""), decrypt("") };
  
    protected static String[] headersExtra = { decrypt(""), decrypt(""),
      decrypt("") };
  
    private Vector listeners = new Vector<Object>();
  
    /**
     * The caller's array is kept as given, so its changes and setValueAt writes are shared both
     * ways; every row must have at least as many entries as getColumnCount reports.
     */
    private Object[][] rows = (Object[][])null;
  
    private int mode = 0;
  
    public ResultTableModel(Object[][] rows, int mode) {
      this.rows = rows;
      this.mode = mode;
    }
  
    public Class getColumnClass(int column) {
      return getClass();
    }
  
    public int getColumnCount() {
      if (this.mode == 1)
        return headersFull.length; 
      if (this.mode == 2)
        return headersShort.length; 
      if (this.mode == 3)
        return headersExtra.length; 
      return 0;
    }
  
    public int getRowCount() {
      return this.rows.length;
    }
  
    public Object getValueAt(int row, int column) {
      return this.rows[row][column];
    }
  
    public boolean isCellEditable(int row, int column) {
      return false;
    }
  
    public void addTableModelListener(TableModelListener listener) {}
  
    public void removeTableModelListener(TableModelListener listener) {}
  
    /**
     * Writes straight into the shared array without firing any event.
     */
    public void setValueAt(Object value, int row, int column) {
      this.rows[row][column] = value;
    }
  
    public String getColumnName(int column) {
      if (this.mode == 1)
        return headersFull[column]; 
      if (this.mode == 2)
        return headersShort[column]; 
      if (this.mode == 3)
        return headersExtra[column]; 
      return "";
    }

    // Reverses the position-dependent XOR applied to embedded strings.
    private static String decrypt(String value) {
      char[] chars = value.toCharArray();
      for (int i = 0; i < chars.length; i++) {
        int key;
        // The key cycles every five positions by index.
        switch (i % 5) {
          case 0:
            key = 75;
            break;
          case 1:
            key = 54;
            break;
          case 2:
            key = 92;
            break;
          case 3:
            key = 110;
            break;
          default:
            key = 118;
            break;
        } 
        chars[i] = (char)(chars[i] ^ key);
      } 
      return new String(chars);
    }
}
