package app.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class YearActionRelay implements ActionListener {
  private final EntryDialog owner;

  YearActionRelay(EntryDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.onYearAction(event);
  }
}
