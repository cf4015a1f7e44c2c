package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseAdapterB extends KeyAdapter {
  private final EntryDialog owner;

  KeyReleaseAdapterB(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate6Key(event);
  }
}
