/*
 * Shows a fixed-layout Swing dialog that displays the loaded record's totals, collects a page
 * range, a type choice and a short note, and then prints pages or saves and prints tickets. On
 * open it snapshots the shared GameState path, title, config and session into private fields and
 * fills the controls from GameState. Choosing another record overwrites GameState and reloads the
 * controls. Closing by button or window frame copies the snapshot back, so only a name set during
 * a save outlives the dialog. Every visible text passes through xorDecode.
 */
package miravio;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import app.dialogs.RecentFileDialog;
import app.dialogs.RecordDetailDialog;
import app.dialogs.RecordDialog;
import app.dialogs.RecordFile;
import app.dialogs.BitWriter;
import app.dialogs.ZipRecord;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NumberFormatter;
import ui.NumberSpinner;
import ui.StyledButton;

/**
 * Every panel uses a null layout, so each component is placed by the absolute Rectangle given in
 * initComponents.
 */
public class TicketDialog3 extends JDialog {
	// Panels der Eingabemaske
	private JPanel mainPanel = new JPanel();
	private JPanel infoPanel = new JPanel();
	// Randlinien mit Beschriftung
	private GroupTitleBorder infoBorder = new GroupTitleBorder(xorDecode(""));
	/**
	 * Each GroupTitleBorder is assigned to exactly one panel in initComponents.
	 */
	private GroupTitleBorder numberBorder = new GroupTitleBorder(xorDecode(""));
	private GroupTitleBorder noteBorder = new GroupTitleBorder(xorDecode(""));
	private GroupTitleBorder footerBorder = new GroupTitleBorder(xorDecode(""));
	// Panels, die auf dem Hauptpanel liegen
	private JPanel detailPanel = new JPanel();
	private JPanel footerPanel = new JPanel();
	private JPanel notePanel = new JPanel();
	// Anzeige- und Eingabefelder
	private JLabel nameLabel = new JLabel();
	private JTextField nameField = new JTextField();
	private JLabel amountLabel = new JLabel();
	private JTextField amountField = new JTextField();
	private JLabel totalLabel = new JLabel();
	private JTextField totalField = new JTextField();
	private StyledButton chooseRecordButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	private StyledButton selectButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	private StyledButton printButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	private StyledButton saveButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	private StyledButton closeButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	private StyledButton helpButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	private JLabel endLabel = new JLabel();
	/**
	 * Both spinners get their real limits later from setRange, once the record's block count is
	 * known.
	 */
	private NumberSpinner endField = new NumberSpinner(6, 0, 0, 0);
	private JLabel startLabel = new JLabel();
	private NumberSpinner startField = new NumberSpinner(6, 0, 0, 0);
	private JLabel firstLabel = new JLabel();
	private JLabel secondLabel = new JLabel();
	private JLabel thirdLabel = new JLabel();
	private JComboBox typeCombo = new JComboBox();
	private JLabel noteLabel = new JLabel();
	private JTextArea noteArea = new JTextArea();
	private TitledBorder border;

	// Merkt sich, um später zur Speicherung verwendet zu werden
	private ZipRecord nameRecord = new ZipRecord("");
	/**
	 * Snapshot of GameState.session, restored together with nameRecord.
	 */
	private BitWriter numberRecord = new BitWriter();
	/**
	 * Snapshot of GameState.version and, below, of GameState.title; performSave replaces both when
	 * the user names a new file.
	 */
	private String savedPath = "";
	private String savedName = "";
	// Tool zur Formatierung von Zahlenwerten
	private NumberFormatter formatter = new NumberFormatter();

	public TicketDialog3(Frame parent, String title, boolean modal) {
		super(parent, title, modal);

		initDialog();
	}

	public TicketDialog3(Dialog parent, String title, boolean modal) {
		super(parent, title, modal);

		initDialog();
	}

	/**
	 * Creates a non-modal dialog with no owner frame.
	 */
	public TicketDialog3() {
		this((Frame)null, "", false);
	}

