/*
 * Shows a read-only, always-modal summary of one record, opened from a folder path and item name.
 * The constructor stores both names, then initComponents opens a RecordFile, reads its record and
 * stats into fixed-position text fields, and sizes and centers the window. The RecordFile stays
 * open in frame while the dialog is up; onOkClicked closes it and disposes the window. paint draws
 * three separator lines across the info panel over the normal painting. All visible strings, fonts
 * and format patterns pass through decrypt before use.
 */
package app.dialogs;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.geom.Line2D;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import ui.NumberFormatter;
import ui.StyledButton;
import miravio.BitCounter;

public class RecordDetailDialog extends JDialog implements ActionListener {
	/**
	 * Only written: onOkClicked resets it to 0 before closing.
	 */
	private int pendingMode = 0;
	private String groupName = "";
	private String recordId = "";
	/**
	 * Opened in initComponents and held open while the dialog is shown; countItems and onOkClicked
	 * dereference it, so they depend on initComponents having run first.
	 */
	private RecordFile frame = null;
	/**
	 * The k in the "level choose k" count that initComponents puts in countField.
	 */
	private static final int key = 6;
	JLabel nameLabel = new JLabel();
	JLabel sizeLabel = new JLabel();
	JLabel blocksLabel = new JLabel();
	JLabel countLabel = new JLabel();
	JLabel timeLabel = new JLabel();
	JLabel typeLabel = new JLabel();
	JLabel createdLabel = new JLabel();
	JLabel pathLabel = new JLabel();
	JTextField nameField = new JTextField();
	JTextField sizeField = new JTextField();
	JTextField blocksField = new JTextField();
	JTextField typeField = new JTextField();
	JTextField countField = new JTextField();
	JTextField createdField = new JTextField();
	JTextField modifiedField = new JTextField();
	JTextField pathField = new JTextField();
	StyledButton okButton = new StyledButton(DialogUtil.getIcon(decrypt("")));
	JPanel infoPanel = new JPanel();
	Border border;
	/**
	 * The modal argument is not read; the constructor always calls setModal(true) at the end.
	 */
	public RecordDetailDialog(Dialog parent, String folderPath, String itemName, boolean modal) {
		super(parent);
		this.groupName = folderPath;
		this.recordId = itemName;
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		// A failure while building components is printed and swallowed, so the dialog still packs,
		// sizes and positions itself with whatever was set up before the error.
		try {
			initComponents();
		}
		catch (Exception error) {
			error.printStackTrace();
		}
		pack();
		// The fixed size replaces the size pack computed, and the centering below uses it.
		setSize(new Dimension(470, 330));
		Dimension dialogSize = this.getSize();
		Point location = getLocation();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the 470x330 window and then nudges it by the pre-placement location; on a
		// 1920x1080 screen with location (0,0) it lands at (725, 375).
		this.setLocation(((int) screenSize.getWidth() - dialogSize.width) / 2
				+ location.x / 4, ((int) screenSize.getHeight() - dialogSize.height) / 2
				- location.y / 6);
		this.setModal(true);
	}
	
