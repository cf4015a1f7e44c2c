/*
 * Relays two window events of a BackupDialog: the close request goes to stopCopyOnClose, the
 * finished close to onWindowClosed.
 */
package miravio;

class ClosedClosingForwarder extends java.awt.event.WindowAdapter {
    private final BackupDialog target;

    ClosedClosingForwarder(BackupDialog target) { this.target = target; }

    public void windowClosed(java.awt.event.WindowEvent e) {
        target.onWindowClosed(e);
    }

    public void windowClosing(java.awt.event.WindowEvent e) {
        target.stopCopyOnClose(e);
    }
}
