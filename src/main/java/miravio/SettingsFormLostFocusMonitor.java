package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SettingsFormLostFocusMonitor extends FocusAdapter{
    private final LottoDialog form;
    SettingsFormLostFocusMonitor(LottoDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.onThirdFieldFocusLost(e);
    }
}
