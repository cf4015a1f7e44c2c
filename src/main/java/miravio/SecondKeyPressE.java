package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondKeyPressE extends KeyAdapter {
	private final NumberPickDialog3 adaptee;

	SecondKeyPressE(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onKeyBox2(e);
	}
}
