/*
 * Hands every action event, unchanged, to the frame's showEntryEditorDialog; the adapter stores
 * only that frame.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package miravio:
// 		MainFrame

class MainFrame_entryEditorItem_actionAdapter implements ActionListener {

	/**
	 * Final, so the adapter cannot be retargeted after construction.
	 */
	private final MainFrame owner;

	MainFrame_entryEditorItem_actionAdapter(MainFrame owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.showEntryEditorDialog(event);
	}
}
