/*
 * Sends each key press to LotteryPrintDialog.toggleRadioD, while releases and typed characters
 * keep KeyAdapter's empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LotteryPrintDialog_radioD_keyAdapter extends KeyAdapter {
	private final LotteryPrintDialog adaptee;

	LotteryPrintDialog_radioD_keyAdapter(LotteryPrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.toggleRadioD(e);
	}
}
