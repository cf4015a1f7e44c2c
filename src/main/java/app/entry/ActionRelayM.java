package app.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayM implements ActionListener {
  private final EntryDialog owner;

  ActionRelayM(EntryDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.clearFields(event);
  }
}
