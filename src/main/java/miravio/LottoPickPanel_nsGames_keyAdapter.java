/*
 * Passes each key release from nsGames to nsGames_keyReleased on the pick panel; key presses and
 * typed keys go unhandled here.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LottoPickPanel_nsGames_keyAdapter extends KeyAdapter {

    private final LottoPickPanel target;

    LottoPickPanel_nsGames_keyAdapter(LottoPickPanel target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent evt) {
        target.nsGames_keyReleased(evt);
    }
}
