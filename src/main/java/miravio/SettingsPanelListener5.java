package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsPanelListener5 implements ActionListener {
	private final NumberPickerDialog adaptee;
	
	SettingsPanelListener5(NumberPickerDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.onShowHelp(e);
	}
}
