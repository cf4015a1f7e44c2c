package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseAdapterE extends KeyAdapter {
  private final EntryDialog owner;

  KeyReleaseAdapterE(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.validateWeek(event);
  }
}
