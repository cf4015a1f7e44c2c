/*
 * Forwards each details-button action to ResultsDialog.onDetailsClick on the dialog captured at
 * construction; the listener holds no other state.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DetailsButtonListener implements ActionListener {
    private final ResultsDialog dialog;

    DetailsButtonListener(ResultsDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onDetailsClick(evt);
    }
}
