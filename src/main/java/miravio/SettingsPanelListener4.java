package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsPanelListener4 implements ActionListener {
	private final NumberPickerDialog adaptee;
	
	SettingsPanelListener4(NumberPickerDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.onClose(e);
	}
}
