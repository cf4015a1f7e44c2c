package app.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckActionRelay implements ActionListener {
  private final EntryDialog owner;

  CheckActionRelay(EntryDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.onCheckAction(event);
  }
}
