package app.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayQ implements ActionListener {
  private final EntryDialog owner;

  ActionRelayQ(EntryDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.onCheckAction(event);
  }
}