	/**
	 * Sets colours, fonts and absolute bounds for every control, attaches the listeners, and nests
	 * the controls in the info, detail, note and footer panels before adding the main panel to the
	 * content pane.
	 */
	void initComponents() throws Exception {
		border = new TitledBorder("");

		mainPanel.setLayout(null);
		getContentPane().setLayout(null);
		mainPanel.setBackground(new Color(171, 203, 171));
		mainPanel.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		mainPanel.setBounds(new Rectangle(-1, 0, 877, 507));
		infoPanel.setBackground(new Color(228, 244, 210));
		infoPanel.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		infoPanel.setBorder(infoBorder);
		infoPanel.setBounds(new Rectangle(84, 21, 613, 107));
		infoPanel.setLayout(null);
		detailPanel.setBackground(new Color(228, 244, 210));
		detailPanel.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		detailPanel.setBorder(numberBorder);
		detailPanel.setBounds(new Rectangle(16, 156, 312, 151));
		detailPanel.setLayout(null);
		notePanel.setBackground(new Color(228, 244, 210));
		notePanel.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		notePanel.setBorder(noteBorder);
		notePanel.setBounds(new Rectangle(345, 156, 433, 151));
		notePanel.setLayout(null);
		nameLabel.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		nameLabel.setRequestFocusEnabled(false);
		nameLabel.setText(xorDecode(""));
		nameLabel.setBounds(new Rectangle(26, 24, 82, 23));
		nameField.setBackground(new Color(255, 248, 203));
		nameField.setEnabled(false);
		nameField.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		nameField.setRequestFocusEnabled(false);
		nameField.setToolTipText("");
		nameField.setBounds(new Rectangle(111, 24, 154, 23));
		amountLabel.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		amountLabel.setRequestFocusEnabled(false);
		amountLabel.setText(xorDecode(""));
		amountLabel.setBounds(new Rectangle(283, 24, 52, 23));
		amountField.setBackground(new Color(255, 248, 203));
		amountField.setEnabled(false);
		amountField.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		amountField.setRequestFocusEnabled(false);
		amountField.setHorizontalAlignment(SwingConstants.CENTER);
		amountField.setBounds(new Rectangle(333, 24, 84, 23));
		totalLabel.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		totalLabel.setRequestFocusEnabled(false);
		totalLabel.setText(xorDecode(""));
		totalLabel.setBounds(new Rectangle(434, 24, 64, 23));
		totalField.setBackground(new Color(255, 248, 203));
		totalField.setEnabled(false);
		totalField.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		totalField.setRequestFocusEnabled(false);
		totalField.setHorizontalAlignment(SwingConstants.CENTER);
		totalField.setBounds(new Rectangle(495, 23, 87, 25));
		selectButton.setBounds(new Rectangle(350, 61, 201, 26));
		selectButton.addActionListener(new SelectListener(this));
		chooseRecordButton.setBounds(new Rectangle(106, 62, 113, 24));
		chooseRecordButton.addActionListener(new ConfirmListener(this));
		endLabel.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		endLabel.setRequestFocusEnabled(false);
		endLabel.setText(xorDecode(""));
		endLabel.setBounds(new Rectangle(19, 37, 94, 20));
		endField.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		endField.setHorizontalAlignment(SwingConstants.CENTER);
		endField.setBounds(new Rectangle(122, 37, 67, 20));
		// The end spinner only has a key listener, while the start spinner below also reacts to
		// losing focus.
		endField.addKeyListener(new TicketDialog3_endField_keyAdapter(this));
		startLabel.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		startLabel.setRequestFocusEnabled(false);
		startLabel.setText(xorDecode(""));
		startLabel.setBounds(new Rectangle(19, 70, 94, 20));
		startField.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		startField.setHorizontalAlignment(SwingConstants.CENTER);
		startField.setBounds(new Rectangle(122, 70, 67, 20));
		startField.addFocusListener(new TicketDialog3_startField_focusAdapter(this));
		startField.addKeyListener(new TicketDialog3_startField_keyAdapter(this));
		firstLabel.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		firstLabel.setRequestFocusEnabled(false);
		firstLabel.setHorizontalAlignment(SwingConstants.CENTER);
		firstLabel.setText(xorDecode(""));
		firstLabel.setBounds(new Rectangle(216, 25, 77, 19));
		secondLabel.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		secondLabel.setRequestFocusEnabled(false);
		secondLabel.setHorizontalAlignment(SwingConstants.CENTER);
		secondLabel.setText(xorDecode(""));
		secondLabel.setBounds(new Rectangle(216, 39, 77, 17));
		thirdLabel.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		thirdLabel.setRequestFocusEnabled(false);
		thirdLabel.setHorizontalAlignment(SwingConstants.CENTER);
		thirdLabel.setText(xorDecode(""));
		thirdLabel.setBounds(new Rectangle(216, 51, 77, 15));
		typeCombo.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		typeCombo.setBounds(new Rectangle(231, 70, 47, 20));
		// Twelve entries are added, the first four as literals and the rest through xorDecode.
		typeCombo.addItem("");
		typeCombo.addItem("");
		typeCombo.addItem("");
		typeCombo.addItem("");
		typeCombo.addItem(xorDecode(""));
		typeCombo.addItem(xorDecode(""));
		typeCombo.addItem(xorDecode(""));
		typeCombo.addItem(xorDecode(""));
		typeCombo.addItem(xorDecode(""));
		typeCombo.addItem(xorDecode(""));
		typeCombo.addItem(xorDecode(""));
		typeCombo.addItem(xorDecode(""));
		typeCombo.setSelectedItem("");
		printButton.setBounds(new Rectangle(106, 105, 95, 25));
		printButton.addActionListener(new DetailListener(this));
		noteLabel.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		noteLabel.setRequestFocusEnabled(false);
		noteLabel.setHorizontalAlignment(SwingConstants.CENTER);
		noteLabel.setText(xorDecode(""));
		noteLabel.setBounds(new Rectangle(95, 34, 238, 19));
		noteArea.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		noteArea.setBorder(BorderFactory.createLoweredBevelBorder());
		noteArea.setWrapStyleWord(true);
		noteArea.setLineWrap(true);
		noteArea.setBounds(new Rectangle(23, 57, 393, 37));
		noteArea.addFocusListener(new TicketDialog3_noteArea_focusAdapter(this));
		noteArea.addKeyListener(new TicketDialog3_noteArea_keyAdapter(this));
		saveButton.setBounds(new Rectangle(158, 107, 95, 25));
		saveButton.addActionListener(new SaveListener(this));
		closeButton.setBounds(new Rectangle(523, 420, 66, 18));
		closeButton.addActionListener(new CloseListener(this));
		helpButton.setBounds(new Rectangle(153, 420, 66, 18));
		helpButton.addActionListener(new HelpListener(this));
		// Forwards window closing and opening, so closing through the frame restores GameState as
		// the close button does.
		addWindowListener(new ClosingOpenedForwarder(this));
		footerPanel.setLayout(null);
		footerPanel.setBounds(new Rectangle(84, 336, 613, 68));
		footerPanel.setBorder(footerBorder);
		footerPanel.setFont(new java.awt.Font(xorDecode(""), Font.BOLD, 12));
		footerPanel.setBackground(new Color(228, 244, 210));
		infoPanel.add(nameField, null);
		infoPanel.add(nameLabel, null);
		infoPanel.add(totalField, null);
		infoPanel.add(totalLabel, null);
		infoPanel.add(amountField, null);
		infoPanel.add(amountLabel, null);
		infoPanel.add(selectButton, null);
		infoPanel.add(chooseRecordButton, null);
		mainPanel.add(closeButton, null);
		mainPanel.add(helpButton, null);
		
		// The footer panel is only shown when these two modes are equal; its border and bounds are
		// still set up in every mode.
		if (GameState.modeA == GameState.modeD) {
			mainPanel.add(footerPanel, null);
		}
		
		mainPanel.add(detailPanel, null);
		notePanel.add(noteLabel, null);
		notePanel.add(noteArea, null);
		notePanel.add(saveButton, null);
		mainPanel.add(infoPanel, null);
		detailPanel.add(firstLabel, null);
		detailPanel.add(secondLabel, null);
		detailPanel.add(thirdLabel, null);
		detailPanel.add(startField, null);
		detailPanel.add(startLabel, null);
		detailPanel.add(typeCombo, null);
		detailPanel.add(endField, null);
		detailPanel.add(endLabel, null);
		detailPanel.add(printButton, null);
		mainPanel.add(notePanel, null);
		getContentPane().add(mainPanel, null);
	}

