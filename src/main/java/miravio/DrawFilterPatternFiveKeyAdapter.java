/*
 * Forwards key presses on one pattern field to DrawFilterDialog.handlePatternKey5; each of the six
 * pattern adapters has its own handler.
 */
package miravio;

class DrawFilterPatternFiveKeyAdapter extends java.awt.event.KeyAdapter {
    private final DrawFilterDialog target;

    DrawFilterPatternFiveKeyAdapter(DrawFilterDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.handlePatternKey5(e);
    }
}
