/*
 * Each action event, such as a timer tick, calls the static LottoDialog.triggerProgress with the
 * stored dialog passed explicitly.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PollTimerListener implements ActionListener {

    private final LottoDialog form;

    PollTimerListener(LottoDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        LottoDialog.triggerProgress(form);
    }
}
