package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Rate5KeyReleaseAdapter extends KeyAdapter {
  private final MainPanel owner;

  Rate5KeyReleaseAdapter(MainPanel owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate5Key(event);
  }
}
