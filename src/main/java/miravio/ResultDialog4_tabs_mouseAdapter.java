/*
 * Routes mouse activity on the tab component to ResultDialog4's onMouse handler. The dialog
 * reference is fixed at construction.
 */
package miravio;

/**
 * Only clicks reach the dialog; presses and releases are ignored here.
 */
class ResultDialog4_tabs_mouseAdapter extends java.awt.event.MouseAdapter {
    private final ResultDialog4 target;

    ResultDialog4_tabs_mouseAdapter(ResultDialog4 target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        target.onMouse(e);
    }
}
