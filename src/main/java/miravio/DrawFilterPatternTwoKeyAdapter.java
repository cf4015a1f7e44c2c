/*
 * Forwards key presses on one pattern field to DrawFilterDialog.handlePatternKey2; each of the six
 * pattern adapters has its own handler.
 */
package miravio;

class DrawFilterPatternTwoKeyAdapter extends java.awt.event.KeyAdapter {
    private final DrawFilterDialog target;

    DrawFilterPatternTwoKeyAdapter(DrawFilterDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.handlePatternKey2(e);
    }
}
