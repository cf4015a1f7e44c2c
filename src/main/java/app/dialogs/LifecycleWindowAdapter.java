/*
 * Relays a RecordDialog's window events: opening calls onWindowActivated, and closing calls
 * onWindowClosing.
 */
package app.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class LifecycleWindowAdapter extends WindowAdapter {
    private final RecordDialog owner;

    LifecycleWindowAdapter(RecordDialog owner) {
        this.owner = owner;
    }

    public void windowOpened(WindowEvent event) {
        owner.onWindowActivated(event);
    }

    public void windowClosing(WindowEvent event) {
        owner.onWindowClosing(event);
    }
}