	/**
	 * Builds the controls, then replaces the packed size with a fixed 795 by 500 window centred on
	 * screen. For a 1920 by 1080 screen the origin is ((1920-795)/2, (1080-500)/2) = (562, 290).
	 */
	private void initDialog() {
		// A failure while building the controls is only printed, and the dialog still opens with
		// whatever was built.
		try {
			initComponents();
			pack();
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		int width = 795;
		int height = 500;
		Dimension toolkit = this.getToolkit().getScreenSize();
		this.setBounds((toolkit.width - width) / 2, (toolkit.height - height) / 2, width, height);
		this.setResizable(false);
		this.validate();

		// Aktuellen Pfad und Namen merken
		savedPath = GameState.version;
		savedName = GameState.title;
		nameRecord.copyFrom(GameState.config);
		numberRecord.copyFrom(GameState.session);

		// Alle Controls beladen
		loadFields();
	}

	/**
	 * Converts a total into blocks of eight, rounding up, and uses the result as the upper limit
	 * for both spinners. For a total of 20, 20 % 8 = 4, giving 2 + 1 = 3 blocks; a total of 16
	 * gives exactly 2, and 0 gives 0.
	 */
	private void showAmount(long count) {
		long blocks;

		// Anzahl heraussuchen (auf volle Achterblöcke aufgerundet)
		if (count % 8 > 0) {
			blocks = (count / 8) + 1;
		} else {
			blocks = count / 8;
		}

		// Anzahl anzeigen und Eingabebereich setzen
		amountField.setText(NumberFormatter.format(blocks));
		setRange(blocks);

		// Startfeld mit der Anzahl vorbelegen
		if (GameState.config.getSize() > 0) {
			startField.setText(new Long(blocks).toString());
			endField.setText("");
		}
	}

	void onSelectClick(ActionEvent e) {
		openSelectDialog();
	}

	/**
	 * Needs a loaded record name; otherwise it shows a message and puts focus back on the select
	 * button.
	 */
	private void openSelectDialog() {
		if (nameField.getText().length() == 0) {
			MessageBox.showMessage(
				this,
				xorDecode(""),
				xorDecode(""));
			selectButton.requestFocus();
			return;
		}

		RecordDetailDialog dialog = 
			new RecordDetailDialog(this, GameState.version, GameState.title, true);
		dialog.show();
	}

	/**
	 * Restores GameState from the snapshot before disposing, so a record chosen in this dialog is
	 * discarded.
	 */
	void onCloseClick(ActionEvent e) {
		restoreState();
		this.dispose();
	}

	private void restoreState() {
		// Informationen über Name und Pfad wieder in den Datensatzpuffer ziehen
		GameState.version = savedPath;
		GameState.title = savedName;
		GameState.session.copyFrom(numberRecord);
		GameState.config.copyFrom(nameRecord);
	}

	void onEditClick(ActionEvent e) {
		chooseRecord();
	}

	/**
	 * Only a result of 1 from the modal record dialog counts as a new selection; any other result
	 * leaves GameState and the controls unchanged.
	 */
	private void chooseRecord() {
		RecordDialog dialog = new RecordDialog(this, 0, GameState.limit200, true);
		dialog.show();

		// Wenn Datensatz geändert wurde, der neue in den Puffer ziehen und Steuerelemente neu beladen
		if (dialog.getResult() == 1) {
			GameState.title = dialog.selectedId;
			GameState.version = dialog.selectedPath;
			GameState.config.copyFrom(dialog.summary);
			GameState.session.copyFrom(dialog.stats);
			loadFields();
		}
	}

	/**
	 * Always clears the note and both spinners first; name, totals and focus are then set only
	 * when GameState holds a title.
	 */
	private void loadFields() {
		long total;

		// Kästchen leeren
		noteArea.setText("");
		startField.setText("");
		endField.setText("");

		// Wenn Datei geladen wurde, die vorhandenen Scheinmengen neu anzeigen
		if (GameState.title.length() > 0) {
			nameField.setText(GameState.config.getName());
			nameField.setCaretPosition(0);

			// A size of -1 marks an unknown total, so both number fields show fixed texts instead
			// of counts and the spinner limits stay unchanged.
			if (GameState.config.getSize() != -1) {
				total = GameState.config.getSize();
				totalField.setText(NumberFormatter.format(total));

				// Anzahl an Scheinen auswerfen
				showAmount(total);
			} else {
				totalField.setText(xorDecode(""));
				amountField.setText(xorDecode(""));
			}

			chooseRecordButton.requestFocus();
		} else {
			selectButton.requestFocus();
		}
	}

	void onWindowClosing(WindowEvent e) {
		restoreState();
	}

	/**
	 * Sets both spinners to 1..count and limits their input to the digit count of count, for
	 * example 125 blocks allows at most three digits.
	 */
	private void setRange(long count) {
		int max = new Long(count).intValue();
		String text = new Integer(max).toString();
		
		startField.maxValue = max;
		startField.minValue = 1;
		startField.minLength = 0;
		startField.maxLength = text.length();
		endField.maxValue = max;
		endField.minValue = 1;
		endField.minLength = 0;
		endField.maxLength = text.length();
	}

	/**
	 * Rejects an end value larger than the start value, comparing digit counts before numbers.
	 * Start "12" with end "5" passes, while start "5" with end "12" has the longer end and is
	 * cleared with a message.
	 */
	void checkEndKey(KeyEvent e) {
		endField.handleKey(e);
		
		// Nothing is checked until both spinners hold text.
		if (startField.getText().length() > 0 && endField.getText().length() > 0) {
			if (startField.getText().length() >= endField.getText().length()) {
				if (
					(new Integer(endField.getText()).intValue()
						> new Integer(startField.getText()).intValue())
						|| 
					(startField.getText().length() < endField.getText().length())) {

					MessageBox.showMessage(
						this,
						xorDecode(""),
						xorDecode(""));
					endField.setText("");
					endField.requestFocus();
				}
			} else if (startField.getText().length() < endField.getText().length()) {
				MessageBox.showMessage(
					this,
					xorDecode(""),
					xorDecode(""));
				endField.setText("");
				endField.requestFocus();
			}
		}
	}

	/**
	 * The start value is only compared once all maxLength digits are typed, so a partial entry is
	 * not rejected while typing. With maxLength 2 and end 50, typing "4" passes and "40" is
	 * cleared.
	 */
	void checkStartKey(KeyEvent e) {
		startField.handleKey(e);
		
		if ((startField.getText().length() > 0) && (endField.getText().length() > 0)) {
			if (
				(startField.getText().length() == startField.maxLength)
					&& (new Integer(endField.getText()).intValue()
					> new Integer(startField.getText()).intValue())) {

				startField.setText("");
				MessageBox.showMessage(
					this,
					xorDecode(""),
					xorDecode(""));
				startField.requestFocus();
			}
		}
	}

	void onPrintClick(ActionEvent e) {
		printPages();
	}

	/**
	 * Copies the record name, the page range and the selected type into a new PagePrintDialog and
	 * prints right away. The start spinner fills the dialog's end page, falling back to the block
	 * limit when empty, and the end spinner fills its start page.
	 */
	private void printPages() {
		PagePrintDialog printDialog;

		// Prüfen, ob bereits Name vorhanden ist
		if (nameField.getText().length() == 0) {
			MessageBox.showMessage(
				this,
				xorDecode(""),
				xorDecode(""));
			selectButton.requestFocus();
			return;
		}

		// Druckdialog anlegen, Felder beladen und drucken
		printDialog = new PagePrintDialog();
		printDialog.fileNameField.setText(nameField.getText());

		if (startField.getText().length() > 0) {
			printDialog.endPageField.setText(startField.getText());
		} else {
			printDialog.endPageField.setText(new Integer(startField.maxValue).toString());
		}

		if (endField.getText().length() > 0) {
			printDialog.startPageField.setText(endField.getText());
		} else {
			printDialog.startPageField.setText("");
		}

		printDialog.fontSizeCombo.setSelectedItem(typeCombo.getSelectedItem());
		printDialog.printPages();
	}

	void onSaveClick(ActionEvent e) {
		validateAndSave();
	}

	/**
	 * A session id of 0 blocks saving with a message; otherwise the ticket print dialog is filled
	 * with the name and note only when GameSession validation passes.
	 */
	private void validateAndSave() {
		if (GameState.session.getId() == 0) {
			MessageBox.showMessage(
				this,
				xorDecode(""),
				xorDecode(""));
			return;
		}

		if ((new GameSession(GameState.modeA)).validate()) {
			TicketPrintDialog ticketDialog = new TicketPrintDialog();
			ticketDialog.nameField.setText(nameField.getText());
			ticketDialog.memoArea.setText(noteArea.getText());
			performSave(ticketDialog);
		}
	}

	/**
	 * Uses checkStatus to pick a path. Status 0 prints straight away. Status 1 asks to rewrite the
	 * file header, first asking for a file name when no title is loaded. Status 2 asks to reset
	 * the stored sizes and rewrite the file. Printing only happens when one of these branches sets
	 * doPrint.
	 */
	private void performSave(TicketPrintDialog ticketDialog) {
		// Prüfen, ob Name oder Daten vorhanden sind
		if ((nameField.getText().length() > 0) || (GameState.session.getId() != 0)) {
			if (GameState.session.getId() == 0) {
				MessageBox.showMessage(
					this,
					xorDecode(""),
					xorDecode(""));
				return;
			}

			int status = checkStatus();
			boolean doPrint = false;
			RecordFile recordFile;
			RecentFileDialog fileDialog;
			String name = GameState.title;
			String path = GameState.version;

			if (status == 0) {
				doPrint = true;
			} else if (status == 1) {
				// Metadaten der Datei neu speichern
				if (
					MessageBox.confirm(
						this,
						xorDecode(""),
						xorDecode("")) 
						== MessageBox.YES) {
					// Mögliche neue Dateinamen erfragen
					if (GameState.title.length() == 0) {
						// Keeps asking for a name until one is given; an empty name followed by a
						// negative answer aborts the save without printing.
						while (name.length() == 0) {
							fileDialog = new RecentFileDialog(null, xorDecode(""), 200, true);
							fileDialog.show();
							name = fileDialog.fileName;

							if (fileDialog.fileName.length() == 0) {
								if (
									MessageBox.confirm(
										xorDecode(""),
										xorDecode("")) != MessageBox.YES) {
									return;
								}
							} else {
								path = fileDialog.selectedPath;
							}
						}

						// Pfade und Namen merken
						savedPath = path;
						savedName = name;
						nameRecord.setName(name);
						GameState.config.setName(name);
						nameField.setText(name);
						ticketDialog.nameField.setText(name);
					}

					// Scheinströme mit Daten beladen
					doPrint = true;
					// Opens, rewinds, writes the header from config and session, then closes and
					// finalizes the record file.
					recordFile = new RecordFile(path, name);
					recordFile.open();
					recordFile.rewind();
					recordFile.writeHeader(GameState.config, GameState.session);
					recordFile.close();
					recordFile.finalize();
				}
			} else if (status == 2) {
				// Datei weicht ab: Zähler zurücksetzen und beide Ströme neu schreiben
				if (
					MessageBox.confirm(
						this,
						xorDecode(""),
						xorDecode("")) 
						== MessageBox.YES) {
					recordFile = new RecordFile(GameState.version, GameState.title);
					recordFile.open();
					
					// Setting both sizes to -1 makes loadFields show the unknown-total texts the
					// next time the controls are reloaded.
					if (GameState.config != null) {
						GameState.config.setCompressedSize(-1);
						GameState.config.setSize(-1);
						recordFile.setHeader(GameState.config);
						recordFile.setSession(GameState.session);
					}

					recordFile.rewind();
					recordFile.writeHeader(GameState.config, GameState.session);
					recordFile.close();
					recordFile.finalize();

					doPrint = true;
				}
			}

			if (doPrint) {
				// The save button stays disabled while the tickets print, so it cannot be pressed
				// again during printing.
				saveButton.setEnabled(false);
				ticketDialog.printTickets();
				saveButton.setEnabled(true);
			}
		} else {
			// Erfassung ist leer
			MessageBox.showMessage(
				this,
				xorDecode(""),
				xorDecode(""));
			selectButton.requestFocus();
		}
	}

	/**
	 * Returns 0 when the shown name differs from the loaded title (case and surrounding spaces
	 * ignored) or when the stored record matches the session. It returns 2 when the file exists
	 * but its record differs, and 1 when the file is missing or the built path equals
	 * GameState.getTitle().
	 */
	private int checkStatus() {
		RecordFile recordFile;
		File file;
		String path;
		int result = 0;

		// Prüfen, ob Dateiname gleich ist
		if (nameField.getText().toUpperCase().trim()
			.equals(GameState.title.toUpperCase().trim()) == false) {
			return 0;
		}

		// Builds the file path by joining version and title and then appending
		// GameState.getTitle().
		path = new StringBuffer().append(GameState.joinPath(GameState.version, GameState.title)).append(GameState.getTitle()).toString();

		// Alten Pfad prüfen
		file = new File(path);

		if ((file.exists() == true) && (path.equals(GameState.getTitle()) == false)) {
			recordFile = new RecordFile(GameState.version, GameState.title);
			recordFile.open();

			if (recordFile.matches(recordFile.getRecord(), GameState.session)) {
				result = 0;
			} else {
				result = 2;
			}

			recordFile.close();
			recordFile.finalize();
		} else {
			result = 1;
		}

		return result;
	}

	/**
	 * Tab moves focus to the save button instead of entering text; any other key trims the note to
	 * its first 100 characters.
	 */
	void onNoteKey(KeyEvent e) {
		String text;

		if (e.getKeyCode() == KeyEvent.VK_TAB) {
			saveButton.requestFocus();
			return;
		}

		text = noteArea.getText();

		if (text.length() > 100) {
			noteArea.setText(text.substring(0, 100));
		}
	}

	/**
	 * Moves the caret back to the start of the note whenever the note area fires this focus event.
	 */
	void onNoteFocus(FocusEvent e) {
		noteArea.setCaretPosition(0);
	}

	void onWindowOpened(WindowEvent e) {
		selectButton.requestFocus();
	}

	void onHelpClick(ActionEvent e) {
		GameState.openPage(xorDecode(""));
	}

	/**
	 * Same comparison as checkStartKey, but applied on leaving the field without waiting for the
	 * full digit count.
	 */
	void onStartFocusLost(FocusEvent e) {
		if (startField.getText().length() > 0 && endField.getText().length() > 0) {
			if (new Integer(endField.getText()).intValue() 
				> new Integer(startField.getText()).intValue()) {

				startField.setText("");
				MessageBox.showMessage(
					this,
					xorDecode(""),
					xorDecode(""));
				startField.requestFocus();
			}
		}
	}

	// Entschlüsselt eingebettete Texte per XOR mit einem fünfstelligen Schlüssel
	private static String xorDecode(String str) {
		// XORs each character with a key that cycles through five values by position, so index 5
		// uses the same key as index 0. Applying it twice returns the input, since XOR with the
		// same key undoes itself.
		char[] chars = str.toCharArray();
		int count = chars.length;
		for (int i = 0; i < count; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 99;
					break;
				case 1:
					key = 106;
					break;
				case 2:
					key = 89;
					break;
				case 3:
					key = 42;
					break;
				default:
					key = 17;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}

		return new String(chars);
	}
}
