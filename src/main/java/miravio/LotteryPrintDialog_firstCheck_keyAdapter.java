/*
 * Routes key-press events to LotteryPrintDialog.toggleFirstCheck, while key releases and typed
 * characters keep KeyAdapter's empty default handling.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LotteryPrintDialog_firstCheck_keyAdapter extends KeyAdapter {
	private final LotteryPrintDialog adaptee;

	LotteryPrintDialog_firstCheck_keyAdapter(LotteryPrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.toggleFirstCheck(e);
	}
}
