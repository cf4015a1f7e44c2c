/*
 * Passes focus gains to NumberPickDialog2.onFocusFirst0, while focus loss goes through the
 * separate NumberPickDialog2_firstField0_focusLostAdapter instead.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class NumberPickDialog2_firstField0_focusGainedAdapter extends FocusAdapter{
    /**
     * Set once by the constructor.
     */
    private final NumberPickDialog2 form;

    NumberPickDialog2_firstField0_focusGainedAdapter(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.onFocusFirst0(e);
    }
}
