package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseAdapterA extends KeyAdapter {
  private final EntryDialog owner;

  KeyReleaseAdapterA(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate5Key(event);
  }
}
