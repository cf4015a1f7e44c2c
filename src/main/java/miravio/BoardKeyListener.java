/*
 * Passes every key press to the BoardPanel's handleKey method. Key releases and typed keys do
 * nothing.
 */
package miravio;

class BoardKeyListener extends java.awt.event.KeyAdapter {
    private final BoardPanel target;

    BoardKeyListener(BoardPanel target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.handleKey(e);
    }
}
