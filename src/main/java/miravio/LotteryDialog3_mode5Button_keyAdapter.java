/*
 * Routes key-press events to LotteryDialog3.onMode5Key, while releases and typed characters fall
 * to KeyAdapter's empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LotteryDialog3_mode5Button_keyAdapter extends KeyAdapter {
	private final LotteryDialog3 adaptee;

	LotteryDialog3_mode5Button_keyAdapter(LotteryDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onMode5Key(e);
	}
}
