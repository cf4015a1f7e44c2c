package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SettingsFormLostFocusPrimary extends FocusAdapter{
    private final LottoDialog form;
    SettingsFormLostFocusPrimary(LottoDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.onFourthFieldFocusLost(e);
    }
}
