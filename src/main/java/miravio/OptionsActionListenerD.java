package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsActionListenerD implements ActionListener {

    private final LottoPickPanel target;

    OptionsActionListenerD(LottoPickPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        target.onHistoryButtonAction(evt);
    }
}
