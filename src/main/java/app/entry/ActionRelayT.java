package app.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayT implements ActionListener {
  private final EntryDialog owner;

  ActionRelayT(EntryDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.onWeekAction(event);
  }
}
