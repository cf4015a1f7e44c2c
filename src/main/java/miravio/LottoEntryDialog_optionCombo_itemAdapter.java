/*
 * Hands every item event from the option combo, whatever its state change, to
 * optionCombo_itemStateChanged with no filtering here.
 */
package miravio;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class LottoEntryDialog_optionCombo_itemAdapter implements ItemListener {
	private final LottoEntryDialog adaptee;
	
	LottoEntryDialog_optionCombo_itemAdapter(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void itemStateChanged(ItemEvent e) {
		adaptee.optionCombo_itemStateChanged(e);
	}
}
