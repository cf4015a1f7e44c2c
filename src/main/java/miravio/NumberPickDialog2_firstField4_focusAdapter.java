/*
 * Passes focus changes of one NumberPickDialog2 field to the form. Gaining focus calls
 * onFocusFirst4 and losing it calls onFocusLostFirst4, each with the FocusEvent unchanged.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class NumberPickDialog2_firstField4_focusAdapter extends FocusAdapter {

    private final NumberPickDialog2 form;

    NumberPickDialog2_firstField4_focusAdapter(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.onFocusFirst4(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onFocusLostFirst4(e);
    }
}
