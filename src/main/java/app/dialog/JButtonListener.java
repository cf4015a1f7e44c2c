package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JButtonListener implements ActionListener {
  private final MainFrame parent_;

  JButtonListener(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.jRadioButton12_actionPerformed(evt);
  }
}
