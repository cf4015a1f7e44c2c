package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsPanelListener2 implements ActionListener {
	private final NumberPickerDialog adaptee;
	
	SettingsPanelListener2(NumberPickerDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.onConfirm(e);
	}
}
