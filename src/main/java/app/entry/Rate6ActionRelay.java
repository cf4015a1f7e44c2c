package app.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Rate6ActionRelay implements ActionListener {
  private final EntryDialog owner;

  Rate6ActionRelay(EntryDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.onRate6Action(event);
  }
}
