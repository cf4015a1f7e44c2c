package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondKeyPressL extends KeyAdapter {
	private final NumberPickDialog3 adaptee;

	SecondKeyPressL(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onKeyBox9(e);
	}
}
