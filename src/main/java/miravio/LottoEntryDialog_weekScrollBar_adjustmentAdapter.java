/*
 * Forwards every adjustment event from the week scroll bar to
 * weekScrollBar_adjustmentValueChanged, without filtering by adjustment type or whether the value
 * is still adjusting.
 */
package miravio;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class LottoEntryDialog_weekScrollBar_adjustmentAdapter implements AdjustmentListener {
	private final LottoEntryDialog adaptee;
	
	LottoEntryDialog_weekScrollBar_adjustmentAdapter(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void adjustmentValueChanged(AdjustmentEvent e) {
		adaptee.weekScrollBar_adjustmentValueChanged(e);
	}
}
