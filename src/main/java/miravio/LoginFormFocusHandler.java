package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LoginFormFocusHandler extends FocusAdapter {

    private final LotteryDialog4 form;

    LoginFormFocusHandler(LotteryDialog4 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.onFocusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onFocusLost(e);
    }
}
