/*
 * Forwards each action from FilePairDialog's target browse button to onTargetBrowse on the dialog
 * stored at construction time.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilePairDialog_targetBrowseButton_actionAdapter implements ActionListener {
	private final FilePairDialog adaptee;

	FilePairDialog_targetBrowseButton_actionAdapter(FilePairDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onTargetBrowse(e);
	}
}
