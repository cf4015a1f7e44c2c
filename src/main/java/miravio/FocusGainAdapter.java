package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusGainAdapter extends FocusAdapter {
    private final FormPanel owner;

    FocusGainAdapter(FormPanel owner) {
        this.owner = owner;
    }

    public void focusGained(FocusEvent e) {
        owner.fieldFocusGained(e);
    }
}
