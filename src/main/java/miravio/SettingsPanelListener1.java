package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsPanelListener1 implements ActionListener {
	private final NumberPickerDialog adaptee;
	
	SettingsPanelListener1(NumberPickerDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.onReset(e);
	}
}
