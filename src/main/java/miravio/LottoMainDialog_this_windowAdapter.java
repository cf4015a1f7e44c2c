/*
 * Relays the opening of the main dialog window to its thisWindowOpened method; the dialog
 * reference is fixed once at construction and never reassigned.
 */
package miravio;

class LottoMainDialog_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final LottoMainDialog target;

    LottoMainDialog_this_windowAdapter(LottoMainDialog target) { this.target = target; }

    /**
     * Window opening calls thisWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.thisWindowOpened(e);
    }
}
