package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondKeyPressF extends KeyAdapter {
	private final NumberPickDialog3 adaptee;

	SecondKeyPressF(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onKeyBox3(e);
	}
}
