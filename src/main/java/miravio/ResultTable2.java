/*
 * Read-only table whose header cannot be resized or reordered and is styled with palette colours
 * and a bold 12-point font. Like ResultTable, it gives column 0 one class and all other columns a
 * second class, each loaded lazily by decoded name. Its static caches are separate from
 * ResultTable's.
 */
package miravio;

import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import ui.Palette;

public class ResultTable2 extends JTable {

    /**
     * XORs each character with one of five fixed keys, chosen by index modulo 5.
     */
    private static String decodeString(String encrypted) {
    char[] buffer = encrypted.toCharArray();
    int bufferLength = buffer.length;
    for (int index = 0; index < bufferLength; index++) {
        int posn = index;
        char chr = buffer[index];
        char key;
        switch (index % 5) {
            case 0:
                key = (char)15;
                break;
            case 1:
                key = (char)75;
                break;
            case 2:
                key = (char)45;
                break;
            case 3:
                key = (char)42;
                break;
            default:
                key = (char)53;
                break;
        }
        buffer[posn] = (char)(chr ^ key);
    }
    return new String(buffer);
}

    /**
     * Plain JTable setup: this constructor skips the header styling.
     */
    public ResultTable2() {}
    
    public ResultTable2(Object[][] rows, Object[] columns) {
        super(rows, columns);
        JTableHeader tableHeader = this.getTableHeader();
        tableHeader.setResizingAllowed(false);
        tableHeader.setReorderingAllowed(false);
        tableHeader.setBackground(Palette.headerBackground);
        // The header text uses the palette's base colour on the header background.
        tableHeader.setForeground(Palette.baseColor);
        tableHeader.setFont(new Font(decodeString(""), Font.BOLD, 12));
    }

    /**
     * Static caches shared by every ResultTable2, kept apart from ResultTable's fields of the same
     * name.
     */
    static Class otherColumnClass;
    static Class firstColumnClass;
    
    public Class getColumnClass(int c) {
        // The first call loads the class and stores it; later calls reuse the stored class.
        if (c == 0) return firstColumnClass == null ? (firstColumnClass = ResultTable2.loadClass(decodeString(""))) : firstColumnClass;
        return otherColumnClass == null ? (otherColumnClass = ResultTable2.loadClass(decodeString(""))) : otherColumnClass;
    }

    /**
     * Helper method to load class by name
     */
    static Class loadClass(String name) {
        Class clazz = null;
        try {
            clazz = Class.forName(name);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return clazz;
    }

    /**
     * No cell can be edited, whatever the data or column class.
     */
    public boolean isCellEditable(int row, int column) {
        return false;
    }

}
