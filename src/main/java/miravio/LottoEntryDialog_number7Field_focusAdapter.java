/*
 * Routes focus loss on the seventh number field to number7Field_focusLost on the dialog; focus
 * gain keeps FocusAdapter's empty default.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LottoEntryDialog_number7Field_focusAdapter extends FocusAdapter{
    private final LottoEntryDialog form;
    LottoEntryDialog_number7Field_focusAdapter(LottoEntryDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.number7Field_focusLost(e);
    }
}
