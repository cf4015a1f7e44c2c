/*
 * Forwards each action event from its source to PlayDialog.onHelpAction on the form that was
 * supplied at construction.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpActionListener implements ActionListener {

    private final PlayDialog form;

    HelpActionListener(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onHelpAction(e);
    }
}
