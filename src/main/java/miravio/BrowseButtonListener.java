/*
 * Forwards each action event to the onBrowseClick handler of the EntryEditorDialog given at
 * construction, adding no logic.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseButtonListener implements ActionListener {
	private final EntryEditorDialog adaptee;

	BrowseButtonListener(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onBrowseClick(e);
	}
}
