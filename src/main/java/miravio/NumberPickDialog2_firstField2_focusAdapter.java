/*
 * Routes focus gains to onFocusFirst2 and losses to onFocusLostFirst2 on NumberPickDialog2,
 * mirroring the firstField1 adapter; no state beyond the form is kept.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class NumberPickDialog2_firstField2_focusAdapter extends FocusAdapter {

    private final NumberPickDialog2 form;

    NumberPickDialog2_firstField2_focusAdapter(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.onFocusFirst2(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onFocusLostFirst2(e);
    }
}
