/*
 * Routes focus loss on the first prize field to prizeField1_focusLost on the dialog; focus gain
 * keeps FocusAdapter's empty default.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LottoEntryDialog_prizeField1_focusAdapter extends FocusAdapter{
    private final LottoEntryDialog form;
    LottoEntryDialog_prizeField1_focusAdapter(LottoEntryDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.prizeField1_focusLost(e);
    }
}
