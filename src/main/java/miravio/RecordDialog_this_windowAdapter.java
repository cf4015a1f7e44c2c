/*
 * Links a RecordDialog's window lifecycle to the dialog. windowOpened fires only on first display,
 * while windowClosing fires on each close request, before the window's close operation decides
 * whether it closes.
 */
package miravio;

class RecordDialog_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final RecordDialog target;

    RecordDialog_this_windowAdapter(RecordDialog target) { this.target = target; }

    /**
     * Opening calls onWindowOpened and a close request calls onWindowClosing.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }

    public void windowClosing(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
