package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Rate6KeyReleaseAdapter extends KeyAdapter {
  private final EntryDialog owner;

  Rate6KeyReleaseAdapter(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate6Key(event);
  }
}