	private void initComponents() throws Exception {
		String sizeText = "";
		border = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(178, 170, 147));
		this.setTitle(decrypt(""));
		addWindowListener(new OpenWindowAdapter(this));
		getContentPane().setLayout(null);
		getContentPane().setBackground(new Color(255, 230, 191));
		setResizable(false);
		nameLabel.setFont(new java.awt.Font(decrypt(""),
				java.awt.Font.BOLD, 12));
		nameLabel.setRequestFocusEnabled(false);
		nameLabel.setText(decrypt(""));
		nameLabel.setBounds(new Rectangle(18, 12, 48, 17));
		sizeLabel.setBounds(new Rectangle(18, 49, 62, 17));
		sizeLabel.setText(decrypt(""));
		sizeLabel.setFont(new java.awt.Font(decrypt(""),
				java.awt.Font.BOLD, 12));
		sizeLabel.setRequestFocusEnabled(false);
		blocksLabel.setBounds(new Rectangle(18, 85, 67, 17));
		blocksLabel.setText(decrypt(""));
		blocksLabel.setFont(new java.awt.Font(decrypt(""),
				java.awt.Font.BOLD, 12));
		blocksLabel.setRequestFocusEnabled(false);
		countLabel.setFont(new java.awt.Font(decrypt(""),
				java.awt.Font.BOLD, 12));
		countLabel.setRequestFocusEnabled(false);
		countLabel.setText(decrypt(""));
		countLabel.setBounds(new Rectangle(18, 101, 144, 17));
		timeLabel.setFont(new java.awt.Font(decrypt(""),
				java.awt.Font.BOLD, 12));
		timeLabel.setRequestFocusEnabled(false);
		timeLabel.setText(decrypt(""));
		timeLabel.setBounds(new Rectangle(18, 143, 98, 17));
		typeLabel.setFont(new java.awt.Font(decrypt(""),
				java.awt.Font.BOLD, 12));
		typeLabel.setRequestFocusEnabled(false);
		typeLabel.setText(decrypt(""));
		typeLabel.setBounds(new Rectangle(18, 204, 154, 17));
		createdLabel.setBounds(new Rectangle(18, 159, 123, 17));
		createdLabel.setText(decrypt(""));
		createdLabel.setFont(new java.awt.Font(decrypt(""),
				java.awt.Font.BOLD, 12));
		createdLabel.setRequestFocusEnabled(false);
		pathLabel.setBounds(new Rectangle(18, 31, 141, 17));
		pathLabel.setText(decrypt(""));
		pathLabel.setFont(new java.awt.Font(decrypt(""),
				java.awt.Font.BOLD, 12));
		pathLabel.setRequestFocusEnabled(false);

