package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondKeyPressI extends KeyAdapter {
	private final NumberPickDialog3 adaptee;

	SecondKeyPressI(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onKeyBox6(e);
	}
}
