/*
 * Delivers each action event from its source to RecordEditDialog.onLastAction on the dialog
 * supplied when the listener is created.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LastButtonListener implements ActionListener {

    private final RecordEditDialog target;

    LastButtonListener(RecordEditDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onLastAction(e);
    }
}
