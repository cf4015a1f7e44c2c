/*
 * Forwards each focus-gained event from the component it listens to into TicketDialog2's
 * onFocusLost20 handler.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusGainedAdapter
    extends FocusAdapter {
  private final TicketDialog2 dialog;

  FocusGainedAdapter(TicketDialog2 dialog) { this.dialog = dialog; }

  public void focusGained(FocusEvent event) { dialog.onFocusLost20(event); }
}
