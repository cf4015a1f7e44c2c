package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SettingsFormLostFocusTracker extends FocusAdapter{
    private final LottoDialog form;
    SettingsFormLostFocusTracker(LottoDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.onSeventhFieldFocusLost(e);
    }
}
