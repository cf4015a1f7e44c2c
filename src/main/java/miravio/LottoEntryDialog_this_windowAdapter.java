/*
 * Forwards only the window-opened event to this_windowOpened on the dialog; closing, activation
 * and other callbacks stay as empty WindowAdapter defaults.
 */
package miravio;

class LottoEntryDialog_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final LottoEntryDialog target;

    LottoEntryDialog_this_windowAdapter(LottoEntryDialog target) { this.target = target; }

    /**
     * Window opening calls a; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.this_windowOpened(e);
    }
}
