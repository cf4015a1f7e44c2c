/*
 * Passes each key-release event to onRate2Key of the owning EntryDialog; key presses and typed
 * keys are ignored.
 */
package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EntryDialog_rate2Field_keyAdapter extends KeyAdapter {
  private final EntryDialog owner;

  EntryDialog_rate2Field_keyAdapter(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate2Key(event);
  }
}
