/*
 * Forwards each action event to MainFrame.onThirdButton. Attached to secondButton, it runs the
 * first session's query.
 */
package app.dbmanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondActionListener implements ActionListener
{
  private final MainFrame frame;
  SecondActionListener(MainFrame frame)
  {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e)
  {
    frame.onThirdButton(e);
  }
}
