package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondKeyPressM extends KeyAdapter {
	private final NumberPickDialog3 adaptee;

	SecondKeyPressM(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onKeyBox10(e);
	}
}
