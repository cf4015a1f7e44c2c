package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Rate1KeyReleaseAdapter extends KeyAdapter {
  private final MainPanel owner;

  Rate1KeyReleaseAdapter(MainPanel owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate1Key(event);
  }
}
