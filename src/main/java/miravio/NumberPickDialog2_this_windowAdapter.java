/*
 * Ties a NumberPickDialog2 window to a handler on that dialog. AWT sends windowOpened only the
 * first time the window is shown, so the handler runs once per window.
 */
package miravio;

class NumberPickDialog2_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final NumberPickDialog2 target;

    NumberPickDialog2_this_windowAdapter(NumberPickDialog2 target) { this.target = target; }

    /**
     * Window opening calls onWindowClosing; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
