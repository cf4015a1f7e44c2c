package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Rate1KeyReleaseAdapter extends KeyAdapter {
  private final EntryDialog owner;

  Rate1KeyReleaseAdapter(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate1Key(event);
  }
}
