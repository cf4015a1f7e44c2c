package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

//-----------------------------------------------------------------------------------------
class FocusLostHandler2  extends  FocusAdapter {
  
  private final TicketDialog2  target  ;
  
  FocusLostHandler2(TicketDialog2 target) { this.target  = target ; }
  
  public void focusLost(FocusEvent evt) { target.onFocusLost1(evt); }
}
