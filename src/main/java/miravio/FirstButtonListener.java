/*
 * Sends each action event from the bound button to RecordEditDialog.onNextAction on the dialog
 * given at construction.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstButtonListener implements ActionListener {

    private final RecordEditDialog target;

    FirstButtonListener(RecordEditDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onNextAction(e);
    }
}
