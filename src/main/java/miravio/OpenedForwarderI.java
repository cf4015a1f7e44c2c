/*
 * Hands a StatisticsDialog window's first showing to its onWindowClosing method; no other window
 * event is handled.
 */
package miravio;

class OpenedForwarderI extends java.awt.event.WindowAdapter {
    private final StatisticsDialog target;

    OpenedForwarderI(StatisticsDialog target) { this.target = target; }

    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
