/*
 * Passes focus changes of one NumberPickDialog2 field to the form. Gaining focus calls
 * onFocusSecond4 and losing it calls onFocusLostSecond4, each with the FocusEvent unchanged.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class NumberPickDialog2_secondField4_focusAdapter extends FocusAdapter {

    private final NumberPickDialog2 form;

    NumberPickDialog2_secondField4_focusAdapter(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.onFocusSecond4(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onFocusLostSecond4(e);
    }
}
