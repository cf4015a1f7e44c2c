/*
 * Renders table cells centered and styles each one from the per-row state held in a
 * NumberStateTable. The renderer reads model.states directly, indexed by the row the table passes
 * in, so that array needs an entry for every rendered row. Normal rows get gray text and a plain
 * font, highlighted rows a plain font, and marked rows a bold font, all at size 12.
 */
package miravio;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

class StatusCellRenderer extends DefaultTableCellRenderer {

    private final NumberStateTable model; // reference to the data model

    public StatusCellRenderer(NumberStateTable model, Color bg) {
        this.model = model;
        // DefaultTableCellRenderer keeps this colour as the background for unselected cells, while
        // selected cells still use the table's selection colour.
        this.setBackground(bg);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel cell = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        cell.setHorizontalAlignment(SwingConstants.CENTER);
        // The three checks are independent, and a row whose state matches none of them keeps the
        // font and colour the superclass set for this call.
        if (model.states[row] == NumberStateTable.getStateNormal()) {
            cell.setForeground(Color.GRAY);
            cell.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        }
        if (model.states[row] == NumberStateTable.getStateHighlight()) {
            cell.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        }
        if (model.states[row] == NumberStateTable.getStateMarked()) {
            cell.setFont(new Font(decodeString(""), Font.BOLD, 12));
        }

        return cell;
    }

    // XOR-decodes an obfuscated string literal.
    private static String decodeString(String input) {
        // Each character is XORed with one of five constants chosen by its index mod 5, so index 7
        // uses the case 2 constant. Applying the method twice returns the input.
        char[] chars = input.toCharArray();
        for(int i = 0;i<chars.length;i++){
            switch(i%5){
                case 0:
                chars[i] = (char)(chars[i] ^ 104);
                break;
                case 1:
                chars[i] = (char)(chars[i] ^ 23);
                break;
                case 2:
                chars[i] = (char)(chars[i] ^ 91);
                break;
                case 3:
                chars[i] = (char)(chars[i] ^ 1);
                break;
                case 4:
                chars[i] = (char)(chars[i] ^ 68);
                break;
            }
        }
        return new String(chars);
    }
}
