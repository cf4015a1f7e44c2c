/*
 * Calls LottoDialog.onSeventhFieldFocusLost whenever its source loses focus, while focus gain
 * keeps FocusAdapter's empty default.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LottoDialog_pickField7_focusAdapter extends FocusAdapter{
    private final LottoDialog form;
    LottoDialog_pickField7_focusAdapter(LottoDialog form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.onSeventhFieldFocusLost(e);
    }
}
