package app.entry;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class CheckChangeRelay implements ChangeListener {
  private final EntryDialog owner;

  CheckChangeRelay(EntryDialog owner) {
    this.owner = owner;
  }

  public void stateChanged(ChangeEvent event) {
    owner.onCheckChanged(event);
  }
}
