/*
 * Passes each change event to onCheckChanged of the owning EntryDialog, the only method
 * ChangeListener requires.
 */
package app.entry;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class EntryDialog_flagCheckBox_changeAdapter implements ChangeListener {
  private final EntryDialog owner;

  EntryDialog_flagCheckBox_changeAdapter(EntryDialog owner) {
    this.owner = owner;
  }

  public void stateChanged(ChangeEvent event) {
    owner.onCheckChanged(event);
  }
}
