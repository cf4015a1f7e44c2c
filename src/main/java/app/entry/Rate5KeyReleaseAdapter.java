package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Rate5KeyReleaseAdapter extends KeyAdapter {
  private final EntryDialog owner;

  Rate5KeyReleaseAdapter(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate5Key(event);
  }
}
