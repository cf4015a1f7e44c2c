/*
 * Binds DrawProgressDialog's own window to the dialog and reacts only to opening and to close
 * requests. Resizing, focus and all other window events are left unhandled.
 */
package miravio;

/**
 * Opening goes through a static helper; closing calls the dialog's instance method.
 */
class DrawProgressDialog_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final DrawProgressDialog target;

    DrawProgressDialog_this_windowAdapter(DrawProgressDialog target) { this.target = target; }

    public void windowOpened(java.awt.event.WindowEvent e) {
        DrawProgressDialog.forwardWindowOpened(target, e);
    }

    public void windowClosing(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
