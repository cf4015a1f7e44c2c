/*
 * Listens for window events on a ResultDialog2 and routes them through ResultDialog2's static
 * handler, passing the stored dialog explicitly instead of calling an instance method.
 */
package miravio;

class ResultDialog2_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final ResultDialog2 target;

    ResultDialog2_this_windowAdapter(ResultDialog2 target) { this.target = target; }

    /**
     * Window opening calls the static handleWindowEvent helper; nothing else is forwarded.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        ResultDialog2.handleWindowEvent(target, e);
    }
}
