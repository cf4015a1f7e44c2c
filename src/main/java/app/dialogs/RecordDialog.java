/*
 * Lets the user pick a record from a SearchPanel list and returns the choice through public
 * fields. initComponents loads the recent-folder list, lays out the panel and four buttons, and
 * wires each button to a listener object. Confirm checks that a folder and a table row are
 * selected, then saveSelection opens the RecordFile, copies its record and stats into summary and
 * stats, and disposes; cancel and window closing set result to 0 instead. Details opens a
 * RecordDetailDialog on the selected row. Callers read getResult, selectedPath, selectedId,
 * summary and stats after the dialog closes.
 */
package app.dialogs;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JDialog;

import ui.PanelBorder;
import ui.StyledButton;

public class RecordDialog extends JDialog {
	private static int keySeed = 6;
	StyledButton confirmButton = new StyledButton(DialogUtil.getIcon(decrypt("")));
	StyledButton cancelButton = new StyledButton(DialogUtil.getIcon(decrypt("")));
	StyledButton helpButton = new StyledButton(DialogUtil.getIcon(decrypt("")));
	StyledButton detailsButton = new StyledButton(DialogUtil.getIcon(decrypt("")));
	/**
	 * Provides folderCombo, the record table and searchField that the selection, details and focus
	 * code read from.
	 */
	SearchPanel listPanel = new SearchPanel(200, false);
	/**
	 * Set to 1 by confirm and 0 by cancel; read through getResult.
	 */
	private int result = 0;
	private int level = 0;
	private int status = 0;
	private RecentFiles entries = null;
	private Vector results = null;
	private String selectedName = "";
	/**
	 * Folder path resolved from the combo's name, set by saveSelection and showDetails.
	 */
	public String selectedPath = "";
	public String selectedId = "";
	/**
	 * Filled from the chosen record's data by saveSelection just before the dialog is disposed.
	 */
	public ZipRecord summary = new ZipRecord("");
	public BitWriter stats = new BitWriter();
	private int width = 555;
	private int height = 390;
	
