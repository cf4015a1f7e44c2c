/*
 * Forwards every focus-gained event on the component it is attached to to the accessory's
 * handleFocus.
 */
package app.dialog;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusForwarder extends FocusAdapter {
    private final FileChooserAccessory target;

    FocusForwarder(FileChooserAccessory target) {
        this.target = target;
    }

    public void focusGained(FocusEvent event) {
        target.handleFocus(event);
    }
}
