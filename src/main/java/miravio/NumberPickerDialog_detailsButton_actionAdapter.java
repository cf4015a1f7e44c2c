/*
 * Calls the NumberPickerDialog's onShowDetails each time the attached button fires an action,
 * passing the ActionEvent on unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NumberPickerDialog_detailsButton_actionAdapter implements ActionListener {
	private final NumberPickerDialog adaptee;
	
	NumberPickerDialog_detailsButton_actionAdapter(NumberPickerDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.onShowDetails(e);
	}
}
