/*
 * Forwards action events from the OK control to ResultDialog4's onOk method, passing the event
 * unchanged and keeping no state.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultDialog4_okButton_actionAdapter implements ActionListener {

    private final ResultDialog4 target;

    ResultDialog4_okButton_actionAdapter(ResultDialog4 target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onOk(e);
    }
}
