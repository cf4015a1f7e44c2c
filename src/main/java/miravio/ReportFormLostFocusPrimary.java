package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReportFormLostFocusPrimary extends FocusAdapter{
    private final LottoEntryDialog form;
    ReportFormLostFocusPrimary(LottoEntryDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.j(e);
    }
}
