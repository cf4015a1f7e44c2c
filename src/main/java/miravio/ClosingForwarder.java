/*
 * Relays a LotteryDialog2 window's close request to its onWindowClosing; other window events are
 * ignored.
 */
package miravio;

class ClosingForwarder extends java.awt.event.WindowAdapter {
    private final LotteryDialog2 target;

    ClosingForwarder(LotteryDialog2 target) { this.target = target; }

    public void windowClosing(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
