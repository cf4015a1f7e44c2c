/*
 * Passes each key release from nsGame6 to nsGame6_keyReleased on the pick panel; key presses and
 * typed keys go unhandled here.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LottoPickPanel_nsGame6_keyAdapter extends KeyAdapter {

    private final LottoPickPanel target;

    LottoPickPanel_nsGame6_keyAdapter(LottoPickPanel target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent evt) {
        target.nsGame6_keyReleased(evt);
    }
}
