/*
 * Table cell renderer that keeps the default label rendering but paints every cell with one fixed
 * background colour supplied at construction.
 */
package miravio;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ColoredCellRenderer extends DefaultTableCellRenderer {

    private int modelColumn = 0;
    private Color background = null;

    public ColoredCellRenderer(int col, Color c, JTable table) {
        super();
        this.modelColumn = col;
        this.background = c;
    }
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel l = (JLabel)super.getTableCellRendererComponent(table, value,
                isSelected, hasFocus, row, column);
        // This runs after the superclass call, so it replaces whatever background the default
        // rendering picked, including the selection colour for selected cells.
        l.setBackground(this.background);
        return l;
    }
}
