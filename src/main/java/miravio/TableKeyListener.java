/*
 * On key press, calls onKeyPressed for a LotteryDialog4 or onTableKey for a PlayDialog, whichever
 * was given to the constructor.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TableKeyListener extends KeyAdapter {
	private LotteryDialog4 lotteryDialog4;
	private PlayDialog playDialog;

	TableKeyListener(LotteryDialog4 lotteryDialog4) {
		this.lotteryDialog4 = lotteryDialog4;
	}

	TableKeyListener(PlayDialog playDialog) {
		this.playDialog = playDialog;
	}

	public void keyPressed(KeyEvent e) {
		// One reference is set and the other is left null, so only one handler runs.
		if (lotteryDialog4 != null) {
			lotteryDialog4.onKeyPressed(e);
		}
		if (playDialog != null) {
			playDialog.onTableKey(e);
		}
	}
}
