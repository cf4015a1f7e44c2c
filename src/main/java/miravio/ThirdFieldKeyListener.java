/*
 * On key release, forwards the event to LottoDialog's onThirdFieldKey. Other key callbacks keep
 * KeyAdapter's empty behaviour.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ThirdFieldKeyListener extends KeyAdapter {

    private final LottoDialog form;

    ThirdFieldKeyListener(LottoDialog form) {
        this.form = form;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onThirdFieldKey(e);
    }
}
