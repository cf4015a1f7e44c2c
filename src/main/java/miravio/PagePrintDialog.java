/*
 * Prints the records of a chosen file through the AWT PrintJob API, eight records to a page, with
 * several pages tiled on each printed sheet. The constructor and chooseFile turn the record count
 * from GameState.config into a page count. That count fills the end-page field and caps the values
 * the key handlers accept in both page fields. printPages checks the range and opens the reader
 * with openReader, then for each page calls fillPageLines to turn eight records into six lines of
 * numbers before drawing them. Global config and session are copied at construction and in
 * openReader, and copied back when the window closes.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.print.PrinterJob;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import app.dialogs.RecordFile;
import app.dialogs.BitWriter;
import app.dialogs.ZipRecord;
import ui.MessageBox;
import ui.NumberSpinner;
import ui.StyledButton;
import app.dialogs.RecordDialog;

public class PagePrintDialog extends JDialog {

	JPanel contentPanel = new JPanel();

	JLabel startPageLabel = new JLabel();

	JLabel endPageLabel = new JLabel();

	/**
	 * Both page fields are NumberSpinner instances held as JTextField; the key handlers read and
	 * rewrite their text directly.
	 */
	JTextField startPageField = new NumberSpinner(8, 1, 15000000, 1);

	JTextField endPageField = new NumberSpinner(8, 1, 15000000, 1);

	StyledButton printButton = new StyledButton(
			GameState.loadIcon(xorDecode("")));

	StyledButton helpButton = new StyledButton(
			GameState.loadIcon(xorDecode("")));
	RecordFile recordReader;
	ZipRecord configSnapshot = new ZipRecord("");
	BitWriter sessionSnapshot = new BitWriter();

	String[] pageLines = { xorDecode(""), xorDecode(""),
			xorDecode(""),
			xorDecode(""),
			xorDecode(""),
			xorDecode(""),
			xorDecode(""),
			xorDecode("") };
	Graphics graphics;
	PrinterJob printerJob = PrinterJob.getPrinterJob();
	StyledButton closeButton = new StyledButton(
			GameState.loadIcon(xorDecode("")));
	JLabel titleLabel = new JLabel();
	JTextField fileNameField = new JTextField();
	StyledButton browseButton = new StyledButton(
			GameState.loadIcon(xorDecode("")));
	JComboBox fontSizeCombo = new JComboBox();
	JLabel fontSizeLabel = new JLabel();
	/**
	 * Highest page number the page fields accept; it is 0 when no file is loaded or the size is
	 * -1, so the key handlers then drop any nonzero value typed.
	 */
	int maxPages = 0;

	public PagePrintDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		try {
			buildLayout();
			pack();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Dimension screenSize = this.getToolkit().getScreenSize();
		int dialogWidth = 500;
		int dialogHeight = 300;
		setBounds((screenSize.width - dialogWidth) / 2,
				(screenSize.height - dialogHeight) / 2, dialogWidth,
				dialogHeight);
		startPageField.requestFocus();
		this.validate();

		// Taken after the layout is built, so onWindowClosed can restore the globals even if
		// nothing is printed.
		configSnapshot.copyFrom(GameState.config);
		sessionSnapshot.copyFrom(GameState.session);

		if (GameState.title.length() > 0) {
			fileNameField.setText(GameState.joinPath(GameState.version, GameState.title));
			fileNameField.setCaretPosition(0);
			startPageField.setText("");

			// A size of -1 is treated as unusable: both page fields are cleared and maxPages
			// becomes 0.
			int recordCount = new Long(GameState.config.getSize())
					.intValue();

			if (recordCount != -1) {
				// Eight records are printed per page.
				int pageCount;
				// For example, 20 records give 20/8+1 = 3 pages, and 16 records give exactly 2.
				if (recordCount % 8 != 0) {
					pageCount = (recordCount / 8) + 1;
				} else {
					pageCount = (recordCount / 8);
				}
				this.maxPages = pageCount;
				endPageField.setText(new Integer(pageCount).toString());
			} else {
				this.maxPages = 0;
				endPageField.setText("");
				startPageField.setText("");
			}
		}
	}

	public PagePrintDialog() {
		this(null, "", false);
	}

	void buildLayout() throws Exception {
		contentPanel.setLayout(null);
		this.getContentPane().setLayout(null);
		contentPanel.setBackground(new Color(171, 203, 171));
		contentPanel.setBounds(new Rectangle(0, 0, 493, 364));
		this.getContentPane().setBackground(new Color(171, 203, 171));
		this.addWindowListener(new ClosedOpenedForwarder(this));
		startPageLabel.setRequestFocusEnabled(false);
		startPageLabel.setToolTipText("");
		startPageLabel.setText(xorDecode(""));
		startPageLabel.setBounds(new Rectangle(50, 117, 91, 21));
		endPageLabel.setBounds(new Rectangle(50, 156, 91, 21));
		endPageLabel.setRequestFocusEnabled(false);
		endPageLabel.setToolTipText("");
		endPageLabel.setText(xorDecode(""));
		// Focus order is set by hand: start, end, font size, print, close, help, browse, then back
		// to start.
		startPageField.setNextFocusableComponent(endPageField);
		startPageField.setHorizontalAlignment(SwingConstants.CENTER);
		startPageField.setBounds(new Rectangle(146, 117, 48, 21));
		startPageField.addKeyListener(new PagePrintDialog_startPageField_keyAdapter(this));
		endPageField.setNextFocusableComponent(fontSizeCombo);
		endPageField.setHorizontalAlignment(SwingConstants.CENTER);
		endPageField.setBounds(new Rectangle(146, 156, 48, 21));
		endPageField.addKeyListener(new PagePrintDialog_endPageField_keyAdapter(this));
		printButton.setBounds(new Rectangle(69, 206, 101, 31));
		printButton.setNextFocusableComponent(closeButton);
		printButton.addActionListener(new PrintButtonListener(this));
		printButton.setFont(new java.awt.Font(xorDecode(""), 1, 24));
		// The selected item's text is parsed with new Integer as the print font size in
		// printPages.
		fontSizeCombo.addItem("");
		fontSizeCombo.addItem("");
		fontSizeCombo.addItem("");
		fontSizeCombo.addItem("");
		fontSizeCombo.addItem(xorDecode(""));
		fontSizeCombo.addItem(xorDecode(""));
		fontSizeCombo.addItem(xorDecode(""));
		fontSizeCombo.addItem(xorDecode(""));
		fontSizeCombo.addItem(xorDecode(""));
		fontSizeCombo.addItem(xorDecode(""));
		fontSizeCombo.addItem(xorDecode(""));
		fontSizeCombo.addItem(xorDecode(""));
		fontSizeCombo.setNextFocusableComponent(printButton);
		fontSizeCombo.setSelectedIndex(0);
		fontSizeCombo.setBounds(new Rectangle(361, 138, 49, 21));
		closeButton.setBounds(new Rectangle(208, 214, 69, 21));
		closeButton.setNextFocusableComponent(helpButton);
		closeButton.addActionListener(new PagePrintDialog_closeButton_actionAdapter(this));
		titleLabel.setRequestFocusEnabled(false);
		titleLabel.setText(xorDecode(""));
		titleLabel.setBounds(new Rectangle(50, 29, 91, 19));
		fileNameField.setBackground(new Color(255, 255, 179));
		fileNameField.setRequestFocusEnabled(false);
		fileNameField.setBounds(new Rectangle(146, 29, 262, 19));
		browseButton.setBounds(new Rectangle(179, 65, 204, 25));
		browseButton.setNextFocusableComponent(startPageField);
		browseButton.addActionListener(new PagePrintDialog_browseButton_actionAdapter(this));
		fontSizeLabel.setText(xorDecode(""));
		fontSizeLabel.setBounds(new Rectangle(256, 138, 104, 21));
		helpButton.setBounds(new Rectangle(318, 214, 69, 21));
		helpButton.setNextFocusableComponent(browseButton);
		helpButton.addActionListener(new PagePrintDialog_helpButton_actionAdapter(this));
		this.getContentPane().add(contentPanel, null);
		contentPanel.add(startPageLabel, null);
		contentPanel.add(startPageField, null);
		contentPanel.add(endPageLabel, null);
		contentPanel.add(endPageField, null);
		contentPanel.add(printButton, null);
		contentPanel.add(fontSizeCombo, null);
		contentPanel.add(fontSizeLabel, null);
		contentPanel.add(fileNameField, null);
		contentPanel.add(titleLabel, null);
		contentPanel.add(browseButton, null);
		contentPanel.add(helpButton, null);
		contentPanel.add(closeButton, null);
	}

	/**
	 * Snapshots the globals again right before printing, then opens the file named by
	 * GameState.version and title and rewinds it so reading starts at the first record.
	 */
	void openReader() {
		if (GameState.config.getSize() == 0) {
			this.dispose();
		}

		configSnapshot.copyFrom(GameState.config);
		sessionSnapshot.copyFrom(GameState.session);

		recordReader = new RecordFile(GameState.version, GameState.title);
		recordReader.open();
		recordReader.rewind();
	}

	// Reads the next eight records and lays out their numbers column-wise in lines 2..7.
	void fillPageLines() {
		new String();

		// A short final page reads fewer than eight records; only recordCount of them are laid
		// out, and the rest of each line is padding.
		long[] bufferArray = new long[8];
		int recordCount = 0;
		recordCount = recordReader.read(bufferArray, 0, 8);

		for (int i = 0; i < 8; i++) {
			pageLines[i] = "";
		}
		for (int i = 0; i < recordCount; i++) {
			BitCounter counter = new BitCounter(bufferArray[i]);
			for (int j = 0; j < 6; j++) {
				String value = ((Integer) counter.numbers.elementAt(j))
						.toString();
				if (value.length() < 2)
					value = new StringBuffer().append(" ").append(value).toString();
				pageLines[j + 2] = new StringBuffer().append(
						pageLines[j + 2]).append(" ").append(value).toString();
			}
		}
		// Lines are filled up to at least 24 characters (eight groups of three) so the substring
		// calls in printPages stay in range on short pages.
		for (int i = 2; i < 8; i++) {
			while (pageLines[i].length() < 24)
				pageLines[i] = new StringBuffer().append(pageLines[i])
						.append(xorDecode(""))
						.toString();
		}
	}

	void printPages() {
		int startPage = 0;
		int endPage = 0;
		int recordCount = new Long(GameState.config.getSize())
				.intValue();
		new String();

		// Checks the file and the page range before opening anything. The end page defaults to the
		// full page count, and non-empty fields override both ends.
		if (fileNameField.getText().length() == 0) {
			MessageBox
					.showMessage(
							this,
							xorDecode(""),
							xorDecode(""));
			return;
		}

		if (recordCount == -1) {
			MessageBox
					.showMessage(
							this,
							xorDecode(""),
							xorDecode(""));
			return;
		}

		if (recordCount % 8 != 0) {
			endPage = (recordCount / 8) + 1;
		} else {
			endPage = (recordCount / 8);
		}

		if (this.startPageField.getText().length() > 0) {
			startPage = new Integer(this.startPageField.getText())
					.intValue();
		}
		if (endPageField.getText().length() > 0) {
			endPage = new Integer(endPageField.getText()).intValue();
		}

		// An empty start field leaves startPage at 0 and is rejected here. An end before the start
		// is also rejected, for example start 4 with end 3.
		if (endPage < startPage || endPage == 0 || startPage == 0) {
			MessageBox
					.showMessage(
							this,
							xorDecode(""),
							xorDecode(""));
			this.startPageField.requestDefaultFocus();
			return;
		}

		openReader();

		java.awt.Frame myframe = new java.awt.Frame();
		myframe.getToolkit();
		PrintJob pjob = Toolkit.getDefaultToolkit().getPrintJob(myframe,
				xorDecode(""), null);

		if (pjob == null)
			return;

		double resolution = pjob.getPageResolution();
		Dimension pageSize = pjob.getPageDimension();
		double mmScale = resolution / 25.4;

		graphics = pjob.getGraphics();
		graphics.setFont(new java.awt.Font(xorDecode(""), 1, new Integer(
				(String) fontSizeCombo.getSelectedItem()).intValue()));
		// dataxinc is the width of one block and dataxgrp the spacing between three-character
		// groups; both are measured on sample strings in the chosen font.
		String measureString = xorDecode("");
		int dataxinc = graphics.getFontMetrics().charsWidth(
				measureString.toCharArray(), 0, measureString.length());
		int datayinc = graphics.getFontMetrics().getHeight();
		measureString = xorDecode("");
		int dataxgrp = graphics.getFontMetrics().charsWidth(
				measureString.toCharArray(), 0, measureString.length());

		// Blocks per sheet: columns must fit in the width less a 20-unit margin, and each row
		// needs nine line heights (eight lines plus one gap). For example, width 595 and block
		// width 190 give 575/190 = 3 columns; height 842 and line height 12 give 822/108 = 7 rows,
		// so 21 blocks fit on a sheet.
		int pagesX = (pageSize.width - 20) / dataxinc;
		int pagesY = (pageSize.height - 20) / (datayinc * 9);
		int pagesPerPage = pagesX * pagesY;
		int currentPage = 1;

		if (startPage == 0)
			startPage = 1;

		// Skip the records of the pages before the first requested one.
		if (startPage > 1) {
			long[] dumpBuffer = new long[1];
			recordReader.read(dumpBuffer, ((startPage - 1) * 8 - 1), 8);
		}

		// Each printed sheet holds a grid of blocks; startPage becomes -1 after the last one.
		while (true) {
			for (int pageY = 0; pageY < pagesY; pageY++) {
				for (int pageX = 0; pageX < pagesX; pageX++) {
					fillPageLines();
					// Blocks start at (20,20) and step by dataxinc across and by nine line heights
					// down.
					int posX = pageX * dataxinc + 20;
					int posY = pageY * (datayinc * 9) + 20;

					pageLines[0] = new StringBuffer().append(xorDecode(""))
							.append(new Integer(startPage).toString())
							.toString();
					pageLines[1] = xorDecode("");

					for (int line = 0; line < 8; line++) {
						if (line < 2) {
							graphics.drawString(pageLines[line], posX, posY
									+ line * datayinc);
						} else {
							// Groups are drawn one at a time at fixed dataxgrp offsets, so the
							// columns line up even with a proportional font.
							for (int group = 0; group < 8; group++) {
								String groupText = pageLines[line].substring(group * 3,
										(group * 3) + 3);
								graphics.drawString(groupText,
										posX + dataxgrp * group, posY + line
												* datayinc);
							}
						}
					}

					startPage++;
					// Past the last requested page, both loop counters are pushed to their limits
					// so the grid ends at once. The value -1 tells the outer loop to stop after
					// this sheet's footer.
					if (startPage > endPage) {
						pageX = pagesX;
						pageY = pagesY;
						startPage = -1;
					}
				}
			}

			int footerX = pageSize.width - dataxinc;
			graphics.drawString(new StringBuffer().append(xorDecode("")).append(
					GameState.title).toString(), 25, pageSize.height
					- datayinc * 4);
			graphics.drawString(new StringBuffer().append(xorDecode(""))
					.append(new Integer(currentPage).toString()).toString(),
					pageSize.width - dataxinc, pageSize.height - datayinc
							* 4);
			// Disposing the Graphics ends the current sheet; a new one is taken from pjob for the
			// next sheet only when pages remain.
			graphics.dispose();

			if (startPage == -1)
				break;

			graphics = pjob.getGraphics();
			graphics.setFont(new java.awt.Font(xorDecode(""), 1, new Integer(
					(String) fontSizeCombo.getSelectedItem()).intValue()));
		}

		// end() finishes the print job after the last sheet.
		pjob.end();
	}

	void onCloseClicked(ActionEvent actionEvent) {
		this.dispose();
	}

	void onPrintClicked(ActionEvent actionEvent) {
		printPages();
	}

	void onBrowseClicked(ActionEvent actionEvent) {
		chooseFile();
	}

	/**
	 * After the record dialog returns, GameState.title and version describe the chosen file; an
	 * empty title means nothing was chosen, and all fields are cleared.
	 */
	void chooseFile() {
		new RecordDialog(this, 0, GameState.limit200, true).show();
		if (GameState.title.length() > 0) {
			fileNameField.setText(GameState.joinPath(GameState.version, GameState.title));
			fileNameField.setCaretPosition(0);
			startPageField.setText("");

			int recordCount = new Long(GameState.config.getSize())
					.intValue();
			int pageCount;

			// With a size of -1 this still computes -1%8 = -1 and so -1/8+1 = 1 page, but the
			// check below then clears the fields and resets maxPages to 0.
			if (recordCount % 8 != 0) {
				pageCount = (recordCount / 8) + 1;
			} else {
				pageCount = (recordCount / 8);
			}
			this.maxPages = pageCount;
			endPageField.setText(new Integer(pageCount).toString());

			if (GameState.config.getSize() == -1) {
				fileNameField.setText("");
				endPageField.setText("");
				startPageField.setText("");
				MessageBox
						.showMessage(
								this,
								xorDecode(""),
								xorDecode(""));
				this.maxPages = 0;
			}
		} else {
			fileNameField.setText("");
			endPageField.setText("");
			startPageField.setText("");
			this.maxPages = 0;
		}
	}

	/**
	 * Puts back the config and session copied at construction or by the last openReader, so
	 * changes made to them while the dialog was open do not outlive it.
	 */
	void onWindowClosed(WindowEvent windowEvent) {
		GameState.config.copyFrom(configSnapshot);
		GameState.session.copyFrom(sessionSnapshot);
	}

	void onWindowOpened(WindowEvent windowEvent) {
		// When the file has zero records, the fields are emptied and the user is warned as soon as
		// the window appears.
		if (GameState.config.getSize() == 0) {
			fileNameField.setText("");
			endPageField.setText("");
			startPageField.setText("");
			MessageBox
					.showMessage(
							this,
							xorDecode(""),
							xorDecode(""));
		}
	}

	void onHelpClicked(ActionEvent actionEvent) {
		GameState.openPage(xorDecode(""));
	}

	/**
	 * Enter or Space moves focus to the end field. Then the character before the caret is checked:
	 * a non-digit is removed, and a digit is removed if the whole number would exceed maxPages.
	 * For example, with maxPages 12, "13" with the caret at 2 becomes "1".
	 */
	void onStartPageKey(KeyEvent keyEvent) {
		if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER
				|| keyEvent.getKeyCode() == KeyEvent.VK_SPACE) {
			endPageField.requestFocus();
		}

		new String();
		String fieldText = startPageField.getText();
		int cursorPos = startPageField.getCaretPosition();

		if (cursorPos == 0 || fieldText.length() == 0)
			return;

		char ch = fieldText.charAt(cursorPos - 1);
		if (ch >= '0' && ch <= '9') {
			int pageValue = new Integer(fieldText).intValue();

			if (pageValue > this.maxPages) {
				startPageField.setText(removeCharAt(fieldText, cursorPos));
			}
		} else {
			startPageField.setText(removeCharAt(fieldText, cursorPos));
		}
	}

	/**
	 * Applies the same check as onStartPageKey, without moving focus.
	 */
	void onEndPageKey(KeyEvent keyEvent) {
		new String();
		String fieldText = endPageField.getText();
		int cursorPos = endPageField.getCaretPosition();

		if (cursorPos == 0 || fieldText.length() == 0)
			return;

		char ch = fieldText.charAt(cursorPos - 1);
		if (ch >= '0' && ch <= '9') {
			int pageValue = new Integer(fieldText).intValue();

			if (pageValue > this.maxPages) {
				endPageField.setText(removeCharAt(fieldText, cursorPos));
			}
		} else {
			endPageField.setText(removeCharAt(fieldText, cursorPos));
		}
	}

	/**
	 * Removes the character at index pos-1; the callers return before calling it when pos is 0.
	 */
	String removeCharAt(String text, int pos) {
		String result = text.substring(0, (pos - 1));
		return new StringBuffer().append(result).append(
				text.substring(pos, text.length())).toString();
	}

	/**
	 * Each character is XORed with a key from this class's own five-value cycle, chosen by its
	 * index mod 5; applying the method twice returns the input.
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
				xorKey = 56;
				break;
			case 1:
				xorKey = 101;
				break;
			case 2:
				xorKey = 124;
				break;
			case 3:
				xorKey = 20;
				break;
			default:
				xorKey = 62;
				break;
			}
			int decodedValue = currentChar ^ xorKey;
			encodedChars[charIndex] = (char) decodedValue;
		}
		return new String(encodedChars);
	}
}
