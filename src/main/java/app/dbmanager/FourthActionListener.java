/*
 * Forwards each action event to MainFrame.onSecondButton. Attached to fourthButton, it starts the
 * second database session.
 */
package app.dbmanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FourthActionListener implements ActionListener
{
  private final MainFrame frame;
  FourthActionListener(MainFrame frame)
  {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e)
  {
    frame.onSecondButton(e);
  }
}
