/*
 * Relays action events from its radio button to MainFrame.jRadioButton15_actionPerformed, keeping
 * all the handling inside the frame.
 */
package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jRadioButton15_actionAdapter implements ActionListener {
    private final MainFrame target;

    MainFrame_jRadioButton15_actionAdapter(MainFrame target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        target.jRadioButton15_actionPerformed(event);
    }
}
