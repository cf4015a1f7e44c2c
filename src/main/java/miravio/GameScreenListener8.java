package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GameScreenListener8 implements ActionListener {
	private final LotteryDialog3 adaptee;

	GameScreenListener8(LotteryDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onMode3(e);
	}
}
