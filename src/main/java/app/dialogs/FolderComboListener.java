/*
 * Sends every action event it receives, unchanged, to SearchPanel.onRefresh of the panel given at
 * construction.
 */
package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FolderComboListener implements ActionListener {
    private final SearchPanel panel;

    FolderComboListener(SearchPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        panel.onRefresh(event);
    }
}
