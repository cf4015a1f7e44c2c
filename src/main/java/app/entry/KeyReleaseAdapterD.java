package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseAdapterD extends KeyAdapter {
  private final EntryDialog owner;

  KeyReleaseAdapterD(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.validateYear(event);
  }
}
