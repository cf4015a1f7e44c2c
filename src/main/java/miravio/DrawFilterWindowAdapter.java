/*
 * Attaches to a DrawFilterDialog window so that its onWindowOpened runs when AWT first shows the
 * window; the adapter holds only that reference.
 */
package miravio;

class DrawFilterWindowAdapter extends java.awt.event.WindowAdapter {
    private final DrawFilterDialog target;

    DrawFilterWindowAdapter(DrawFilterDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
