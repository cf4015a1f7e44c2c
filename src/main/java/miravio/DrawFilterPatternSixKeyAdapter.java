/*
 * Forwards key presses on one pattern field to DrawFilterDialog.handlePatternKey6; each of the six
 * pattern adapters has its own handler.
 */
package miravio;

class DrawFilterPatternSixKeyAdapter extends java.awt.event.KeyAdapter {
    private final DrawFilterDialog target;

    DrawFilterPatternSixKeyAdapter(DrawFilterDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.handlePatternKey6(e);
    }
}
