package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReportFormLostFocusNotifier extends FocusAdapter {

    private final LottoEntryDialog form;

    ReportFormLostFocusNotifier(LottoEntryDialog form) {
        this.form = form;
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.e(e);
    }
}
