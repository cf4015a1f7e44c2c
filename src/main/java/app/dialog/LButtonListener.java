package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LButtonListener implements ActionListener {
  private final MainFrame parent_;

  LButtonListener(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.jRadioButton43_actionPerformed(evt);
  }
}
