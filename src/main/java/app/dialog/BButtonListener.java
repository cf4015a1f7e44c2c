package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BButtonListener implements ActionListener {
  private final MainFrame parent_;

  BButtonListener(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.jRadioButton7_actionPerformed(evt);
  }
}
