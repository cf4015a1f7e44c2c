/*
 * Forwards key presses, not releases, on the first flag field to
 * DrawFilterDialog.handleFlagKeyOne.
 */
package miravio;

class DrawFilterFlagOneKeyAdapter extends java.awt.event.KeyAdapter {
    private final DrawFilterDialog target;

    DrawFilterFlagOneKeyAdapter(DrawFilterDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.handleFlagKeyOne(e);
    }
}
