package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PressKeysB extends KeyAdapter {
	private final LotteryPrintDialog adaptee;

	PressKeysB(LotteryPrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.toggleSecondCheck(e);
	}
}
