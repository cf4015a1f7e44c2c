/*
 * Routes focus loss on the year field to yearField_focusLost on the dialog; focus gain keeps
 * FocusAdapter's empty default behaviour.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LottoEntryDialog_yearField_focusAdapter extends FocusAdapter{
    private final LottoEntryDialog form;
    LottoEntryDialog_yearField_focusAdapter(LottoEntryDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.yearField_focusLost(e);
    }
}
