/*
 * Relays only windowOpened to the RecordDetailDialog's onWindowActivated, so it runs once, when
 * the window first becomes visible.
 */
package app.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class OpenWindowAdapter extends WindowAdapter {
    private final RecordDetailDialog owner;

    OpenWindowAdapter(RecordDetailDialog owner) {
        this.owner = owner;
    }

    public void windowOpened(WindowEvent event) {
        owner.onWindowActivated(event);
    }
}
