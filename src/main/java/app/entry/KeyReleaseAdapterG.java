package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseAdapterG extends KeyAdapter {
  private final EntryDialog owner;

  KeyReleaseAdapterG(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate2Key(event);
  }
}
