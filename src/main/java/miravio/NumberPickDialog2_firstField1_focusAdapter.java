/*
 * Handles both focus directions in one class, routing gains to onFocusFirst1 and losses to
 * onFocusLostFirst1, whereas firstField0 splits these across two adapters.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class NumberPickDialog2_firstField1_focusAdapter extends FocusAdapter {

    private final NumberPickDialog2 form;

    NumberPickDialog2_firstField1_focusAdapter(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.onFocusFirst1(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onFocusLostFirst1(e);
    }
}
