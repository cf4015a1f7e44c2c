/*
 * Relays a DrawDialog window's first showing to its onWindowOpened; other window events do
 * nothing.
 */
package miravio;

class OpenedForwarder extends java.awt.event.WindowAdapter {
    private final DrawDialog target;

    OpenedForwarder(DrawDialog target) {
        this.target = target;
    }

    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
