/*
 * Hands each action event, unchanged, to yearField_actionPerformed of the EntryDialog given at
 * construction; nothing else is kept here.
 */
package app.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EntryDialog_yearField_actionAdapter implements ActionListener {
  private final EntryDialog owner;

  EntryDialog_yearField_actionAdapter(EntryDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.yearField_actionPerformed(event);
  }
}
