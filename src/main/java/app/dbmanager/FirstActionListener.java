/*
 * Forwards each action event to MainFrame.onFirstButton. Attached to firstButton, it starts the
 * first database session.
 */
package app.dbmanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstActionListener implements ActionListener
{
  private final MainFrame frame;

  FirstActionListener(MainFrame frame)
  {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e)
  {
    frame.onFirstButton(e);
  }
}
