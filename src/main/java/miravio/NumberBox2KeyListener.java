/*
 * Sends each key press to NumberPickDialog.onBox2Key; releases and typed keys reach KeyAdapter's
 * empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NumberBox2KeyListener extends KeyAdapter {

    private final NumberPickDialog target;

    NumberBox2KeyListener(NumberPickDialog target) {
        this.target = target;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        target.onBox2Key(e);
    }
}
