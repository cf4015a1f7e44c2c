/*
 * Binds one LotoPlayDialog at construction and overrides only WindowAdapter's opened and closing
 * callbacks, passing each event object unchanged to that dialog. Iconify, activation and closed
 * events stay no-ops.
 */
package miravio;

class LotoPlayDialog_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final LotoPlayDialog target;

    LotoPlayDialog_this_windowAdapter(LotoPlayDialog target) { this.target = target; }

    /**
     * Opening calls onWindowClosing and a close request calls onWindowClose.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }

    public void windowClosing(java.awt.event.WindowEvent e) {
        target.onWindowClose(e);
    }
}
