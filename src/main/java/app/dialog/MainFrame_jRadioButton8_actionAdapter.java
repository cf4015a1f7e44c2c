/*
 * Relays action events from its radio button to MainFrame.jRadioButton8_actionPerformed, keeping
 * all the handling inside the frame.
 */
package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jRadioButton8_actionAdapter implements ActionListener {
    private final MainFrame target;

    MainFrame_jRadioButton8_actionAdapter(MainFrame target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        target.jRadioButton8_actionPerformed(event);
    }
}
