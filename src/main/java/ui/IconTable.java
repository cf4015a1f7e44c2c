/*
 * Read-only table whose cells all report ImageIcon as their class, so JTable's default renderer
 * draws them as images rather than text.
 */
package ui;

import javax.swing.ImageIcon;
import javax.swing.JTable;

public class IconTable extends JTable {

    public IconTable(Object[][] icons, String[] columns) {
        super(icons, columns);
    }

    // every cell holds an icon
    public Class getColumnClass(int column) {
        return ImageIcon.class;
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
