/*
 * Sends each key press to NumberPickDialog.onBox4Key; releases and typed keys reach KeyAdapter's
 * empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NumberBox4KeyListener extends KeyAdapter {

    private final NumberPickDialog target;

    NumberBox4KeyListener(NumberPickDialog target) {
        this.target = target;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        target.onBox4Key(e);
    }
}
