package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class StaticKeysA extends KeyAdapter {
	private final LotteryDialog3 adaptee;

	StaticKeysA(LotteryDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onMode3Key(e);
	}
}
