package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsActionListenerC implements ActionListener {

    private final LottoPickPanel target;

    OptionsActionListenerC(LottoPickPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        target.onResetAction(evt);
    }
}
