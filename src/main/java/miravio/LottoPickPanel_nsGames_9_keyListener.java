package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LottoPickPanel_nsGames_9_keyListener extends KeyAdapter {

    private final LottoPickPanel target;

    LottoPickPanel_nsGames_9_keyListener(LottoPickPanel target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent evt) {
        target.secondNumberB_keyReleased(evt);
    }
}
