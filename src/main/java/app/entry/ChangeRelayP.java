package app.entry;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeRelayP implements ChangeListener {
  private final EntryDialog owner;

  ChangeRelayP(EntryDialog owner) {
    this.owner = owner;
  }

  public void stateChanged(ChangeEvent event) {
    owner.onCheckChanged(event);
  }
}
