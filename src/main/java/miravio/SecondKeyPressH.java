package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondKeyPressH extends KeyAdapter {
	private final NumberPickDialog3 adaptee;

	SecondKeyPressH(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onKeyBox5(e);
	}
}
