package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FButtonListener implements ActionListener {
  private final MainFrame parent_;

  FButtonListener(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.jRadioButton6_actionPerformed(evt);
  }
}
