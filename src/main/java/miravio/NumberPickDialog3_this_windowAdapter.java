/*
 * Ties a NumberPickDialog3 window to its onWindowOpened handler. AWT sends windowOpened only the
 * first time the window is shown, so the handler runs once.
 */
package miravio;

class NumberPickDialog3_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final NumberPickDialog3 target;

    NumberPickDialog3_this_windowAdapter(NumberPickDialog3 target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
