package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SliderPanelListener4 implements ActionListener {
	private final LottoEntryDialog adaptee;
	
	SliderPanelListener4(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.c(e);
	}
}
