/*
 * Calls LotoPlayDialog's onPageKey after each key release in the attached field.
 */
package miravio;

class PageFieldKeyListener extends java.awt.event.KeyAdapter {
    private final LotoPlayDialog target;

    PageFieldKeyListener(LotoPlayDialog target) { this.target = target; }

    public void keyReleased(java.awt.event.KeyEvent e) {
        target.onPageKey(e);
    }
}
