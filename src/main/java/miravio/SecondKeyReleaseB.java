package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondKeyReleaseB extends KeyAdapter {
	private final NumberPickDialog3 adaptee;

	SecondKeyReleaseB(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.handleSecondKey(e);
	}
}
