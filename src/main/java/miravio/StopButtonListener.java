/*
 * Forwards action events from the stop button to LottoDialog's onStopClicked method and keeps only
 * the dialog reference.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StopButtonListener implements ActionListener {

    private final LottoDialog form;

    StopButtonListener(LottoDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onStopClicked(e);
    }
}
