package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SettingsFormLostFocusNotifier extends FocusAdapter{
    private final LottoDialog form;
    SettingsFormLostFocusNotifier(LottoDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.onFirstFieldFocusLost(e);
    }
}
