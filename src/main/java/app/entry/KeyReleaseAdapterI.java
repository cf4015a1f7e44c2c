package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseAdapterI extends KeyAdapter {
  private final EntryDialog owner;

  KeyReleaseAdapterI(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate4Key(event);
  }
}
