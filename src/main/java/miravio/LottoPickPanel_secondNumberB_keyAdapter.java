/*
 * Passes each key release from secondNumberB to secondNumberB_keyReleased on the pick panel; key
 * presses and typed keys go unhandled here.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LottoPickPanel_secondNumberB_keyAdapter extends KeyAdapter {

    private final LottoPickPanel target;

    LottoPickPanel_secondNumberB_keyAdapter(LottoPickPanel target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent evt) {
        target.secondNumberB_keyReleased(evt);
    }
}
