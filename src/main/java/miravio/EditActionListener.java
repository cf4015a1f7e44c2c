/*
 * Routes each action from the edit control to PlayDialog.onEditAction on the stored form, passing
 * the event unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionListener implements ActionListener {

    private final PlayDialog form;

    EditActionListener(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onEditAction(e);
    }
}
