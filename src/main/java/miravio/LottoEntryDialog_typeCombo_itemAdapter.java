/*
 * Hands every item event from the type combo, whatever its state change, to
 * typeCombo_itemStateChanged with no filtering here.
 */
package miravio;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class LottoEntryDialog_typeCombo_itemAdapter implements ItemListener {
	private final LottoEntryDialog adaptee;
	
	LottoEntryDialog_typeCombo_itemAdapter(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void itemStateChanged(ItemEvent e) {
		adaptee.typeCombo_itemStateChanged(e);
	}
}
