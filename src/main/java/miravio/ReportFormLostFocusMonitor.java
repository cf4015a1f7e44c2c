package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReportFormLostFocusMonitor extends FocusAdapter{
    private final LottoEntryDialog form;
    ReportFormLostFocusMonitor(LottoEntryDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.g(e);
    }
}
