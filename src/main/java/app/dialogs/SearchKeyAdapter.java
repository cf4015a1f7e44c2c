/*
 * Relays key presses on a table to SearchPanel.onTableKey; refreshTable attaches one to every
 * table it builds.
 */
package app.dialogs;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SearchKeyAdapter extends KeyAdapter {
    private final SearchPanel panel;

    SearchKeyAdapter(SearchPanel panel) {
        this.panel = panel;
    }

    public void keyPressed(KeyEvent event) {
        panel.onTableKey(event);
    }
}
