package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GameScreenListener3 implements ActionListener {
	private final LotteryDialog3 adaptee;

	GameScreenListener3(LotteryDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onShowFile(e);
	}
}
