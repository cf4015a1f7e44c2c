package miravio;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SliderPanelListener1 implements ItemListener {
	private final LottoEntryDialog adaptee;
	
	SliderPanelListener1(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void itemStateChanged(ItemEvent e) {
		adaptee.a(e);
	}
}
