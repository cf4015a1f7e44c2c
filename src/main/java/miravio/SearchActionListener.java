/*
 * Hands each action event to PlayDialog's onSearchAction method unchanged; the listener has no
 * state beyond the dialog reference.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchActionListener implements ActionListener {

    private final PlayDialog form;

    SearchActionListener(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onSearchAction(e);
    }
}
