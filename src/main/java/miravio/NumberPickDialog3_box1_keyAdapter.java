/*
 * Sends each key press in one NumberPickDialog3 box to onKeyBox1. Key releases and typed keys are
 * left unhandled.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NumberPickDialog3_box1_keyAdapter extends KeyAdapter {
	private final NumberPickDialog3 adaptee;

	NumberPickDialog3_box1_keyAdapter(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onKeyBox1(e);
	}
}
