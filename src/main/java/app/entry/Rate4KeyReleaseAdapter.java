package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Rate4KeyReleaseAdapter extends KeyAdapter {
  private final EntryDialog owner;

  Rate4KeyReleaseAdapter(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onRate4Key(event);
  }
}
