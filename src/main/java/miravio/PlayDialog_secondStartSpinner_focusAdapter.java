/*
 * Runs a PlayDialog focus handler each time the attached spinner loses focus; gaining focus keeps
 * FocusAdapter's empty default.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PlayDialog_secondStartSpinner_focusAdapter extends FocusAdapter {

    private final PlayDialog form;

    PlayDialog_secondStartSpinner_focusAdapter(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onFirstStartFocus(e);
    }
}
