/*
 * Forwards every action event it receives to onDeleteClicked of the SavedFileDialog passed at
 * construction, passing the event unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SavedFileDeleteListener implements ActionListener {
    private final SavedFileDialog dialog;

    SavedFileDeleteListener(SavedFileDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onDeleteClicked(evt);
    }
}
