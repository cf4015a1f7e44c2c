/*
 * Relays mouse clicks on its button to MainFrame.exitButton_mouseClicked, so the frame holds all
 * the handling.
 */
package app.dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ExitButtonListener extends MouseAdapter {
  private final MainFrame parent_;

  ExitButtonListener(MainFrame parent) {
    parent_ = parent;
  }

  public void mouseClicked(MouseEvent evt) {
    parent_.exitButton_mouseClicked(evt);
  }
}
