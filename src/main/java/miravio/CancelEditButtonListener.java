/*
 * Forwards each action event to the RecordEditDialog's onCancelEditAction. The target is fixed at
 * construction and never replaced.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelEditButtonListener implements ActionListener {

    private final RecordEditDialog target;

    CancelEditButtonListener(RecordEditDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onCancelEditAction(e);
    }
}
