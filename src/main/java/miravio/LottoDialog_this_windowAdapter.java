/*
 * Binds one LottoDialog and overrides only WindowAdapter's opened and closing callbacks, handing
 * each event unchanged to that dialog. Other window events stay no-ops.
 */
package miravio;

class LottoDialog_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final LottoDialog target;

    LottoDialog_this_windowAdapter(LottoDialog target) { this.target = target; }

    /**
     * Opening moves focus via focusFirstField; close requests call onWindowClosing.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.focusFirstField(e);
    }

    public void windowClosing(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
