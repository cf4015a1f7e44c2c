package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReportFormLostFocusSecondary extends FocusAdapter{
    private final LottoEntryDialog form;
    ReportFormLostFocusSecondary(LottoEntryDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.h(e);
    }
}