		// Every field below reads from this opened record, so it must come before the fields are
		// filled.
		frame = new RecordFile(groupName, recordId);
		frame.open();
		String nameText = frame.getRecord().getName();
		// sizeText starts as the record name and keeps it when the compressed size is below -1,
		// since neither branch below runs then.
		sizeText = nameText;
		nameField.setFont(new java.awt.Font(decrypt(""),
				java.awt.Font.BOLD, 12));
		nameField.setBorder(null);
		nameField.setOpaque(false);
		nameField.setRequestFocusEnabled(false);
		nameField.setEditable(false);
		nameField.setText(nameText);
		nameField.setBounds(new Rectangle(172, 15, 126, 17));
		pathField.setFont(new java.awt.Font(decrypt(""),
				java.awt.Font.BOLD, 12));
		pathField.setBorder(null);
		pathField.setOpaque(false);
		pathField.setRequestFocusEnabled(false);
		pathField.setEditable(false);
		pathField.setBounds(new Rectangle(172, 31, 126, 17));
		// This field's text comes from countItems, which counts entries built from the record's
		// stats.
		pathField.setText(this.countItems());
		sizeField.setFont(new java.awt.Font(decrypt(""),
				java.awt.Font.BOLD, 12));
		sizeField.setBorder(null);
		sizeField.setOpaque(false);
		sizeField.setRequestFocusEnabled(false);
		sizeField.setEditable(false);
		long size = frame.getRecord().getCompressedSize();
		// -1 selects a fixed message; zero and above are formatted as a number.
		if (size == -1) {
			sizeText = decrypt("");
		} else if (size > -1) {
			sizeText = NumberFormatter.format(size);
		}
		sizeField.setText(sizeText);
		sizeField.setBounds(new Rectangle(172, 49, 126, 17));
		blocksField.setFont(new java.awt.Font(decrypt(""),
				java.awt.Font.BOLD, 12));
		blocksField.setBorder(null);
		blocksField.setOpaque(false);
		blocksField.setRequestFocusEnabled(false);
		blocksField.setEditable(false);
		blocksField.setBounds(new Rectangle(172, 85, 126, 17));
		// Rounds the size up to whole groups of 8: a size of 20 gives 20 / 8 = 2, and the
		// remainder 4 adds one, so 3 is shown.
		long blocks = frame.getRecord().getSize() / 8;
		if (frame.getRecord().getSize() % 8 != 0) {
			blocks++;
		}
		String blocksText = NumberFormatter.format(blocks);
		blocksField.setText(blocksText);
		typeField.setBackground(new Color(255, 254, 227));
		typeField.setForeground(new Color(0, 0, 144));
		typeField.setRequestFocusEnabled(false);
		typeField.setEditable(false);
		typeField.setBounds(new Rectangle(18, 225, 286, 17));
		// The method code is used directly as an index into DialogUtil.typeNames, so it must lie
		// within that array.
		int format = (new Integer(frame.getRecord().getMethod()));
		typeField.setText(DialogUtil.typeNames[format]);
		countField.setFont(new java.awt.Font(decrypt(""),
				java.awt.Font.BOLD, 12));
		countField.setBorder(null);
		countField.setOpaque(false);
		countField.setRequestFocusEnabled(false);
		countField.setEditable(false);
		countField.setBounds(new Rectangle(172, 101, 126, 17));
		int level = frame.getRecord().getLevel();
		// Computes level choose 6 with int factorials: level 8 gives 40320 / (720 * 2) = 28.
		// Results stay exact only while factorial(level) fits in an int, which holds up to level
		// 12.
		int count = factorial(level) / (factorial(key) * factorial(level - key));
		String countText = new Integer(count).toString();
		countField.setText(countText);
		createdField.setFont(new java.awt.Font(decrypt(""),
				java.awt.Font.BOLD, 12));
		createdField.setBorder(null);
		createdField.setOpaque(false);
		createdField.setRequestFocusEnabled(false);
		createdField.setEditable(false);
		createdField.setBounds(new Rectangle(172, 159, 126, 17));
		String dateString = new SimpleDateFormat(decrypt("")).format(frame
				.getRecord().getCreatedDate());
		DateFormat df2 = new SimpleDateFormat(decrypt(""));
		// The created date is shown twice with two different patterns, joined by a tab.
		String createdText = dateString + "\t"+df2.format(frame.getRecord().getCreatedDate());
		createdField.setText(createdText);
		modifiedField.setFont(new java.awt.Font(decrypt(""),
				java.awt.Font.BOLD, 12));
		modifiedField.setBorder(null);
		modifiedField.setOpaque(false);
		modifiedField.setRequestFocusEnabled(false);
		modifiedField.setEditable(false);
		modifiedField.setBounds(new Rectangle(172, 142, 126, 17));
		String dateString2 = new SimpleDateFormat(decrypt("")).format(frame.getRecord()
				.getModifiedDate());
		DateFormat df = new SimpleDateFormat(decrypt(""));
		// Same two-pattern, tab-joined layout as the created date; this field sits on the row of
		// timeLabel.
		String modifiedText = dateString2 + "\t"+df.format(frame.getRecord().getModifiedDate());
		modifiedField.setText(modifiedText);
		okButton.setBounds(new Rectangle(383, 140, 67, 22));
		// Pointing the button's next focus at itself keeps keyboard focus from moving to other
		// components.
		okButton.setNextFocusableComponent(okButton);
		okButton.addActionListener(new OkButtonListener(this));
		infoPanel.setBackground(new Color(255, 244, 210));
		infoPanel.setBorder(border);
		infoPanel.setRequestFocusEnabled(false);
		infoPanel.setBounds(new Rectangle(26, 17, 333, 264));
		infoPanel.setLayout(null);
		// Fields and labels go into the null-layout panel, so each position comes only from the
		// setBounds calls above.
		infoPanel.add(nameField, null);
		infoPanel.add(nameLabel, null);
		infoPanel.add(pathLabel, null);
		infoPanel.add(pathField, null);
		infoPanel.add(sizeField, null);
		infoPanel.add(sizeLabel, null);
		infoPanel.add(blocksLabel, null);
		infoPanel.add(blocksField, null);
		infoPanel.add(countLabel, null);
		infoPanel.add(countField, null);
		infoPanel.add(createdLabel, null);
		infoPanel.add(createdField, null);
		infoPanel.add(timeLabel, null);
		infoPanel.add(modifiedField, null);
		infoPanel.add(typeLabel, null);
		infoPanel.add(typeField, null);
		
