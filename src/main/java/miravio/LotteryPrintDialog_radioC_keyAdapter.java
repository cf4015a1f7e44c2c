/*
 * Sends each key press to LotteryPrintDialog.toggleRadioC, while releases and typed characters
 * keep KeyAdapter's empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LotteryPrintDialog_radioC_keyAdapter extends KeyAdapter {
	private final LotteryPrintDialog adaptee;

	LotteryPrintDialog_radioC_keyAdapter(LotteryPrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.toggleRadioC(e);
	}
}
