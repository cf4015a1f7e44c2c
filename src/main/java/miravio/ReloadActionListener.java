/*
 * Forwards each button action event unchanged to the PlayDialog's onRefreshAction handler and
 * keeps no state of its own.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionListener implements ActionListener {

    private final PlayDialog form;

    ReloadActionListener(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onRefreshAction(e);
    }
}
