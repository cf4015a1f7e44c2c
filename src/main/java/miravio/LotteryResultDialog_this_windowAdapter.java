/*
 * Binds one LotteryResultDialog at construction and overrides only the windowOpened callback,
 * passing the event object through unchanged.
 */
package miravio;

class LotteryResultDialog_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final LotteryResultDialog target;

    LotteryResultDialog_this_windowAdapter(LotteryResultDialog target) { this.target = target; }

    /**
     * Window opening calls this_windowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.this_windowOpened(e);
    }
}
