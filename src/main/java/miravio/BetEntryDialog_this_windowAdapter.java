/*
 * Hooks a BetEntryDialog into window events through a final reference, set once by the
 * constructor, and passes each event through unchanged.
 */
package miravio;

class BetEntryDialog_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final BetEntryDialog target;

    BetEntryDialog_this_windowAdapter(BetEntryDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
