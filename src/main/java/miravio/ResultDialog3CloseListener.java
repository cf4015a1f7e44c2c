/*
 * Routes each action event from a close control straight to ResultDialog3's onClose method, with
 * no filtering and no state.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultDialog3CloseListener implements ActionListener {

    private final ResultDialog3 target;

    ResultDialog3CloseListener(ResultDialog3 target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onClose(e);
    }
}
