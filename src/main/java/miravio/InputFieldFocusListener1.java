package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class InputFieldFocusListener1 extends FocusAdapter {
	private final TicketDialog2 adaptee;

	InputFieldFocusListener1(TicketDialog2 adaptee) {
		this.adaptee = adaptee;
	}
	
	// 포커스를 획득했을때 실행된다.
	// TicketDialog2 클래스의 onFocusLost10 프로시저를 호출한다.
	public void focusGained(FocusEvent e) {
		adaptee.onFocusLost10(e);
	}
}
