/*
 * Relays action events from its button to MainFrame.delimCButton_actionPerformed, keeping all the
 * handling inside the frame itself.
 */
package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_delimCButton_actionAdapter implements ActionListener {
    private final MainFrame target;

    MainFrame_delimCButton_actionAdapter(MainFrame target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        target.delimCButton_actionPerformed(event);
    }
}
