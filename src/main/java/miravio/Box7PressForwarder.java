/*
 * Ties NumberPickDialog3 to onMouseBox7: each press this adapter receives is passed along
 * unchanged, and the target never changes after construction.
 */
package miravio;

/**
 * Only mouse presses reach the dialog; clicks, releases and motion do nothing here.
 */
class Box7PressForwarder extends java.awt.event.MouseAdapter {
    private final NumberPickDialog3 target;

    Box7PressForwarder(NumberPickDialog3 target) { this.target = target; }

    public void mousePressed(java.awt.event.MouseEvent e) {
        target.onMouseBox7(e);
    }
}
