package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseAdapterF extends KeyAdapter {
  private final EntryDialog owner;

  KeyReleaseAdapterF(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate1Key(event);
  }
}
