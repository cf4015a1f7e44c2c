package app.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class WeekKeyReleaseAdapter extends KeyAdapter {
  private final MainPanel owner;

  WeekKeyReleaseAdapter(MainPanel owner) {
    this.owner = owner;
  }

  public void keyReleased(KeyEvent event) {
    owner.validateWeek(event);
  }
}
