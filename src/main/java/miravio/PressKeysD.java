package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PressKeysD extends KeyAdapter {
	private final LotteryPrintDialog adaptee;

	PressKeysD(LotteryPrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.toggleRadioB(e);
	}
}
