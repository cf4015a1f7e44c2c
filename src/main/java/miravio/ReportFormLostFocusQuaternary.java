package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReportFormLostFocusQuaternary extends FocusAdapter{
    private final LottoEntryDialog form;
    ReportFormLostFocusQuaternary(LottoEntryDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.a(e);
    }
}
