package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReportFormLostFocusTertiary extends FocusAdapter{
    private final LottoEntryDialog form;
    ReportFormLostFocusTertiary(LottoEntryDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.i(e);
    }
}
