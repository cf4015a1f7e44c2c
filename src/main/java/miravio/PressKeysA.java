package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PressKeysA extends KeyAdapter {
	private final LotteryPrintDialog adaptee;

	PressKeysA(LotteryPrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.toggleFirstCheck(e);
	}
}
