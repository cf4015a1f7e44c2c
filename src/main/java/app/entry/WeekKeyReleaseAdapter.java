package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class WeekKeyReleaseAdapter extends KeyAdapter {
  private final EntryDialog owner;

  WeekKeyReleaseAdapter(EntryDialog owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.validateWeek(event);
  }
}
