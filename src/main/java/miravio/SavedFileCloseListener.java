/*
 * Forwards every action event it receives to onClose of the SavedFileDialog passed at
 * construction, passing the event unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SavedFileCloseListener implements ActionListener {
    private final SavedFileDialog dialog;

    SavedFileCloseListener(SavedFileDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onClose(evt);
    }
}
