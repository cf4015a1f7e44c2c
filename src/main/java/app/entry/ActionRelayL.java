package app.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayL implements ActionListener {
  private final EntryDialog owner;

  ActionRelayL(EntryDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.saveEntry(event);
  }
}
