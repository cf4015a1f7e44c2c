/*
 * On each event, updates the BackupDialog's progress bar and status label from its copy worker.
 * Once progress reaches the size in GameState.config, it stops progressTimer, puts the start
 * button back in place of the stop button, re-enables the controls, shows a message and resets the
 * cursor. It reads and writes the dialog's fields directly, so those fields must stay visible to
 * this package.
 */
package miravio;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui.MessageBox;
import ui.NumberFormatter;

class BackupProgressTimerListener implements ActionListener {
	private final BackupDialog adaptee;
	BackupProgressTimerListener(BackupDialog adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
	 
    adaptee.progressBar.setValue(adaptee.copyWorker.getProgress());
    adaptee.statusLabel.setText(decodeString("") + 
    		new NumberFormatter().format(adaptee.copyWorker.getProgress()));
    
    // The test uses <=, so overshooting the size also completes the run. With a size of 500, a
    // progress of 500 or 510 finishes, while 499 only updates the display.
    if (GameState.config.getSize() <= adaptee.copyWorker.getProgress()) {
      adaptee.progressBar.setValue(adaptee.copyWorker.getProgress());
      adaptee.progressTimer.stop();
      adaptee.contentPanel.remove(adaptee.stopButton);
      adaptee.contentPanel.add(adaptee.startButton, null);
      adaptee.startButton.setEnabled(true);
      adaptee.cancelButton.setEnabled(true);
      adaptee.browseButton.setEnabled(true);
      adaptee.contentPanel.update(adaptee.contentPanel.getGraphics());
      adaptee.contentPanel.validate();
      MessageBox.showMessage(decodeString(""), BackupDialog.readTitle(adaptee));
      adaptee.startButton.requestFocus();
      adaptee.contentPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    
	}
	
	/**
	 * XORs each character with one of five fixed values chosen by its index mod 5, so index 7 uses
	 * the third value. The output has the same length as the input.
	 */
	private static String decodeString(String value) {
		char[] result = value.toCharArray();
		
		for (int i = 0, nLength = result.length; i < nLength ; i++) {
			int m = i % 5;
			result[i] = (char) ((int) result[i] ^ 
					(m == 0 ? 94 : 
						(m == 1 ? 54 : 
							(m == 2 ? 59 : 
								(m == 3 ? 86 : 
									127)))));
		}
		
		return new String(result);
	}
}
