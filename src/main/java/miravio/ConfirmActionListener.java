/*
 * Forwards each action event to the PlayDialog's onConfirmAction handler, using the form fixed at
 * construction.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmActionListener implements ActionListener {

    private final PlayDialog form;

    ConfirmActionListener(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onConfirmAction(e);
    }
}
