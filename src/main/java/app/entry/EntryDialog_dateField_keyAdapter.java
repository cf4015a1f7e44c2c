/*
 * Passes each key-release event to dateField_keyReleased of the owning EntryDialog; other key
 * events fall to KeyAdapter's empty handlers.
 */
package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EntryDialog_dateField_keyAdapter extends KeyAdapter {
  private final EntryDialog owner;

  EntryDialog_dateField_keyAdapter(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.dateField_keyReleased(event);
  }
}
