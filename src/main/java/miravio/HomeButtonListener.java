/*
 * Delivers each action event from its source to RecordEditDialog.onFirstAction on the dialog
 * supplied when the listener is created.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HomeButtonListener implements ActionListener {

    private final RecordEditDialog target;

    HomeButtonListener(RecordEditDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onFirstAction(e);
    }
}
