/*
 * Relays action events from its radio button to MainFrame.jRadioButton13_actionPerformed, keeping
 * the handling inside the frame.
 */
package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jRadioButton13_actionAdapter implements ActionListener {
  private final MainFrame parent_;

  MainFrame_jRadioButton13_actionAdapter(MainFrame parent) {
    parent_ = parent;
  }

  public void actionPerformed(ActionEvent evt) {
    parent_.jRadioButton13_actionPerformed(evt);
  }
}
