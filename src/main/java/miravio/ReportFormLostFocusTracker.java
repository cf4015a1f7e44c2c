package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReportFormLostFocusTracker extends FocusAdapter {

    private final LottoEntryDialog form;

    ReportFormLostFocusTracker(LottoEntryDialog form) {
        this.form = form;
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.d(e);
    }
}
