package app.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoteActionRelay implements ActionListener {
  private final MainPanel owner;

  NoteActionRelay(MainPanel owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.onNoteAction(event);
  }
}
