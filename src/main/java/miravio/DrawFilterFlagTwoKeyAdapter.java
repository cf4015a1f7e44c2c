/*
 * Forwards key presses, not releases, on the second flag field to
 * DrawFilterDialog.handleFlagKeyTwo.
 */
package miravio;

class DrawFilterFlagTwoKeyAdapter extends java.awt.event.KeyAdapter {
    private final DrawFilterDialog target;

    DrawFilterFlagTwoKeyAdapter(DrawFilterDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.handleFlagKeyTwo(e);
    }
}
