/*
 * Handles only focus gain on a NumberPickDialog2 field by calling onFocusSecond0. Focus loss keeps
 * the empty default inherited from FocusAdapter.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class NumberPickDialog2_secondField0_focusGainedAdapter extends FocusAdapter{
    private final NumberPickDialog2 form;

    NumberPickDialog2_secondField0_focusGainedAdapter(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained (FocusEvent e) {
        form.onFocusSecond0(e);
    }
}
