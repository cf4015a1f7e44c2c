package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondKeyPressJ extends KeyAdapter {
	private final NumberPickDialog3 adaptee;

	SecondKeyPressJ(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onKeyBox7(e);
	}
}
