/*
 * Connects a ResultDialog4's window lifecycle to two of its handlers, so the dialog can react when
 * it is first shown and when the user asks to close it.
 */
package miravio;

class ResultDialog4_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final ResultDialog4 target;

    ResultDialog4_this_windowAdapter(ResultDialog4 target) { this.target = target; }

    /**
     * Close requests go to onClose and first opening to onActivate.
     */
    public void windowClosing(java.awt.event.WindowEvent e) {
        target.onClose(e);
    }

    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onActivate(e);
    }
}
