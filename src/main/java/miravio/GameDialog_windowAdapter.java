/*
 * Binds one GameDialog at construction and overrides only WindowAdapter's opened callback, so that
 * dialog's onWindowOpened gets the event object unchanged.
 */
package miravio;

class GameDialog_windowAdapter extends java.awt.event.WindowAdapter {
    private final GameDialog target;

    GameDialog_windowAdapter(GameDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
