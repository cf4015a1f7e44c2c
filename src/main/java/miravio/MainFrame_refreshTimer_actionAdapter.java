/*
 * Polls until the frame's checker reports finished, then rebuilds the MainFrame content once. It
 * sets shared GameState flags, inserts two toolbar buttons, replaces splashLabel, lays out
 * buttonPanel with a null layout, and stops owner.refreshTimer so later ticks do nothing.
 */
package miravio;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import ui.Colors;

// Referenced classes of package miravio:
// 		MainFrame

class MainFrame_refreshTimer_actionAdapter implements ActionListener {

	private final MainFrame owner;

	public MainFrame_refreshTimer_actionAdapter(MainFrame owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		// Before the checker finishes, each tick returns without touching the frame.
		if (!owner.checker.isFinished()) {
			return;
		}
		int i = 0;
		int j = 0;
		boolean locked = true;
		owner.checker.attempts = 1;
		GameState.setLocked(locked);
		GameState.setLocked(locked);
		int state = owner.checker.attempts;
		GameState.modeA = 2;
		// Both buttons are inserted at index 5, so playButton, added second, lands ahead of
		// drawFilterButton.
		owner.toolBar.add(owner.drawFilterButton, 5);
		owner.toolBar.add(owner.playButton, 5);
		MainFrame.setBackgroundOf(owner, Colors.background);
		owner.getContentPane().setBackground(Colors.background);
		GameState.modeA = 2;
		MainFrame.setTitleOf(owner, decodeString(""));
		owner.contentPane.remove(owner.splashLabel);
		Dimension screenSize = owner.getToolkit().getScreenSize();
		Dimension paneSize = owner.contentPane.getSize();
		owner.splashLabel = null;
		owner.splashLabel = new JLabel(new ImageIcon(GameState
				.getResourceUrl(decodeString(""))));
		int iconHeight = owner.logoLabel.getIcon().getIconHeight();
		int iconWidth = owner.logoLabel.getIcon().getIconWidth();
		// Sized to the full screen minus the toolbar height: a 1920x1080 screen and a 40-pixel
		// toolbar give 1920x1040 at the origin.
		owner.buttonPanel.setBounds(j, i, screenSize.width, screenSize.height
				- (int) owner.toolBar.getBounds().getHeight());
		owner.splashLabel
				.setBounds(j, i, screenSize.width,
						screenSize.height
								- (int) owner.toolBar.getBounds().getHeight());
		// Pins the logo to the bottom-right of the pane size read earlier: an 800x600 pane with a
		// 100x50 icon gives (700, 550).
		owner.logoLabel.setBounds(paneSize.width - iconWidth, paneSize.height - iconHeight,
				iconWidth, iconHeight);
		owner.buttonPanel.setLayout(null);
		owner.logoLabel.setOpaque(false);
		owner.buttonPanel.setBackground(Colors.background);
		owner.buttonPanel.add(owner.logoLabel);
		owner.buttonPanel.add(owner.splashLabel);
		owner.contentPane.add(owner.buttonPanel, null);
		MainFrame.enableWindowOf(owner);
		owner.updateTitle();
		owner.refreshTimer.stop();
	}

	/**
	 * XORs each char with a key chosen by index modulo 5, so index 5 reuses index 0's key; running
	 * it twice restores the input.
	 */
	private static String decodeString(String s) {
		char[] chars = s.toCharArray();
		int length = chars.length;
		for (int j = 0; j < length; j++) {
			int index = j;
			char c = chars[index];
			int key;
			switch (j % 5) {
			case 0: // '\0'
				key = 27;
				break;

			case 1: // '\001'
				key = 16;
				break;

			case 2: // '\002'
				key = 105;
				break;

			case 3: // '\003'
				key = 56;
				break;

			case 4: // '\004'
			default:
				key = 121;
				break;
			}
			chars[index] = (char) (c ^ key);
		}

		return new String(chars);
	}

}
