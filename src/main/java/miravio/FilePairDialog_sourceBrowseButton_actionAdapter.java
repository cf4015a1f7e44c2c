/*
 * Forwards each action from FilePairDialog's source browse button to onSourceBrowse on the dialog
 * stored at construction time.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilePairDialog_sourceBrowseButton_actionAdapter implements ActionListener {
	private final FilePairDialog adaptee;

	FilePairDialog_sourceBrowseButton_actionAdapter(FilePairDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onSourceBrowse(e);
	}
}
