/*
 * On key release, passes the event to LottoDialog's onSeventhFieldKey. Other key callbacks keep
 * KeyAdapter's empty behaviour.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SeventhFieldKeyListener extends KeyAdapter {

    private final LottoDialog form;

    SeventhFieldKeyListener(LottoDialog form) {
        this.form = form;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onSeventhFieldKey(e);
    }
}
