package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectAltZeroListener implements ActionListener {
  private final MainFrame parent_;

  SelectAltZeroListener(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.selectAltZero(evt);
  }
}
