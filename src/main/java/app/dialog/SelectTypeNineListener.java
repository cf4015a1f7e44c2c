package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectTypeNineListener implements ActionListener {
  private final MainFrame parent_;

  SelectTypeNineListener(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.selectTypeNine(evt);
  }
}
