/*
 * Holds a ResultDialog3 reference so the dialog's window events reach its own handler. The
 * inherited WindowAdapter methods absorb every other window event.
 */
package miravio;

class ResultDialog3_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final ResultDialog3 target;

    ResultDialog3_this_windowAdapter(ResultDialog3 target) { this.target = target; }

    /**
     * Window opening calls onWindowClosing; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
