package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SliderPanelListener2 implements ActionListener {
	private final LottoEntryDialog adaptee;
	
	SliderPanelListener2(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.a(e);
	}
}
