/*
 * Forwards key presses on one pattern field to DrawFilterDialog.handlePatternKey4; each of the six
 * pattern adapters has its own handler.
 */
package miravio;

class DrawFilterPatternFourKeyAdapter extends java.awt.event.KeyAdapter {
    private final DrawFilterDialog target;

    DrawFilterPatternFourKeyAdapter(DrawFilterDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.handlePatternKey4(e);
    }
}
