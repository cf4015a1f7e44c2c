package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SettingsFormLostFocusRelay extends FocusAdapter{
    private final LottoDialog form;
    SettingsFormLostFocusRelay(LottoDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.onSecondFieldFocusLost(e);
    }
}
