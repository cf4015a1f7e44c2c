package miravio;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class SliderPanelListener5 implements AdjustmentListener {
	private final LottoEntryDialog adaptee;
	
	SliderPanelListener5(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void adjustmentValueChanged(AdjustmentEvent e) {
		adaptee.a(e);
	}
}
