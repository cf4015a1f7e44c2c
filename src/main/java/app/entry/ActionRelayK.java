package app.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayK implements ActionListener {
  private final EntryDialog owner;

  ActionRelayK(EntryDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.onUnusedAction(event);
  }
}
