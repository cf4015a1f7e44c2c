package app.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayS implements ActionListener {
  private final EntryDialog owner;

  ActionRelayS(EntryDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.onGAction(event);
  }
}
