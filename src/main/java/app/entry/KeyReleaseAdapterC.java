package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseAdapterC extends KeyAdapter {
  private final EntryDialog owner;

  KeyReleaseAdapterC(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onDateKeyI(event);
  }
}
