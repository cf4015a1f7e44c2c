package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KButtonListener implements ActionListener {
  private final MainFrame parent_;

  KButtonListener(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.jRadioButton42_actionPerformed(evt);
  }
}
