package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PressKeysG extends KeyAdapter {
	private final LotteryPrintDialog adaptee;

	PressKeysG(LotteryPrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.toggleRadioE(e);
	}
}
