/*
 * Shows a fixed-layout dialog where the user types a name and picks one entry from a list of
 * recent items, then commits both into the shared GameState. The constructor loads the recent list
 * into the combo box in list order, so a combo index can be used directly as an index into
 * recordList.items. Text in the name field is checked one key event at a time. Saving snapshots
 * the global title, version, config and session before changing them, hands the work to
 * ResultFileCopier, and puts the snapshot back if that step reports failure.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import app.dialogs.ItemInfo;
import app.dialogs.RecentFiles;
import app.dialogs.BitWriter;
import app.dialogs.ZipRecord;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.StyledButton;

public class NameEntryDialog extends JDialog {

	JPanel mainPanel = new JPanel();
	JTextField keywordField = new JTextField();

	JLabel titleLabel = new JLabel();
	JLabel hintLabel = new JLabel();
	JComboBox itemCombo = new JComboBox();

	StyledButton cancelButton = new StyledButton(
			GameState.loadIcon(xorDecode("")));
	StyledButton clearButton = new StyledButton(
			GameState.loadIcon(xorDecode("")));
	StyledButton saveButton = new StyledButton(
			GameState.loadIcon(xorDecode("")));
	public String pendingName = new String("");
	public String pendingValue = new String("");
	JPanel innerPanel = new JPanel();
	JLabel iconLabel = new JLabel();
	GroupTitleBorder reserveFieldA = new GroupTitleBorder("");

	GroupTitleBorder reserveFieldB = new GroupTitleBorder("");

	Border etchedBorder;

	/**
	 * Recent items, loaded once in the constructor; its items vector must keep the same order as
	 * itemCombo, because saveRecord looks up the selected combo index in it.
	 */
	RecentFiles recordList;

	public NameEntryDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		// A failure while building is only printed, so the dialog can still appear with a partial
		// layout or an empty combo box.
		try {
			buildLayout();

			recordList = new RecentFiles(GameState.limit200);

			int recentCount = recordList.items.size();
			// Each entry is cast to ItemInfo and only its name is shown; its path is read later in
			// saveRecord by the same index.
			for (int i = 0; i < recentCount; i++) {
				ItemInfo task = new ItemInfo();
				task = (ItemInfo) recordList.items.elementAt(i);
				itemCombo.addItem(task.name);
			}

			pack();
			Dimension screenSize = this.getToolkit().getScreenSize();
			int dialogWidth = 545;
			int dialogHeight = 200;
			// Centres the fixed 545x200 window; on a 1920x1080 screen it lands at
			// x=(1920-545)/2=687 and y=(1080-200)/2=440.
			setBounds((screenSize.width - dialogWidth) / 2,
					(screenSize.height - dialogHeight) / 2, dialogWidth,
					dialogHeight);
			this.setResizable(false);
			keywordField.requestFocus();
			this.validate();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public NameEntryDialog() {
		this(null, "", false);
	}

	void buildLayout() throws Exception {
		etchedBorder = BorderFactory.createEtchedBorder(
				new Color(244, 0, 244), new Color(119, 0, 119));

		// With null layouts here and on innerPanel, each child is placed only by its own setBounds
		// rectangle.
		mainPanel.setLayout(null);
		this.getContentPane().setLayout(null);
		mainPanel.setBackground(new Color(171, 203, 171));
		mainPanel.setBounds(new Rectangle(5, 1, 687, 200));
		keywordField.setFont(new java.awt.Font(xorDecode(""), 1, 12));
		keywordField.setBounds(new Rectangle(173, 12, 289, 22));
		keywordField.addKeyListener(new PairKeyHandler(this));
		keywordField.addActionListener(new TextFieldActionListener(this));

		titleLabel.setFont(new java.awt.Font(xorDecode(""),
				1, 12));
		titleLabel.setToolTipText("");
		titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
		titleLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		titleLabel.setText(xorDecode(""));
		titleLabel.setBounds(new Rectangle(11, 16, 153, 20));

		hintLabel.setFont(new java.awt.Font(xorDecode(""),
				1, 12));
		hintLabel.setHorizontalAlignment(SwingConstants.LEFT);
		hintLabel.setText(xorDecode(""));
		hintLabel.setBounds(new Rectangle(11, 67, 112, 20));
		iconLabel.setBounds(new Rectangle(125, 67, 31, 20));
		iconLabel.setIcon(new ImageIcon(GameState.getResourceUrl(xorDecode(""))));
		itemCombo.setFont(new java.awt.Font(xorDecode(""), 1, 12));
		itemCombo.setBounds(new Rectangle(173, 63, 289, 22));
		saveButton.setBounds(new Rectangle(373, 135, 66, 18));
		// The buttons do not take focus when clicked, so focus can stay in the name field, whose
		// hasFocus checks gate the key handling below.
		saveButton.setRequestFocusEnabled(false);
		saveButton.addActionListener(new SaveButtonListener(this));

		clearButton.setBounds(new Rectangle(231, 135, 66, 18));
		clearButton.setRequestFocusEnabled(false);
		clearButton.addActionListener(new ClearButtonListener(this));

		cancelButton.setBounds(new Rectangle(89, 135, 66, 18));
		cancelButton.setRequestFocusEnabled(false);
		cancelButton.addActionListener(new CancelButtonListener(this));

		this.getContentPane().setBackground(new Color(171, 203, 171));
		innerPanel.setBackground(new Color(228, 244, 210));
		innerPanel.setBorder(BorderFactory.createEtchedBorder());
		innerPanel.setBounds(new Rectangle(25, 12, 476, 103));
		innerPanel.add(itemCombo);
		innerPanel.add(titleLabel);
		innerPanel.add(hintLabel);

		innerPanel.setLayout(null);
		innerPanel.add(keywordField, null);
		innerPanel.add(iconLabel);
		mainPanel.add(cancelButton, null);
		mainPanel.add(clearButton, null);
		mainPanel.add(saveButton, null);
		mainPanel.add(innerPanel);
		this.getContentPane().add(mainPanel, null);
	}

	void onActionEvent(ActionEvent actionEvent) {
	}

	/**
	 * Saves on Enter, but only while the name field holds focus.
	 */
	void onKeyPressed(KeyEvent keyEvent) {
		if (!keywordField.hasFocus())
			return;

		if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
			saveRecord();
		}
	}

	/**
	 * Enforces the name rules for one key event. Text longer than 50 characters loses a character
	 * with a beep and a message. Otherwise the character just before the caret is checked. Enter
	 * returns early and is left to onKeyPressed.
	 */
	void filterKeyInput(KeyEvent keyEvent) {
		String currentValue = new String("");
		String fieldText = keywordField.getText();
		int validChars = 0;
		int textLength = fieldText.length();

		if (!keywordField.hasFocus())
			return;

		if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
			return;
		}

		// Example: a 51-character text loses its final character, not the one at the caret, and
		// the method returns before the character check.
		if (textLength > 50) {
			String trimmedText = fieldText.substring(0, (textLength - 1));
			keywordField.setText(trimmedText);

			getToolkit().beep();

			MessageBox
					.showMessage(
							this,
							xorDecode(""),
							xorDecode(""));
			return;
		} else if (textLength < 1)
			return;

		currentValue = removeInvalidCharAt(fieldText,
				keywordField.getCaretPosition());

		// compareTo is zero only when nothing was removed; for example, "ab!c" with the caret at 3
		// becomes "abc" and the user is warned.
		if (currentValue.compareTo(fieldText) != 0) {
			getToolkit().beep();

			MessageBox
					.showMessage(
							this,
							xorDecode(""),
							xorDecode(""));
			keywordField.setText(currentValue);
		}
	}

	// Drops the character before the caret unless it is a letter, digit, ñ, Ñ, '-' or '_'.
	String removeInvalidCharAt(String input, int position) {
		// position is the caret, so the checked character is input[position-1]; at position 0
		// nothing precedes the caret and the text is returned unchanged.
		int length = input.length();
		if (position == 0)
			return input;

		char lastchar = input.charAt(position - 1);
		String result = new String(input);

		if ((lastchar >= '0' && lastchar <= '9')
				|| (lastchar >= 'A' && lastchar <= 'Z')
				|| (lastchar >= 'a' && lastchar <= 'z')
				|| (lastchar == 241 || lastchar == 209) || lastchar == '-'
				|| lastchar == '_')
			return result;
		else {
			String first = input.substring(0, (position - 1));
			return new StringBuffer().append(first).append(
					input.substring(position, length)).toString();
		}
	}

	/**
	 * Snapshots are taken before anything changes, so the failure branch can restore title,
	 * version, config and session together. The copier is built from the old title and version.
	 */
	private void saveRecord() {
		String originalName = GameState.title;
		String originalPath = GameState.version;

		ZipRecord snapshotConfig = new ZipRecord(GameState.title);
		snapshotConfig.copyFrom(GameState.config);
		BitWriter snapshotSession = new BitWriter();
		snapshotSession.copyFrom(GameState.session);

		ResultFileCopier copier = new ResultFileCopier(GameState.title,
				GameState.version, this.mainPanel, this);

		String inputName = new String(keywordField.getText());
		int selectedIndex = itemCombo.getSelectedIndex();

		new String("");
		// An empty name or no selection (index -1, for example when the recent list is empty)
		// shows a message and leaves everything unchanged.
		if (keywordField.getText().length() == 0 || selectedIndex < 0) {
			MessageBox
					.showMessage(
							this,
							xorDecode(""),
							xorDecode(""));
			return;
		}

		String selectedPath = new String((((ItemInfo) recordList.items
				.elementAt(selectedIndex)).path));

		// The chosen item's name is passed to recordList before the globals change, and this call
		// is not undone if prepareSave fails.
		recordList.recordSelection(((ItemInfo) recordList.items
				.elementAt(selectedIndex)).name);

		GameState.title = inputName;
		GameState.version = selectedPath;

		// On failure the previous global state is put back.
		if (!copier.prepareSave()) {
			GameState.title = originalName;
			GameState.version = originalPath;
			GameState.config.copyFrom(snapshotConfig);
			GameState.session.copyFrom(snapshotSession);
		} else {
			// Only a successful save closes the dialog; on failure it stays open with the user's
			// input intact.
			this.dispose();
		}
	}

	/**
	 * The button held in clearButton opens a page through GameState.openPage and does not touch
	 * the fields.
	 */
	void onClearClicked(ActionEvent actionEvent) {
		GameState.openPage(xorDecode(""));
	}

	void onSaveClicked(ActionEvent actionEvent) {
		saveRecord();
	}

	void onCancelClicked(ActionEvent actionEvent) {
		this.dispose();
	}

	/**
	 * Each character is XORed with a key from a five-value cycle chosen by its index mod 5, so
	 * index 5 reuses the key of index 0. Applying the method twice returns the input.
	 */
	private static String xorDecode(String encoded) {
		char[] encodedChars = encoded.toCharArray();
		int length = encodedChars.length;
		for (int i = 0; i < length; i++) {
			int charIndex = i;
			char currentChar = encodedChars[charIndex];
			int xorKey;
			switch (i % 5) {
			case 0:
				xorKey = 102;
				break;
			case 1:
				xorKey = 44;
				break;
			case 2:
				xorKey = 43;
				break;
			case 3:
				xorKey = 9;
				break;
			default:
				xorKey = 2;
				break;
			}
			int decodedValue = currentChar ^ xorKey;
			encodedChars[charIndex] = (char) decodedValue;
		}
		return new String(encodedChars);
	}
}
