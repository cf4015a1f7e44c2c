/*
 * Forwards action events from the start button to LottoDialog's onStartClicked method, with no
 * state beyond the dialog reference.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartButtonListener implements ActionListener {

    private final LottoDialog form;

    StartButtonListener(LottoDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onStartClicked(e);
    }
}
