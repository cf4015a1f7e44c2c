package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReportFormLostFocusHandler extends FocusAdapter{
    private final LottoEntryDialog form;
    ReportFormLostFocusHandler(LottoEntryDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.b(e);
    }
}
