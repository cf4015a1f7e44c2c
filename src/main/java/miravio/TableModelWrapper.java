/*
 * Table model that passes every read, write and metadata call to an inner model. It also listens
 * to that model and re-fires each change to its own listeners, so views attached to the wrapper
 * follow the inner data. setModel must be called before any delegating method except the row and
 * column counts, which report 0 while no model is set.
 */
package miravio;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class TableModelWrapper extends AbstractTableModel
    implements TableModelListener {
  protected TableModel model;

  public TableModel getModel() {
    return model;
  }

  public void setModel(TableModel model) {
    this.model = model;
    // Registering here lets changes in the inner model reach the wrapper's views.
    model.addTableModelListener(this);
  }

  /**
   * A null model here throws NullPointerException; unlike the counts, this method has no guard.
   */
  public Object getValueAt(int row, int column) {
    return model.getValueAt(row, column);
  }

  public void setValueAt(Object value, int row, int column) {
    model.setValueAt(value, row, column);
  }

  public int getRowCount() {
    return (model == null) ? 0 : model.getRowCount();
  }

  public int getColumnCount() {
    return (model == null) ? 0 : model.getColumnCount();
  }

  public String getColumnName(int column) {
    return model.getColumnName(column);
  }

  public Class getColumnClass(int column) {
    return model.getColumnClass(column);
  }

  public boolean isCellEditable(int row, int column) {
    return model.isCellEditable(row, column);
  }

  public void tableChanged(TableModelEvent evt) {
    // The event is passed on unchanged, so its source is still the inner model.
    fireTableChanged(evt);
  }
}
