/*
 * Forwards windowOpened to the DetailDialog it was built with, which then gives its OK button
 * focus.
 */
package app.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DetailDialogWindowAdapter extends WindowAdapter
{
  private final DetailDialog dialog;

  DetailDialogWindowAdapter(DetailDialog dialog)
  {
    this.dialog = dialog;
  }

  public void windowOpened(WindowEvent event)
  {
    dialog.onWindowOpened(event);
  }
}
