/*
 * Relays mouse clicks on its button to MainFrame.browseButton_mouseClicked, so the frame holds all
 * the handling.
 */
package app.dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class BrowseButtonListener extends MouseAdapter {
  private final MainFrame parent_;

  BrowseButtonListener(MainFrame parent) {
    parent_ = parent;
  }

  public void mouseClicked(MouseEvent evt) {
    parent_.browseButton_mouseClicked(evt);
  }
}
