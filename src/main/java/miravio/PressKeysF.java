package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PressKeysF extends KeyAdapter {
	private final LotteryPrintDialog adaptee;

	PressKeysF(LotteryPrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.toggleRadioD(e);
	}
}
