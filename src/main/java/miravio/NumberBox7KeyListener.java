/*
 * Passes each key press to NumberPickDialog.onBox7Key; releases and typed keys fall to
 * KeyAdapter's empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NumberBox7KeyListener extends KeyAdapter {

    private final NumberPickDialog target;

    NumberBox7KeyListener(NumberPickDialog target) {
        this.target = target;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        target.onBox7Key(e);
    }
}
