/*
 * Forwards key presses on one pattern field to DrawFilterDialog.handlePatternKey3; each of the six
 * pattern adapters has its own handler.
 */
package miravio;

class DrawFilterPatternThreeKeyAdapter extends java.awt.event.KeyAdapter {
    private final DrawFilterDialog target;

    DrawFilterPatternThreeKeyAdapter(DrawFilterDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.handlePatternKey3(e);
    }
}
