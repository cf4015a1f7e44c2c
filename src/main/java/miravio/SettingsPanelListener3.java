package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsPanelListener3 implements ActionListener {
	private final NumberPickerDialog adaptee;
	
	SettingsPanelListener3(NumberPickerDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.onShowAnalysis(e);
	}
}
