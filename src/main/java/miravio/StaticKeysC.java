package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class StaticKeysC extends KeyAdapter {
	private final LotteryDialog3 adaptee;

	StaticKeysC(LotteryDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onMode5Key(e);
	}
}
