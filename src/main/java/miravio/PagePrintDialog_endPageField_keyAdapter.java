/*
 * Calls PagePrintDialog's onEndPageKey on each key release, when the field already shows the
 * keystroke's effect.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PagePrintDialog_endPageField_keyAdapter extends KeyAdapter {
	private final PagePrintDialog adaptee;

	PagePrintDialog_endPageField_keyAdapter(PagePrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.onEndPageKey(e);
	}
}
