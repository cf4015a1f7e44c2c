/*
 * Links a CopyDialog to its window events through a final reference, set once by the constructor,
 * and passes each event through unchanged.
 */
package miravio;

class CopyDialog_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final CopyDialog target;

    CopyDialog_this_windowAdapter(CopyDialog target) { this.target = target; }

    /**
     * Only the close request is forwarded; other window events do nothing.
     */
    public void windowClosing(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
