/*
 * Forwards pick10 focus events to TicketDialog2 and keeps a final reference set once in the
 * constructor. Focus loss keeps FocusAdapter's empty default.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TicketDialog2_pick10_focusGainedAdapter extends FocusAdapter {
	private final TicketDialog2 adaptee;

	TicketDialog2_pick10_focusGainedAdapter(TicketDialog2 adaptee) {
		this.adaptee = adaptee;
	}

	// 포커스를 획득했을때 실행된다.
	// TicketDialog2 클래스의 pick10_focusGained 프로시저를 호출한다.
	public void focusGained(FocusEvent e) {
		adaptee.pick10_focusGained(e);
	}
}
