package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkActionListener3 implements ActionListener {
	private final ResultsDialog2 adaptee;

	OkActionListener3(ResultsDialog2 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.showMessage(e);
	}
}
