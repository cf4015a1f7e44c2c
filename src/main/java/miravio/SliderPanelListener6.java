package miravio;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SliderPanelListener6 implements ItemListener {
	private final LottoEntryDialog adaptee;
	
	SliderPanelListener6(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void itemStateChanged(ItemEvent e) {
		adaptee.b(e);
	}
}
