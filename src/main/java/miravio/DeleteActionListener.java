/*
 * Routes each action from the delete control to PlayDialog.onClearAction on the stored form,
 * passing the event unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteActionListener implements ActionListener {

    private final PlayDialog form;

    DeleteActionListener(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onClearAction(e);
    }
}
