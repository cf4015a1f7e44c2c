package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondKeyReleaseA extends KeyAdapter {
	private final NumberPickDialog3 adaptee;

	SecondKeyReleaseA(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.handleFirstKey(e);
	}
}
