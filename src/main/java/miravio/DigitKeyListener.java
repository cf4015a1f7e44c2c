/*
 * On every key release, hands the DigitField and the event to the static
 * DigitField.validateKeyFor.
 */
package miravio;

class DigitKeyListener extends java.awt.event.KeyAdapter {
    private final DigitField target;

    DigitKeyListener(DigitField target) { this.target = target; }

    public void keyReleased(java.awt.event.KeyEvent e) {
        DigitField.validateKeyFor(target, e);
    }
}
