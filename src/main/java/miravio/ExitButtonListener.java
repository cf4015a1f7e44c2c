/*
 * Routes the exit button's action events to LottoDialog.onExitClicked on the stored form, passing
 * each event unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitButtonListener implements ActionListener {

    private final LottoDialog form;

    ExitButtonListener(LottoDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onExitClicked(e);
    }
}
