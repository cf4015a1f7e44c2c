package app.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoteActionRelay implements ActionListener {
  private final EntryDialog owner;

  NoteActionRelay(EntryDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.onNoteAction(event);
  }
}
