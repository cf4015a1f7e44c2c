package app.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayO implements ActionListener {
  private final EntryDialog owner;

  ActionRelayO(EntryDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.onNoteAction(event);
  }
}
