package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectTypeEightListener implements ActionListener {
  private final MainFrame parent_;

  SelectTypeEightListener(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.selectTypeEight(evt);
  }
}
