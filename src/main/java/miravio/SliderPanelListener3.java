package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SliderPanelListener3 implements ActionListener {
	private final LottoEntryDialog adaptee;
	
	SliderPanelListener3(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.b(e);
	}
}
