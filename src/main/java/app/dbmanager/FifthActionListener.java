/*
 * Forwards each action event to MainFrame.onFourthButton. buildLayout attaches it to fifthButton,
 * so that button runs the second session's query.
 */
package app.dbmanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FifthActionListener implements ActionListener
{
  private final MainFrame frame;
  FifthActionListener(MainFrame frame)
  {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e)
  {
    frame.onFourthButton(e);
  }
}
