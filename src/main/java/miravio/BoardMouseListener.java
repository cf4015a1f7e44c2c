/*
 * Holds one BoardPanel, fixed at construction, and hands it each MouseEvent unchanged through
 * handleMouse.
 */
package miravio;

/**
 * Only mouse releases reach the panel; presses and clicks are ignored.
 */
class BoardMouseListener extends java.awt.event.MouseAdapter {
    private final BoardPanel target;

    BoardMouseListener(BoardPanel target) { this.target = target; }

    public void mouseReleased(java.awt.event.MouseEvent e) {
        target.handleMouse(e);
    }
}
