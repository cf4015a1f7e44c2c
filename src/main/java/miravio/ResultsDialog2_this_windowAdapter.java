/*
 * Window listener that ties a ResultsDialog2 to its own open handler. The inherited WindowAdapter
 * methods leave every other window event without effect.
 */
package miravio;

class ResultsDialog2_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final ResultsDialog2 target;

    ResultsDialog2_this_windowAdapter(ResultsDialog2 target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
