package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AButtonListener implements ActionListener {
  private final MainFrame parent_;

  AButtonListener(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.jRadioButton5_actionPerformed(evt);
  }
}
