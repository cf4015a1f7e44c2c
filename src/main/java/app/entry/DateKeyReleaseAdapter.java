package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DateKeyReleaseAdapter extends KeyAdapter {
  private final EntryDialog owner;

  DateKeyReleaseAdapter(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.onDateKey(event);
  }
}
