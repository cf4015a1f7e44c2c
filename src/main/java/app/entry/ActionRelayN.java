package app.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayN implements ActionListener {
  private final EntryDialog owner;

  ActionRelayN(EntryDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.closeDialog(event);
  }
}
