package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NumberPickerDialog_exitButton_actionAdapter implements ActionListener {
	private final NumberPickerDialog adaptee;
	
	NumberPickerDialog_exitButton_actionAdapter(NumberPickerDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.onShowHelp(e);
	}
}
