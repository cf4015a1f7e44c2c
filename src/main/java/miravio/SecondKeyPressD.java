package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondKeyPressD extends KeyAdapter {
	private final NumberPickDialog3 adaptee;

	SecondKeyPressD(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onKeyBox1(e);
	}
}
