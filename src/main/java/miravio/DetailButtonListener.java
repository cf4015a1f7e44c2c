/*
 * Passes each action from the detail button to NumberPickDialog.onDetail on the dialog given at
 * construction, with the event unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DetailButtonListener implements ActionListener {

    private final NumberPickDialog target;

    DetailButtonListener(NumberPickDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onDetail(e);
    }
}
