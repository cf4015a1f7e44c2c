package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PressKeysE extends KeyAdapter {
	private final LotteryPrintDialog adaptee;

	PressKeysE(LotteryPrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.toggleRadioC(e);
	}
}
