package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HButtonListener implements ActionListener {
  private final MainFrame parent_;

  HButtonListener(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.jRadioButton80_actionPerformed(evt);
  }
}
