/*
 * Table whose header cannot be resized or reordered and is styled with the palette's header colour
 * and a bold 10-point font. The constructor keeps its own copy of the column names and then runs
 * configureTable. That step gives every column a fixed narrow width and allows selection by column
 * only.
 */
package miravio;

import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import ui.Palette;

public class EntryTable extends ui.BaseEntryTable {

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
                key = (char)36;
                break;
            case 1:
                key = (char)107;
                break;
            case 2:
                key = (char)17;
                break;
            case 3:
                key = (char)75;
                break;
            default:
                key = (char)106;
                break;
        }
        buffer[posn] = (char)(chr ^ key);
    }
    return new String(buffer);
}
    String[] headers = null;
    public EntryTable(Object[][] rows, String[] columns) {
        super(rows, columns);
        headers = new String[columns.length];
        // Copied into a new array, so configureTable's column count does not depend on the
        // caller's array afterwards.
        for (int inc = 0; inc < columns.length; inc++) headers[inc] = columns[inc];
        JTableHeader tableHeader = this.getTableHeader();
        tableHeader.setResizingAllowed(false);
        tableHeader.setReorderingAllowed(false);
        tableHeader.setBackground(Palette.headerBackground);
        tableHeader.setFont(new Font(decodeString(""), Font.BOLD, 10));
        // Ties the styled header back to this table.
        tableHeader.setTable(this);
        // A configuration failure is printed and the table stays usable with default widths.
        try {
            configureTable();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void configureTable() throws Exception {
        for (int index = 0; index < headers.length; ++index) {
            // Every column gets a preferred width of 20 pixels.
            this.getColumnModel().getColumn(index).setPreferredWidth(20);
        }
        // With auto-resize off, those widths are kept rather than stretched to fill the view.
        this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.setColumnSelectionAllowed(true);
        // With only column selection allowed, a click selects whole columns rather than cells or
        // rows.
        this.setRowSelectionAllowed(false);
    }
}
