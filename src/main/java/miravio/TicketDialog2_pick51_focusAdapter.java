/*
 * Keeps the TicketDialog2 given at construction and calls into it from focus events, and losing
 * focus runs FocusAdapter's empty default.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TicketDialog2_pick51_focusAdapter extends FocusAdapter {
	private final TicketDialog2 adaptee;

	TicketDialog2_pick51_focusAdapter(TicketDialog2 adaptee) {
		this.adaptee = adaptee;
	}
	
	// 포커스를 획득했을때 실행된다.
	// TicketDialog2 클래스의 pick51_focusGained 프로시저를 호출한다.
	public void focusGained(FocusEvent e) {
		adaptee.pick51_focusGained(e);
	}
}