	/**
	 * The level field takes the format argument, not the level argument, and initComponents uses
	 * it to load RecentFiles.
	 */
	public RecordDialog(Frame parent, int level, int format, boolean modal) {
		super(parent);
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			this.level = format;
			initComponents();
		} catch (Exception error) {
			error.printStackTrace();
		}
		pack();
		setSize(new Dimension(width, height));
		Dimension dialogSize = this.getSize();
		Point location = getLocation();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		this.setLocation(((int) screenSize.getWidth() - dialogSize.width) / 2,
				((int) screenSize.getHeight() - dialogSize.height) / 2);
		this.setModal(modal);
		// Puts the cursor in the search field; onWindowActivated repeats this each time the window
		// is activated.
		listPanel.searchField.requestFocus();
	}
	
	public RecordDialog(Dialog parent, int level, int format, boolean modal) {
		super(parent);
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			this.level = format;
			initComponents();
		} catch (Exception error) {
			error.printStackTrace();
		}
		pack();

		setSize(new Dimension(width, height));
		Dimension dialogSize = this.getSize();
		Point location = getLocation();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		this.setLocation(((int) screenSize.getWidth() - dialogSize.width) / 2, ((int) screenSize
				.getHeight() - dialogSize.height) / 2);
		this.setModal(modal);
		listPanel.searchField.requestFocus();
	}
	
	void onWindowActivated(WindowEvent e) {
		listPanel.searchField.requestFocus();
	}
	
	/**
	 * Closing from the title bar goes through cancel, so result ends at 0.
	 */
	void onWindowClosing(WindowEvent e) {
		cancel();
	}
	
	/**
	 * Like confirm and cancel, the button acts only while it has focus.
	 */
	void onDetailsClicked(ActionEvent e) {
		if (detailsButton.hasFocus()) {
			this.showDetails();
		}
	}
	
	void onHelpClicked(ActionEvent e) {
		showHelp();
	}
	
	/**
	 * result is set to 1 before validation, so it stays 1 even when a message is shown and the
	 * dialog stays open.
	 */
	void onConfirmClicked(ActionEvent e) {
		if (confirmButton.hasFocus()) {
			result = 1;
			if (listPanel.folderCombo.getSelectedItem() == null
					|| listPanel.table == null
					|| listPanel.table.getSelectedRow() == -1) {
				// A null table and a missing folder or row selection show different messages.
				if (listPanel.table == null) {
					DialogUtil.showMessage(this,
							decrypt(""),
							decrypt(""));
				} else {
					DialogUtil.showMessage(this,
							decrypt(""),
							decrypt(""));
				}
			} else {
				this.saveSelection();
			}

		}
	}
	
	void onCancelClicked(ActionEvent e) {
		if (cancelButton.hasFocus()) {
			cancel();
		}
	}
	public int getResult() {
		return result;
	}
	private void initComponents() throws Exception {
		// Must be loaded first: findEntryName and saveSelection read its items.
		entries = new RecentFiles(level);
		this.setTitle(decrypt(""));
		addWindowListener(new LifecycleWindowAdapter(this));
		getContentPane().setLayout(null);
		getContentPane().setBackground(new Color(171, 203, 171));
		this.setResizable(false);
		detailsButton.setBounds(new Rectangle(160, 270, 167, 19));
		// Tab order runs details, confirm, cancel, help.
		detailsButton.setNextFocusableComponent(confirmButton);
		detailsButton.addActionListener(new DetailsListener(this));
		confirmButton.setBounds(new Rectangle(50, 330, 66, 18));
		confirmButton.setNextFocusableComponent(cancelButton);
		confirmButton.addActionListener(new ConfirmListener(this));
		cancelButton.setBounds(new Rectangle(248, 330, 66, 18));
		cancelButton.setNextFocusableComponent(helpButton);
		cancelButton.addActionListener(new CancelListener(this));
		helpButton.setBounds(new Rectangle(435, 330, 66, 18));
		helpButton.addActionListener(new HelpListener(this));
		listPanel.setLayout(null);
		listPanel.setBorder(new PanelBorder(decrypt("")));
		listPanel.setLocation(35, 10);
		listPanel.setSize(480, 305);
		this.listPanel.add(detailsButton, null);
		this.listPanel.setNextFocus(detailsButton);
		getContentPane().add(listPanel, null);
		getContentPane().add(confirmButton, null);
		getContentPane().add(cancelButton, null);
		getContentPane().add(helpButton, null);
	}
	/**
	 * The folder name is mapped to a path through the recent list before the RecordFile is opened,
	 * and the row's first column supplies the record id.
	 */
	private void saveSelection() {
		selectedName = listPanel.folderCombo.getSelectedItem().toString();
		selectedPath = findEntryName(selectedName);
		
		// Index 0 is not recorded as a recent selection; any later combo item is.
		if (listPanel.folderCombo.getSelectedIndex() > 0) {
			entries.recordSelection(selectedName);
		}
		int selectedRow = (int) listPanel.table.getSelectedRow();
		selectedId = listPanel.table.getValueAt(selectedRow, 0).toString();
		RecordFile frame = new RecordFile(selectedPath, selectedId);
		frame.open();
		// The data is copied into the public fields before the RecordFile is closed, so it stays
		// readable after dispose.
		summary.copyFrom(frame.getRecord());
		stats.copyFrom(frame.getStats());
		frame.close();
		frame.finalize();
		frame = null;
		this.dispose();
	}
	/**
	 * Linear search of the recent items by name; the first match wins and an unknown name yields
	 * an empty path.
	 */
	private String findEntryName(Object itemName) {
		String path = "";
		int i = 0;
		boolean foundEntry = false;
		ItemInfo item = new ItemInfo();
		// The loop still increments i after a match, but item already holds the matching entry, so
		// the result is correct.
		for (; i < entries.items.size() && !foundEntry; i++) {
			item = (ItemInfo) entries.items.get(i);

			foundEntry = item.name.equals(itemName);
		}

		if (foundEntry) {
			path = item.path;
		}
		return path;
	}
	
	/**
	 * Codes 65 to 90, the ASCII uppercase letters.
	 */
	private boolean isUpperAsciiCode(int code) {
		return (code >= 65 && code <= 90);
	}
	
	/**
	 * The range 'A' to 'z' also includes the six characters between 'Z' and 'a', such as '[' and
	 * '_'.
	 */
	private boolean isLetterChar(char ch) {
		return (ch >= 'A' && ch <= 'z');
	}
	/**
	 * Codes 48 to 57, the ASCII digits; isDigitChar does the same for a char.
	 */
	private boolean isDigitCode(int code) {
		return (code >= 48 && code <= 57);
	}
	
	private boolean isDigitChar(char ch) {
		return (ch >= 48 && ch <= 57);
	}
	
	private boolean isUrlSafeChar(char ch) {
		return (ch == 45 || ch == 95 || ch == 241 || ch == 209);
	}
	
	private boolean isNotQuoteCode(int code) {
		return (code != 37 && code != 38 && code != 39 && code != 40);
	}
	/**
	 * Builds a fresh results Vector of name, compressed size and formatted creation time for each
	 * item; items whose RecordFile does not open are skipped.
	 */
	private Vector loadEntries(String[] items, String folderPath) {
		String itemPath = "";

		RecordFile frame = null;
		results = new Vector();
		if (items.length > 0) {
			for (int i = 0; i < items.length; i++) {
				itemPath = items[i].substring(0, items[i].indexOf(""));
				frame = new RecordFile(folderPath, itemPath);
				if (frame.open()) {
					
					EntryInfo entry = new EntryInfo();
					entry.name = frame.getRecord().getName();
					entry.size = frame.getRecord().getCompressedSize();
					entry.date = formatTimestamp(frame.getRecord().getCreatedDate());
					frame.close();
					frame.finalize();
					frame = null;
					results.addElement(entry);
				}
			}
		}
		return results;
	}
	/**
	 * Joins the output of two format patterns with a separator.
	 */
	private String formatTimestamp(Date date) {
		String stamp = "";
		String datePart = "";
		DateFormat formatter = new SimpleDateFormat(decrypt(""));
		datePart = formatter.format(date);
		formatter = new SimpleDateFormat(decrypt(""));
		stamp = datePart + decrypt("") + formatter.format(date);
		return stamp;
	}
	private ItemInfo findEntry(Object itemName) {
		boolean foundEntry = false;
		ItemInfo item = new ItemInfo();
		int i = 0;
		Vector listItems = entries.items;
		foundEntry = ((ItemInfo) listItems.get(i)).name.equals(itemName);

		// the index advances before each further comparison
		for (; i <= listItems.size() && !foundEntry; i++, foundEntry = ((ItemInfo) listItems.get(i)).name.equals(itemName)) {
		}

		if (foundEntry) {
			item = (ItemInfo) listItems.get(i);
		} else {
			item = null;
		}
		return item;
	}
	private void showHelp() {
		DialogUtil.showHelp(decrypt(""));
	}
	/**
	 * Clears the result to 0 before disposing, so callers see a cancelled pick.
	 */
	private void cancel() {
		result = 0;
		dispose();
	}
	/**
	 * Needs a table and a selected row; otherwise one of two messages is shown and nothing opens.
	 */
	private void showDetails() {
		if (listPanel.table != null) {
			selectedPath = findEntryName(listPanel.folderCombo.getSelectedItem()
					.toString());

			int selectedRow = listPanel.table.getSelectedRow();

			if (selectedRow >= 0) {
				String itemName = listPanel.table.getValueAt(selectedRow, 0)
						.toString();
				RecordDetailDialog details = new RecordDetailDialog(this,
						selectedPath, itemName, true);
				// The details dialog is always modal, so this call blocks until it is closed.
				details.show();
				details = null;
			} else {
				DialogUtil.showMessage(this,
						decrypt(""),
						decrypt(""));
			}
		} else {
			DialogUtil.showMessage(this,
					decrypt(""),
					decrypt(""));
		}
	}
	// XOR with a repeating five-value key
	private static String decrypt(String text) {
		// Same reversible XOR as in RecordDetailDialog, but decrypt_int below uses a different
		// key.
		char[] buffer = text.toCharArray();
		for (int i = 0, length = buffer.length; i < length; i++) {
			int value = decrypt_int(i % 5);
			buffer[i] = ((char) (buffer[i] ^ value));
		}
		return new String(buffer);
	}

	/**
	 * Supplies the key value for positions 0 to 4; other indexes fall to the default.
	 */
	private static int decrypt_int(int i) {
		switch (i) {
		case 0:
			return 106;

		case 1:
			return 63;

		case 2:
			return 70;

		case 3:
			return 1;
		default:
			return 67;
		}
	}
}
