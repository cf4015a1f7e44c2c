package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Rate6KeyReleaseAdapter extends KeyAdapter {
  private final MainPanel owner;

  Rate6KeyReleaseAdapter(MainPanel owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate6Key(event);
  }
}
