/*
 * Forwards key presses on one pattern field to DrawFilterDialog.handlePatternKey1; each of the six
 * pattern adapters has its own handler.
 */
package miravio;

class DrawFilterPatternOneKeyAdapter extends java.awt.event.KeyAdapter {
    private final DrawFilterDialog target;

    DrawFilterPatternOneKeyAdapter(DrawFilterDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.handlePatternKey1(e);
    }
}
