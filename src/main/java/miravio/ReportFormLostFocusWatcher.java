package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReportFormLostFocusWatcher extends FocusAdapter{
    private final LottoEntryDialog form;
    ReportFormLostFocusWatcher(LottoEntryDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.c(e);
    }
}
