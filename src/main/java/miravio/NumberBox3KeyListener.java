/*
 * Passes each key press to NumberPickDialog.onBox3Key; releases and typed keys fall to
 * KeyAdapter's empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NumberBox3KeyListener extends KeyAdapter {

    private final NumberPickDialog target;

    NumberBox3KeyListener(NumberPickDialog target) {
        this.target = target;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        target.onBox3Key(e);
    }
}
