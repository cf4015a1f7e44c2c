/*
 * Routes focus loss on the third number field to number3Field_focusLost on the dialog; focus gain
 * keeps FocusAdapter's empty default.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LottoEntryDialog_number3Field_focusAdapter extends FocusAdapter{
    private final LottoEntryDialog form;
    LottoEntryDialog_number3Field_focusAdapter(LottoEntryDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.number3Field_focusLost(e);
    }
}
