/*
 * Passes each key press to NumberPickDialog.onBox1Key; releases and typed keys fall to
 * KeyAdapter's empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NumberBox1KeyListener extends KeyAdapter {

    private final NumberPickDialog target;

    NumberBox1KeyListener(NumberPickDialog target) {
        this.target = target;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        target.onBox1Key(e);
    }
}
