/*
 * Listens for window events on MainFrame. Only closing and opening are overridden, so activation,
 * iconify and closed events fall to WindowAdapter's empty defaults.
 */
package miravio;

class MainFrame_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final MainFrame target;

    MainFrame_this_windowAdapter(MainFrame target) { this.target = target; }

    /**
     * Close requests call onWindowClosing; opening calls onWindowResized.
     */
    public void windowClosing(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }

    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowResized(e);
    }
}
