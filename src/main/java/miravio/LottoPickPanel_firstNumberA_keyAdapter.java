/*
 * Passes each key release from firstNumberA to firstNumberA_keyReleased on the pick panel; key
 * presses and typed keys go unhandled here.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LottoPickPanel_firstNumberA_keyAdapter extends KeyAdapter {

    private final LottoPickPanel target;

    LottoPickPanel_firstNumberA_keyAdapter(LottoPickPanel target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent evt) {
        target.firstNumberA_keyReleased(evt);
    }
}
