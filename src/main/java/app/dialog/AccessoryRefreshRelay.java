/*
 * Relays each action event to the accessory: passes its current selection back into a static
 * update with true, then calls pause with 10.
 */
package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AccessoryRefreshRelay implements ActionListener {
    private final FileChooserAccessory target;

    AccessoryRefreshRelay(FileChooserAccessory target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        FileChooserAccessory.update(target, true, FileChooserAccessory.getSelection(target));
        FileChooserAccessory.pause(target, 10);
    }
}
