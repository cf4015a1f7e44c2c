package app.entry;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class CheckChangeRelay implements ChangeListener {
  private final MainPanel owner;

  CheckChangeRelay(MainPanel owner) {
    this.owner = owner;
  }

  public void stateChanged(ChangeEvent event) {
    owner.onCheckChanged(event);
  }
}
