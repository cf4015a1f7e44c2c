package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondKeyPressG extends KeyAdapter {
	private final NumberPickDialog3 adaptee;

	SecondKeyPressG(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onKeyBox4(e);
	}
}
