package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectTypeOneListener implements ActionListener {
  private final MainFrame parent_;

  SelectTypeOneListener(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.selectTypeOne(evt);
  }
}
