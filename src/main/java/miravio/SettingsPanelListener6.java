package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsPanelListener6 implements ActionListener {
	private final NumberPickerDialog adaptee;
	
	SettingsPanelListener6(NumberPickerDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.onShowHistory(e);
	}
}
