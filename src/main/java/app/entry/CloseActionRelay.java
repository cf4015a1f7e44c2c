package app.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionRelay implements ActionListener {
  private final EntryDialog owner;

  CloseActionRelay(EntryDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.closeDialog(event);
  }
}
