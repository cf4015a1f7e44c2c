package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GameScreenListener10 implements ActionListener {
	private final LotteryDialog3 adaptee;

	GameScreenListener10(LotteryDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onMode5(e);
	}
}
