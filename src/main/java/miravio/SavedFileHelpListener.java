/*
 * Forwards every action event it receives to onHelp of the SavedFileDialog passed at construction,
 * passing the event unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SavedFileHelpListener implements ActionListener {
    private final SavedFileDialog dialog;

    SavedFileHelpListener(SavedFileDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onHelp(evt);
    }
}
