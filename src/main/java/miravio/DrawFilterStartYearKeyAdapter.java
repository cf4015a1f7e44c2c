/*
 * Sends key releases from the start-year field to DrawFilterDialog.filterStartYearKey; key presses
 * are not forwarded at all.
 */
package miravio;

class DrawFilterStartYearKeyAdapter extends java.awt.event.KeyAdapter {
    private final DrawFilterDialog target;

    DrawFilterStartYearKeyAdapter(DrawFilterDialog target) { this.target = target; }

    public void keyReleased(java.awt.event.KeyEvent e) {
        target.filterStartYearKey(e);
    }
}
