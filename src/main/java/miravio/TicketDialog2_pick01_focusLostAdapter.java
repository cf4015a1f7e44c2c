/*
 * When pick01 loses focus, hands the event to TicketDialog2's pick01_focusLost. Focus gain keeps
 * FocusAdapter's empty default, and the dialog reference never changes after construction.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

//-----------------------------------------------------------------------------------------
class TicketDialog2_pick01_focusLostAdapter  extends  FocusAdapter {
  
  private final TicketDialog2  target  ;
  
  TicketDialog2_pick01_focusLostAdapter(TicketDialog2 target) { this.target  = target ; }
  
  public void focusLost(FocusEvent evt) { target.pick01_focusLost(evt); }
}
