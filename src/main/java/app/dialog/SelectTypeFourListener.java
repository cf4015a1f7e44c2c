package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectTypeFourListener implements ActionListener {
  private final MainFrame parent_;

  SelectTypeFourListener(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.selectTypeFour(evt);
  }
}
