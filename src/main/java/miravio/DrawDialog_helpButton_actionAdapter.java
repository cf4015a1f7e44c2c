/*
 * Wires DrawDialog's help button: each action event goes unchanged to onHelp on the dialog stored
 * at construction.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DrawDialog_helpButton_actionAdapter implements ActionListener {
    private final DrawDialog dialog;

    DrawDialog_helpButton_actionAdapter(DrawDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onHelp(evt);
    }
}
