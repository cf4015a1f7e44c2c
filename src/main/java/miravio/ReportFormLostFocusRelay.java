package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReportFormLostFocusRelay extends FocusAdapter {

    private final LottoEntryDialog form;

    ReportFormLostFocusRelay(LottoEntryDialog form) {
        this.form = form;
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.f(e);
    }
}
