package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EButtonListener implements ActionListener {
  private final MainFrame parent_;

  EButtonListener(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.jRadioButton100_actionPerformed(evt);
  }
}
