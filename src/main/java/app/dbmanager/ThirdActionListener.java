/*
 * Forwards each action event to MainFrame.onFifthButton. Attached to thirdButton, it closes the
 * window and exits.
 */
package app.dbmanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThirdActionListener implements ActionListener
{
  private final MainFrame frame;
  ThirdActionListener(MainFrame frame)
  {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e)
  {
    frame.onFifthButton(e);
  }
}
