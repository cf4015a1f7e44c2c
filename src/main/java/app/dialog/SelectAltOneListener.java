package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectAltOneListener implements ActionListener {
  private final MainFrame parent_;

  SelectAltOneListener(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.selectAltOne(evt);
  }
}
