package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Rate2KeyReleaseAdapter extends KeyAdapter {
  private final MainPanel owner;

  Rate2KeyReleaseAdapter(MainPanel owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate2Key(event);
  }
}
