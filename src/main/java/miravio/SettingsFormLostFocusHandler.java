package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SettingsFormLostFocusHandler extends FocusAdapter{
    private final LottoDialog form;
    SettingsFormLostFocusHandler(LottoDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.onFifthFieldFocusLost(e);
    }
}
