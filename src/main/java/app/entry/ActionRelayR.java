package app.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayR implements ActionListener {
  private final EntryDialog owner;

  ActionRelayR(EntryDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.onFAction(event);
  }
}
