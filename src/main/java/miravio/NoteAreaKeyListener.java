/*
 * Sends key presses to RecordEditDialog.onTabKeyPressed and key releases to onTrimKeyReleased, so
 * for one keystroke the press handler always runs first.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NoteAreaKeyListener extends KeyAdapter {

    private final RecordEditDialog target;

    NoteAreaKeyListener(RecordEditDialog target) {
        this.target = target;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        target.onTabKeyPressed(e);
    }

    @Override
    public void keyReleased(KeyEvent e) {
        target.onTrimKeyReleased(e);
    }
}
