package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PressKeysC extends KeyAdapter {
	private final LotteryPrintDialog adaptee;

	PressKeysC(LotteryPrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.toggleRadioA(e);
	}
}
