/*
 * Sends every action event it receives, unchanged, to SearchPanel.onOpenDetail of the panel given
 * at construction.
 */
package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshButtonListener implements ActionListener {
    private final SearchPanel panel;

    RefreshButtonListener(SearchPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        panel.onOpenDetail(event);
    }
}
