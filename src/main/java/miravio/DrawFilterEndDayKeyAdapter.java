/*
 * Sends key releases from the end-day field to DrawFilterDialog.filterEndDayKey; key presses are
 * not forwarded.
 */
package miravio;

class DrawFilterEndDayKeyAdapter extends java.awt.event.KeyAdapter {
    private final DrawFilterDialog target;

    DrawFilterEndDayKeyAdapter(DrawFilterDialog target) { this.target = target; }

    public void keyReleased(java.awt.event.KeyEvent e) {
        target.filterEndDayKey(e);
    }
}
