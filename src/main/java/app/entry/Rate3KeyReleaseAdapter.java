package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Rate3KeyReleaseAdapter extends KeyAdapter {
  private final EntryDialog owner;

  Rate3KeyReleaseAdapter(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate3Key(event);
  }
}
