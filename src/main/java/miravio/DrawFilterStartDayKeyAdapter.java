/*
 * Sends key releases from the start-day field to DrawFilterDialog.filterStartDayKey; key presses
 * are not forwarded.
 */
package miravio;

class DrawFilterStartDayKeyAdapter extends java.awt.event.KeyAdapter {
    private final DrawFilterDialog target;

    DrawFilterStartDayKeyAdapter(DrawFilterDialog target) { this.target = target; }

    public void keyReleased(java.awt.event.KeyEvent e) {
        target.filterStartDayKey(e);
    }
}
