/*
 * Forwards every focus-lost event to the owning TicketDialog2 by calling its onPick51Focus method
 * with the same event.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostHandler extends FocusAdapter {
  private final TicketDialog2 owner;

  FocusLostHandler(TicketDialog2 adaptee) {
    this.owner = adaptee;
  }

  public void focusLost(FocusEvent e) {
    owner.onPick51Focus(e);
  }
}
