package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectTypeSevenListener implements ActionListener {
  private final MainFrame parent_;

  SelectTypeSevenListener(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.selectTypeSeven(evt);
  }
}
