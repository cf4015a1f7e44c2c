/*
 * Routes action events from the close control to StatisticsDialog's onClose method, passing the
 * event through without filtering or stored state.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StatisticsCloseListener implements ActionListener {

    private final StatisticsDialog target;

    StatisticsCloseListener(StatisticsDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onClose(e);
    }
}
