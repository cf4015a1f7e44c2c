package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsActionListenerA implements ActionListener {

    private final LottoPickPanel target;

    OptionsActionListenerA(LottoPickPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        target.onSubmitAction(evt);
    }
}
