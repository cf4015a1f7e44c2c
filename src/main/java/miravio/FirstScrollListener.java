/*
 * Reports every adjustment value change on the first scroll bar to NumberPickDialog3.onFirstScroll
 * with the unmodified event.
 */
package miravio;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class FirstScrollListener implements AdjustmentListener {
	private final NumberPickDialog3 adaptee;

	FirstScrollListener(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void adjustmentValueChanged(AdjustmentEvent e) {
		adaptee.onFirstScroll(e);
	}
}
