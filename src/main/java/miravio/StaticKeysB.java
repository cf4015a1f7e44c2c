package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class StaticKeysB extends KeyAdapter {
	private final LotteryDialog3 adaptee;

	StaticKeysB(LotteryDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onMode4Key(e);
	}
}
