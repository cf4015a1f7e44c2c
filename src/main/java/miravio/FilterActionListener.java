/*
 * Sends each action event to PlayDialog.onDetailsAction on the stored form, passing the event
 * object on unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterActionListener implements ActionListener {

    private final PlayDialog form;

    FilterActionListener(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onDetailsAction(e);
    }
}
