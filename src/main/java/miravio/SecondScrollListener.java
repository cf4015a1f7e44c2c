/*
 * Passes every scrollbar adjustment event to NumberPickDialog3's onSecondScroll, so the dialog
 * sees each value change as it happens.
 */
package miravio;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class SecondScrollListener implements AdjustmentListener {
	private final NumberPickDialog3 adaptee;

	SecondScrollListener(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void adjustmentValueChanged(AdjustmentEvent e) {
		adaptee.onSecondScroll(e);
	}
}
