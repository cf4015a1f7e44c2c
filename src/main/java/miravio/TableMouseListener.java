/*
 * Hands each mouse click on the table to HistoryDialog's onRowSelected. Presses, releases and
 * motion use MouseAdapter's empty defaults.
 */
package miravio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseListener extends MouseAdapter {
    private final HistoryDialog dialog;

    TableMouseListener(HistoryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void mouseClicked(MouseEvent evt) {
        dialog.onRowSelected(evt);
    }
}
