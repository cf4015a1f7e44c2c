package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectTypeZeroListener implements ActionListener {
  private final MainFrame parent_;

  SelectTypeZeroListener(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.selectTypeZero(evt);
  }
}
