package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseAdapterH extends KeyAdapter {
  private final EntryDialog owner;

  KeyReleaseAdapterH(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate3Key(event);
  }
}