		getContentPane().add(okButton, null);
		getContentPane().add(infoPanel, null);
	}
	
	/**
	 * Gives the OK button focus on activation, which onOkClicked requires before it will act.
	 */
	void onWindowActivated(WindowEvent e) {
		okButton.requestFocus();
	}
	
	/**
	 * Acts only when the OK button has focus: closes and finalizes the RecordFile, drops the
	 * reference and disposes the window. Focus is requested again either way.
	 */
	void onOkClicked(ActionEvent e) {
		if (okButton.hasFocus()) {
			pendingMode = 0;
			frame.close();
			frame.finalize();
			frame = null;
			closeDialog();
		}
		okButton.requestFocus();
	}
	
	/**
	 * Draws three horizontal lines from the panel's left edge plus 5 to its right edge. With
	 * bounds (26,17,333,264) they fall at y = 17+88+5 = 110, (17+44)*3-10 = 173 and (17+44)*4-10 =
	 * 234, x from 31 to 359.
	 */
	public void paint(Graphics g) {
		super.paint(g);
		
		int startX = infoPanel.getX();
		int startY = infoPanel.getY();
		int height = infoPanel.getHeight();
		int width = infoPanel.getWidth();
		Graphics2D graphics2 = (Graphics2D) g;
		graphics2.draw(new Line2D.Double(startX + 5, startY + height / 3 + 5, width
				+ startX, startY + height /3 + 5));

		/* Draw line 2 */
		graphics2.draw(new Line2D.Double(startX + 5, (startY + height / 6) * 3 - 10,
				width + startX, (startY + height / 6) * 3 - 10));

		/* Draw line 3 */
		graphics2.draw(new Line2D.Double(startX + 5, (startY + height / 6) * 4 - 10,
				width + startX, (startY + height / 6) * 4 - 10));
		// Runs on every repaint, pulling focus back to the OK button.
		okButton.requestFocus();
	}
	
	void closeDialog() {
		this.dispose();
	}
	
	/**
	 * Disposes on an OK button event without closing the RecordFile, unlike onOkClicked.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == okButton) {
			closeDialog();

		}

	}
	/**
	 * Builds a BitCounter from the stats id and returns the size of its numbers collection as
	 * decimal text.
	 */
	private String countItems() {
		long key = (frame.getStats().getId());
		BitCounter usedNumbers = new BitCounter(key);
		String countText = new Integer(usedNumbers.numbers.size()).toString();
		return countText;
	}
	
	/**
	 * Recursive factorial in int arithmetic; zero and negative inputs return 1, and negative ones
	 * also write a message to standard error.
	 */
	public static int factorial(int number) {
		if (number < 0)
			System.err.println(decrypt(""));
		if (number <= 0) {
			return 1;
		} else {
			return number * factorial(number - 1);
		}
	}
	// XOR with a repeating five-value key
	private static String decrypt(String text) {
		// XORs each character with a key value picked by its index modulo 5, so applying it twice
		// returns the input; an empty input gives an empty result.
		char[] buffer = text.toCharArray();
		for (int i = 0, length = buffer.length; i < length; i++) {
			int value = decrypt_int(i % 5);
			buffer[i] = ((char) (buffer[i] ^ value));
		}
		return new String(buffer);
	}

	/**
	 * Index 0 to 3 picks a fixed value and any other index falls to the default; callers pass i %
	 * 5, so only 0 to 4 reach it.
	 */
	private static int decrypt_int(int i) {
		switch (i) {
		case 0:
			return 53;

		case 1:
			return 58;

		case 2:
			return 5;

		case 3:
			return 122;
		default:
			return 98;
		}
	}
}
