package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondKeyPressC extends KeyAdapter {
	private final NumberPickDialog3 adaptee;

	SecondKeyPressC(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onKeyBox0(e);
	}
}
