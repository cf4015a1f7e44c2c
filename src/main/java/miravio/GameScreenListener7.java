package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GameScreenListener7 implements ActionListener {
	private final LotteryDialog3 adaptee;

	GameScreenListener7(LotteryDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onStart(e);
	}
}
