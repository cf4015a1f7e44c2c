package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsActionListenerB implements ActionListener {

    private final LottoPickPanel target;

    OptionsActionListenerB(LottoPickPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        target.onSaveAction(evt);
    }
}
