package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Rate2KeyReleaseAdapter extends KeyAdapter {
  private final EntryDialog owner;

  Rate2KeyReleaseAdapter(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate2Key(event);
  }
}
