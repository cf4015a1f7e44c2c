package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Rate3KeyReleaseAdapter extends KeyAdapter {
  private final MainPanel owner;

  Rate3KeyReleaseAdapter(MainPanel owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate3Key(event);
  }
}
