/*
 * Calls LottoEntryDialog.dateField_focusLost each time its source loses focus, while focus gain
 * keeps FocusAdapter's empty default body.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LottoEntryDialog_dateField_focusAdapter extends FocusAdapter{
    private final LottoEntryDialog form;
    LottoEntryDialog_dateField_focusAdapter(LottoEntryDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.dateField_focusLost(e);
    }
}
