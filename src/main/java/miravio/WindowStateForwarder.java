/*
 * Relays a LotteryDialog3 window's opening, close request and finished close to the dialog's
 * handler of the same name.
 */
package miravio;

class WindowStateForwarder extends java.awt.event.WindowAdapter {
    private final LotteryDialog3 target;

    WindowStateForwarder(LotteryDialog3 target) { this.target = target; }

    public void windowClosed(java.awt.event.WindowEvent e) { target.onWindowClosed(e); }
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
    public void windowClosing(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
