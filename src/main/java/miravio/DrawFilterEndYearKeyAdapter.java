/*
 * Sends key releases from the end-year field to DrawFilterDialog.filterEndYearKey; key presses are
 * not forwarded.
 */
package miravio;

class DrawFilterEndYearKeyAdapter extends java.awt.event.KeyAdapter {
    private final DrawFilterDialog target;

    DrawFilterEndYearKeyAdapter(DrawFilterDialog target) { this.target = target; }

    public void keyReleased(java.awt.event.KeyEvent e) {
        target.filterEndYearKey(e);
    }
}
