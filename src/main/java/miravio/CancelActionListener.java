/*
 * Forwards each action event to the PlayDialog's onCancelAction handler, using the form fixed at
 * construction.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener {

    private final PlayDialog form;

    CancelActionListener(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onCancelAction(e);
    }
}
