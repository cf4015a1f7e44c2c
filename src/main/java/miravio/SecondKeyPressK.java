package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondKeyPressK extends KeyAdapter {
	private final NumberPickDialog3 adaptee;

	SecondKeyPressK(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onKeyBox8(e);
	}
}
