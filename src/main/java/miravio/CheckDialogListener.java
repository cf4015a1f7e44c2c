package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package miravio:
// 		MainFrame

class CheckDialogListener implements ActionListener {

	private final MainFrame owner;

	CheckDialogListener(MainFrame owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.openCheckDialog(event);
	}
}
