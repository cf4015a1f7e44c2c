/*
 * Handles only focus loss on a NumberPickDialog2 field by calling onFocusLostSecond0. Focus gain
 * keeps the empty default inherited from FocusAdapter.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class NumberPickDialog2_secondField0_focusLostAdapter extends FocusAdapter {

    private final NumberPickDialog2 form;

    NumberPickDialog2_secondField0_focusLostAdapter(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onFocusLostSecond0(e);
    }
}
