/*
 * Focus listener that forwards each focus-gained event to the NumberPickDialog4 form's
 * getFocusOnScroll method, so the dialog does the handling.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SearchFormGainFocusWatcher extends FocusAdapter {
    private final NumberPickDialog4 form;
    SearchFormGainFocusWatcher(NumberPickDialog4 form){
        this.form = form;
    }
    @Override
    public void focusGained (FocusEvent e) {
        form.getFocusOnScroll(e);
    }
}
