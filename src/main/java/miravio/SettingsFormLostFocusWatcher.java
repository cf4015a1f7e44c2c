package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SettingsFormLostFocusWatcher extends FocusAdapter{
    private final LottoDialog form;
    SettingsFormLostFocusWatcher(LottoDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.onSixthFieldFocusLost(e);
    }
}
