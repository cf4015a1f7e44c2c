/*
 * Shows a modal Swing dialog that queries records by filter values, lists them in a sortable
 * table, and lets the user inspect, edit or confirm one. A constructor calls initDialog, which
 * probes the query once, loads type statistics, builds the controls and then the table. The table
 * rows come from the store's rows vector, and every selection is mapped through
 * TableSorter.viewToModel back to that vector. Selecting a row loads its history into
 * store.records and tallies it into the static numberCounts, which later feeds the edit dialog.
 * Closing sets result to 0; an accepted selection sets it to 1, and confirmSelection may also
 * reconfigure GameState and run a progress dialog before the dialog is disposed.
 */
package miravio;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import app.dialogs.RecentFileDialog;
import app.dialogs.RecordFile;
import app.dialogs.BitWriter;
import app.dialogs.ZipRecord;
import ui.Colors;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NumberFormatter;
import ui.NumberSpinner;
import ui.StyledButton;

public class PlayDialog extends JDialog {
	/**
	 * Outcome read through getResult: 1 after an accepted selection, 0 after closeDialog or if the
	 * dialog is never accepted.
	 */
	private int result = 0;
	/**
	 * Filter values that readFilters fills and queryRecords passes into the query: [0]
	 * secondEndSpinner, [1] secondStartSpinner, [2] type combo index, [3] firstEndSpinner, [4]
	 * firstStartSpinner; a value of 0 stands for an empty field.
	 */
	private int[] values = new int[5];
	/**
	 * Owns the database statement, the full rows behind the table, the loaded history and the
	 * value table returned by getRecords.
	 */
	private RecordStore store = new RecordStore();
	private boolean ready = false;
	
	StyledButton searchButton = new StyledButton(GameState.loadIcon(decodeText("")));
	StyledButton closeButton = new StyledButton(GameState.loadIcon(decodeText("")));
	StyledButton reloadButton = new StyledButton(GameState.loadIcon(decodeText("")));
	StyledButton deleteButton = new StyledButton(GameState.loadIcon(decodeText("")));
	StyledButton confirmButton = new StyledButton(GameState.loadIcon(decodeText("")));
	StyledButton editButton = new StyledButton(GameState.loadIcon(decodeText("")));
	StyledButton filterButton = new StyledButton(GameState.loadIcon(decodeText("")));
	StyledButton printButton = new StyledButton(GameState.loadIcon(decodeText("")));
	StyledButton cancelButton = new StyledButton(GameState.loadIcon(decodeText("")));
	
	JComboBox typeCombo = new JComboBox();
	
	JLabel drawLabel = new JLabel();
	JLabel dateLabel = new JLabel();
	JLabel numberLabel = new JLabel();
	JLabel amountLabel = new JLabel();
	JLabel betLabel = new JLabel();
	JLabel timeLabel = new JLabel();
	JPanel topPanel = new JPanel();
	JPanel tablePanel = new JPanel();
	
	JScrollPane tableScroll = new JScrollPane();
	/**
	 * Rebuilt on every reloadTable, so any listener or focus link must be attached again to the
	 * new instance, which layoutTable does.
	 */
	EntryTable resultTable = null;
	ResultTableModel tableModel = null;
	
	NumberSpinner firstStartSpinner = new NumberSpinner(5, 1, 99999, 1);
	NumberSpinner firstEndSpinner = new NumberSpinner(5, 1, 99999, 1);
	NumberSpinner secondStartSpinner = new NumberSpinner(2, 1, 49, 6);
	NumberSpinner secondEndSpinner = new NumberSpinner(2, 1, 49, 6);
	
	protected static String[] columnNames = {
			decodeText(""), decodeText(""), decodeText(""),
			decodeText(""), decodeText(""),
			decodeText(""), decodeText(""),
			decodeText(""),decodeText("")
	};
	protected static String[] typeNames = null;
	protected static int[] typeCounts = null;
	/**
	 * Static, so every PlayDialog shares one tally; countNumbers resets it, and any number it
	 * counts must be below GameState.maxSlots to index it.
	 */
	protected static int[] numberCounts = new int[GameState.maxSlots];
	
	private String title = "";
	
	private StyledButton helpButton = new StyledButton(GameState.loadIcon(decodeText("")));
	private JLabel infoLabel = new JLabel();
	
	private boolean showDraw = false;
	private boolean fromMenu = false;
	
	/**
	 * The fourth flag, valid, decides whether a session without an id first offers to open a
	 * ticket dialog and aborts if the id stays 0.
	 */
	public PlayDialog(Dialog parent, boolean modal, boolean verify, boolean draw, boolean valid) {
		super(parent, modal);
		store.verifyEnabled = verify;
		showDraw = draw;
		initDialog(modal, true, valid);
	}
	
	/**
	 * Opened with menu wording: no verification, no draw mode, always modal and shown, and the
	 * cancel button instead of the edit button.
	 */
	public PlayDialog(Dialog parent, boolean state) {
		super(parent, true);
		store.verifyEnabled = false;
		showDraw = false;
		fromMenu = state;
		initDialog(true, true, false);
	}
	
	/**
	 * Here the draw flag also serves as the valid flag passed to initDialog.
	 */
	public PlayDialog(Frame parent, boolean modal, boolean verify, boolean draw) {
		super(parent, modal);
		store.verifyEnabled = verify;
		showDraw = draw;
		initDialog(modal, true, draw);
	}
	
	public PlayDialog(boolean modal, boolean verify, boolean draw) {
		super((Frame)null, modal);
		store.verifyEnabled = verify;
		showDraw = draw;
		initDialog(modal, true, draw);
	}
	
	/**
	 * Same as the three-flag constructor but lets the caller build the dialog without showing it.
	 */
	public PlayDialog(boolean modal, boolean visible, boolean verify,
			boolean draw) {
		super((Frame)null, modal);
		store.verifyEnabled = verify;
		showDraw = draw;
		initDialog(modal, visible, draw);
	}

	void onSearchAction(ActionEvent evt) {
		reloadTable();
	}
	
	void onClearAction(ActionEvent evt) {
		clearFields();
	}
	
	void onDetailsAction(ActionEvent evt) {
		showDetails();
	}
	
	void onEditAction(ActionEvent evt) {
		showEdit();
	}
	
	void onCloseAction(ActionEvent evt) {
		closeDialog();
	}
	
	void onCancelAction(ActionEvent evt) {
		closeDialog();
	}
	
	void onPrintAction(ActionEvent evt) {
		confirmSelection();
	}
	
	void onConfirmAction(ActionEvent evt) {
		validateSelection();
	}
	
	void onHelpAction(ActionEvent evt) {
		showHelp();
	}

	/**
	 * Keeps the selected view row across the rebuild, reselecting it only while it is still within
	 * the new row count.
	 */
	void onRefreshAction(ActionEvent evt) {
		int selectedRow = resultTable.getSelectedRow();
		PlayDialog dialog = new PlayDialog(this, true, false, false, false);
		reloadTable();
		if (selectedRow >= 0 && selectedRow < resultTable.getRowCount())
			resultTable.setRowSelectionInterval(selectedRow, selectedRow);
	}
	
	/**
	 * Drives secondEndSpinner: Enter or Space checks it against secondStartSpinner with kind 1, so
	 * its value may not exceed the other's.
	 */
	void onFirstStartKey(KeyEvent evt) {
		secondEndSpinner.handleKey(evt);
		String data = secondEndSpinner.getText();
		
		if (data.length() == 1 && data.equals("")) {
			secondEndSpinner.setText("");
		} else {
			if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_SPACE) {
				validateRange(secondEndSpinner, secondStartSpinner, 1);
			}
		}
	}
	
	/**
	 * Rejects a secondEndSpinner value of one digit below 6 or two digits above 49, clearing it
	 * and taking focus back; for example "5" and "50" are cleared while "12" goes on to the range
	 * check.
	 */
	void onSecondStartFocus(FocusEvent evt) {
		String data1 = secondEndSpinner.getText();
		String data2 = secondStartSpinner.getText();
		if (data1.length() == 1 && new Integer(data1).intValue() < 6 ||
				data1.length() == 2 && new Integer(data1).intValue() > 49) {
			secondEndSpinner.setText("");
			secondEndSpinner.requestFocus();
		} else {
			if (!data1.equals("") && !data2.equals("")) {
				validateRange(secondEndSpinner, secondStartSpinner, 1);
			}
		}
	}
	
	/**
	 * Enter or Space in secondStartSpinner runs the kind 2 check, which clears secondStartSpinner
	 * when it is below secondEndSpinner.
	 */
	void onSecondStartKey(KeyEvent evt) {
		secondStartSpinner.handleKey(evt);
		String data = secondStartSpinner.getText();
		if (data.length() == 1 && data.equals("")) {
			secondStartSpinner.setText("");
		} else {
			if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_SPACE) {
				validateRange(secondEndSpinner, secondStartSpinner, 2);
			}
		}
	}
	
	/**
	 * Same 6 to 49 rule as onSecondStartFocus, applied to secondStartSpinner, followed by the kind
	 * 2 check once both fields hold text.
	 */
	void onFirstStartFocus(FocusEvent evt) {
		String data1 = secondEndSpinner.getText();
		String data2 = secondStartSpinner.getText();
		if (data2.length() == 1 && new Integer(data2).intValue() < 6 ||
				data2.length() == 2 && new Integer(data2).intValue() > 49) {
			secondStartSpinner.setText("");
			secondStartSpinner.requestFocus();
		} else {
			if (!data1.equals("") && !data2.equals("")) {
				validateRange(secondEndSpinner, secondStartSpinner, 2);
			}
		}
	}
	
	/**
	 * Enter or Space checks firstEndSpinner against firstStartSpinner with kind 1, so
	 * firstEndSpinner may not exceed firstStartSpinner.
	 */
	void onFirstEndKey(KeyEvent evt) {
		firstEndSpinner.handleKey(evt);
		String data1 = firstEndSpinner.getText();
		if (data1.length() == 1 && data1.equals("")) {
			firstEndSpinner.setText("");
		} else {
			if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_SPACE) {
				validateRange(firstEndSpinner, firstStartSpinner, 1);
			}
		}
	}
	
	/**
	 * Leaving the field only checks the pair when both have text, so a half-filled range is left
	 * alone.
	 */
	void onFirstEndFocus(FocusEvent evt) {
		String data1 = firstEndSpinner.getText();
		String data2 = firstStartSpinner.getText();
		if (!data1.equals("") && !data2.equals("")) {
			validateRange(firstEndSpinner, firstStartSpinner, 1);
		}
	}
	
	/**
	 * Drives firstStartSpinner and checks the pair with kind 2, clearing firstStartSpinner when it
	 * is below firstEndSpinner.
	 */
	void onSecondEndKey(KeyEvent evt) {
		firstStartSpinner.handleKey(evt);
		String data = firstStartSpinner.getText();
		if (data.length() == 1 && data.equals("")) {
			firstStartSpinner.setText("");
		} else {
			if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_SPACE) {
				validateRange(firstEndSpinner, firstStartSpinner, 2);
			}
		}
	}
	
	void onSecondEndFocus(FocusEvent evt) {
		String data1 = firstEndSpinner.getText();
		String data2 = firstStartSpinner.getText();
		if (!data1.equals("") && !data2.equals("")) {
			validateRange(firstEndSpinner, firstStartSpinner, 2);
		}
	}
	
	/**
	 * Selects the row under the pointer and loads its history so numberCounts and getHistory
	 * follow the click.
	 */
	void onTableClick(MouseEvent evt) {
		int count = evt.getClickCount();
		Point point = evt.getPoint();
		int row = resultTable.rowAtPoint(point);
		resultTable.requestFocus();
		resultTable.setRowSelectionInterval(row, row);
		loadSelectedRecord();
	}
	
	void onTableDoubleClick(MouseEvent evt) {
		int count = evt.getClickCount();
		Point point = evt.getPoint();
		int row = resultTable.rowAtPoint(point);
		resultTable.requestFocus();
		resultTable.setRowSelectionInterval(row, row);
		loadSelectedRecord();
	}

	/**
	 * Whatever key was pressed, the history of the row selected afterwards is reloaded.
	 */
	void onTableKey(KeyEvent evt) {
		switch (evt.getKeyCode()) {
			case KeyEvent.VK_ENTER:
				int row = resultTable.getSelectedRow();
				resultTable.requestFocus();
				break;
			case KeyEvent.VK_TAB:
				resultTable.transferFocus();
				break;
		}
		loadSelectedRecord();
	}
	
	void onFocusGained(FocusEvent evt) {
		
	}
	
	void onFocusLost(FocusEvent evt) {
		
	}
	
	public int getResult() {
		return result;
	}
	
	/**
	 * Exposes the store's value table; this class itself never writes it.
	 */
	public Hashtable getRecords() {
		return store.values;
	}
	
	/**
	 * History loaded for the most recently selected row; empty until a row has been selected.
	 */
	public Vector getHistory() {
		return store.records;
	}
	
	/**
	 * Picks the title from the mode flags; showDraw takes precedence over fromMenu.
	 */
	private void initDialog(boolean modal, boolean visible, boolean valid) {
		if (showDraw)
			title = decodeText("");
		else if (fromMenu)
			title = decodeText("");
		else
			title = decodeText("");
		// With valid set, a session id of 0 first offers the ticket dialog; if the id is still 0
		// afterwards, no controls are built and the dialog is never shown.
		if (valid) {
			if (GameState.session.getId() == 0 && MessageBox.confirm(this, decodeText(""), title) == MessageBox.YES)
				new LottoTicketDialog2(this, 1, 0L, GameState.session.getId(), true).show();
			if (GameState.session.getId() == 0)
				return;
		}
		// In draw mode both count filters start at the bit count of the session id, matching the
		// values buildControls writes into the two count spinners; otherwise they start at 0,
		// meaning no filter.
		if (showDraw) {
			values[0] = new BitCounter(GameState.session.getId()).count();
		} else {
			values[0] = 0;
		}
		values[1] = values[0];
		values[2] = 0;
		values[3] = 0;
		values[4] = 0;
		// Probe query: when it returns no rows or fails, a mode-specific message is shown and the
		// dialog stays empty and unshown.
		if (queryRecords(ResultTableModel.headersFull.length+1) == null) {
			if (showDraw)
				MessageBox.showMessage(this, decodeText(""), title);
			else
				MessageBox.showMessage(this, decodeText(""), title);
			return;
		}
		// Must run before buildControls, because fillTypeCombo reads typeNames and typeCounts.
		loadTypeStats();
		try {
			buildControls(valid);
		} catch(Exception exception) {
			exception.printStackTrace();
		}
		// Centers the fixed-size window on the screen, so buildControls must already have set the
		// size.
		Dimension dim = getSize();
		Point loc = getLocation();
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension size = toolkit.getScreenSize();
		setLocation(((int)size.getWidth()-dim.width)/2, ((int)size.getHeight()-dim.height)/2);
		setModal(modal);
		if (visible)
			show();
	}
	
	/**
	 * Uses absolute positioning throughout; update decides whether printButton, the confirm path,
	 * is offered.
	 */
	private void buildControls(boolean update) throws Exception {
		getContentPane().setLayout(null);
		getContentPane().setBackground(Colors.accent);
		setBackground(Colors.accent);
		setTitle(title);
		setSize(new Dimension(729, 503));
		setResizable(false);
		topPanel.setBorder(new GroupTitleBorder(decodeText("")));
		topPanel.setBackground(Colors.background);
		topPanel.setBounds(new Rectangle(19, 20, 689, 114));
		topPanel.setLayout(null);
		tablePanel.setBorder(new GroupTitleBorder(decodeText("")));
		tablePanel.setBackground(Colors.background);
		tablePanel.setBounds(new Rectangle(19, 149, 688, 275));
		tablePanel.setLayout(null);
		dateLabel.setFont(new Font(decodeText(""), Font.BOLD, 12));
		dateLabel.setRequestFocusEnabled(false);
		dateLabel.setText(decodeText(""));
		numberLabel.setFont(new Font(decodeText(""), Font.BOLD, 12));
		numberLabel.setRequestFocusEnabled(false);
		numberLabel.setText(decodeText(""));
		amountLabel.setFont(new Font(decodeText(""), Font.BOLD, 12));
		amountLabel.setRequestFocusEnabled(false);
		amountLabel.setText(decodeText(""));
		drawLabel.setFont(new Font(decodeText(""), Font.BOLD, 12));
		drawLabel.setRequestFocusEnabled(false);
		drawLabel.setText(decodeText(""));
		timeLabel.setFont(new Font(decodeText(""), Font.BOLD, 12));
		timeLabel.setRequestFocusEnabled(false);
		timeLabel.setText(decodeText(""));
		firstEndSpinner.setHorizontalAlignment(SwingConstants.CENTER);
		firstEndSpinner.addKeyListener(new FirstEndKeyListener(this));
		firstEndSpinner.addFocusListener(new PlayDialog_firstEndSpinner_focusAdapter(this));
		firstStartSpinner.setHorizontalAlignment(SwingConstants.CENTER);
		firstStartSpinner.addKeyListener(new FirstStartKeyListener(this));
		firstStartSpinner.addFocusListener(new PlayDialog_firstStartSpinner_focusAdapter(this));
		secondStartSpinner.setHorizontalAlignment(SwingConstants.CENTER);
		secondStartSpinner.addKeyListener(new SecondStartKeyListener(this));
		secondStartSpinner.addFocusListener(new PlayDialog_secondStartSpinner_focusAdapter(this));
		secondEndSpinner.setHorizontalAlignment(SwingConstants.CENTER);
		secondEndSpinner.addKeyListener(new SecondEndKeyListener(this));
		secondEndSpinner.addFocusListener(new PlayDialog_secondEndSpinner_focusAdapter(this));
		betLabel.setFont(new Font(decodeText(""), Font.BOLD, 12));
		betLabel.setRequestFocusEnabled(false);
		betLabel.setText(decodeText(""));
		searchButton.setFont(new Font(decodeText(""), Font.BOLD, 12));
		searchButton.setBounds(new Rectangle(542, 237, 105, 20));
		searchButton.addActionListener(new SearchActionListener(this));
		filterButton.setBounds(new Rectangle(25, 237, 138, 18));
		filterButton.setFont(new Font(decodeText(""), Font.BOLD, 12));
		filterButton.addActionListener(new FilterActionListener(this));
		fillTypeCombo();
		printButton.setFont(new Font(decodeText(""), Font.BOLD, 12));
		printButton.setBounds(new Rectangle(100, 439, 144, 19));
		printButton.addActionListener(new PrintActionListener(this));
		cancelButton.setBounds(new Rectangle(150, 440, 66, 18));
		cancelButton.addActionListener(new CancelActionListener(this));
		closeButton.setBounds(new Rectangle(510, 440, 66, 18));
		closeButton.addActionListener(new CloseActionListener(this));
		infoLabel.setText(decodeText(""));
		infoLabel.setFont(new Font(decodeText(""), Font.PLAIN, 10));
		infoLabel.setHorizontalAlignment(SwingConstants.CENTER);
		infoLabel.setBounds(22, 18, 651, 20);
		confirmButton.setBounds(new Rectangle(342, 440, 66, 18));
		confirmButton.setFont(new Font(decodeText(""), Font.BOLD, 12));
		confirmButton.addActionListener(new ConfirmActionListener(this));
		editButton.setBounds(new Rectangle(150, 440, 66, 18));
		editButton.setFont(new Font(decodeText(""), Font.BOLD, 12));
		editButton.addActionListener(new EditActionListener(this));
		reloadButton.setFont(new Font(decodeText(""), Font.BOLD, 12));
		reloadButton.addActionListener(new ReloadActionListener(this));
		deleteButton.addActionListener(new DeleteActionListener(this));
		helpButton.setToolTipText(decodeText(""));
		helpButton.addActionListener(new HelpActionListener(this));
		topPanel.add(numberLabel, null);
		topPanel.add(secondEndSpinner, null);
		topPanel.add(dateLabel, null);
		topPanel.add(firstEndSpinner, null);
		topPanel.add(firstStartSpinner, null);
		topPanel.add(drawLabel, null);
		topPanel.add(typeCombo, null);
		topPanel.add(timeLabel, null);
		topPanel.add(reloadButton, null);
		topPanel.add(deleteButton, null);
		tablePanel.add(tableScroll, null);
		tablePanel.add(filterButton, null);
		tablePanel.add(searchButton, null);
		getContentPane().add(closeButton, null);
		if (update)
			getContentPane().add(printButton, null);
		// Draw mode pins the count filter: both count spinners hold the session's bit count and
		// secondEndSpinner is disabled, which also makes clearFields leave both untouched.
		if (showDraw) {
			secondEndSpinner.setText(""+new BitCounter(GameState.session.getId()).count());
			secondStartSpinner.setText(""+new BitCounter(GameState.session.getId()).count());
			secondEndSpinner.setEnabled(false);
			secondEndSpinner.setBackground(Colors.muted);
			topPanel.add(helpButton, null);
			tablePanel.add(infoLabel, null);
			searchButton.setNextFocusableComponent(printButton);
			getContentPane().add(confirmButton, null);
		} else {
			topPanel.add(betLabel, null);
			topPanel.add(secondStartSpinner, null);
			topPanel.add(amountLabel, null);
			secondEndSpinner.setNextFocusableComponent(secondStartSpinner);
			// Menu mode offers cancel; otherwise the edit button is offered and the background
			// changes.
			if (fromMenu) {
				getContentPane().add(cancelButton, null);
				getContentPane().setBackground(Colors.accent);
			} else {
				getContentPane().add(editButton, null);
				getContentPane().setBackground(Colors.muted);
			}
		}
		getContentPane().add(topPanel, null);
		getContentPane().add(tablePanel, null);
		// Order matters: the filters must be read before buildTable queries, and the table must
		// exist before layoutTable and styleTable decorate it and place it in the scroll pane.
		readFilters();
		buildTable();
		layoutTable();
		styleTable();
		timeLabel.setBounds(new Rectangle(15, 30, 50, 20));
		typeCombo.setBounds(new Rectangle(65, 30, 150, 20));
		dateLabel.setBounds(new Rectangle(250, 30, 120, 20));
		firstEndSpinner.setBounds(new Rectangle(370, 30, 50, 20));
		drawLabel.setBounds(new Rectangle(450, 30, 120, 20));
		firstStartSpinner.setBounds(new Rectangle(570, 30, 50, 20));
		helpButton.setBounds(new Rectangle(20, 70, 30, 25));
		numberLabel.setBounds(new Rectangle(115, 75, 90, 20));
		secondEndSpinner.setBounds(new Rectangle(205, 75, 25, 20));
		betLabel.setBounds(new Rectangle(235, 75, 30, 20));
		secondStartSpinner.setBounds(new Rectangle(275, 75, 25, 20));
		amountLabel.setBounds(new Rectangle(305, 75, 30, 20));
		reloadButton.setBounds(new Rectangle(350, 75, 103, 20));
		deleteButton.setBounds(new Rectangle(500, 75, 66, 20));
	}
	
	/**
	 * Queries with the current filters and installs a fresh sorted table; with no rows it shows an
	 * empty table and selects nothing, otherwise it selects the first row and loads that row's
	 * history.
	 */
	private void buildTable() {
		Object[][] rows = null;
		int colums = ResultTableModel.headersFull.length+1;
		boolean entries = true;
		rows = queryRecords(colums);
		if (rows == null) {
			rows = new Object[0][colums];
			entries = false;
		}
		tableModel = new ResultTableModel(rows, 1);
		TableSorter sorter = new TableSorter(tableModel);
		resultTable = new EntryTable(rows, ResultTableModel.headersFull);
		resultTable.setModel(sorter);
		if (entries) {
			resultTable.setRowSelectionInterval(0, 0);
			loadSelectedRecord();
		}
		resultTable.setNextFocusableComponent(filterButton);
		sorter.installHeaderSorting(resultTable);
		ResultTableModel model = tableModel;
		// Preferred width comes from header text length: the first column gets length + 3, later
		// ones length - 15, and the column at index headersFull.length - 1 keeps its default.
		for (int i = 0; i < model.headersFull.length-1; i++) {
			int size = resultTable.getColumnModel().getColumn(i).getHeaderValue().toString().length();
			if (i > 0) {
				resultTable.getColumnModel().getColumn(i).setPreferredWidth(size-15);
			} else {
				resultTable.getColumnModel().getColumn(i).setPreferredWidth(size+3);
			}
		}
	}
	
	private void styleTable() {
		tableScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		tableScroll.setBounds(new Rectangle(22, 40, 641, 187));
		tableScroll.getViewport().setBackground(Colors.light);
		// JViewport holds a single view, so adding the new table replaces the previous one.
		tableScroll.getViewport().add(resultTable, null);
	}
	
	/**
	 * Styles the new table and attaches key, mouse and focus listeners, which have to be added
	 * again after each rebuild.
	 */
	private void layoutTable() {
		resultTable.setBackground(Colors.light);
		resultTable.setSelectionBackground(Colors.accent);
		resultTable.setSelectionForeground(Colors.light);
		resultTable.getTableHeader().setBackground(Colors.headerBackground);
		resultTable.getTableHeader().setFont(new Font(decodeText(""), Font.BOLD, 10));
		resultTable.getTableHeader().setForeground(Colors.light);
		resultTable.getTableHeader().setResizingAllowed(true);
		Dimension headerSize = resultTable.getTableHeader().getPreferredSize();
		resultTable.getTableHeader().setPreferredSize(new Dimension(headerSize.width, headerSize.height+6));
		resultTable.addKeyListener(new TableKeyListener(this));
		resultTable.addMouseListener(new PlayDialog_resultTable_mouseAdapter(this));
		resultTable.addFocusListener(new FocusGainLossRelay(this));
	}
	
	/**
	 * Runs the query built from values and returns table rows, or null when there are no rows or
	 * the query throws SQLException.
	 */
	private Object[][] queryRecords(int cols) {
		String entry;
		Object[][] rows = null;
		int rowCount = 0;
		entry = store.formatMessage(0x64, values);
		NumberFormatter filter = new NumberFormatter();
		try {
			store.database.statement.executeQuery(entry);
			ResultSet set = store.database.statement.getResultSet();
			rowCount = 0;
			// store.rows is replaced on every call, so its indexes line up with the model rows of
			// the table built from the same result.
			store.rows = new Vector();
			while (set.next()) {
				// Full record of nine result columns; integer columns become strings, and columns
				// 4 and 5 go through NumberFormatter.
				Object[] data = new Object[columnNames.length+1];
				data[0] = new Integer(set.getInt(1)).toString();
				data[1] = set.getString(2);
				data[2] = new Integer(set.getInt(3)).toString();
				data[3] = NumberFormatter.format(set.getInt(4));
				data[4] = NumberFormatter.format(set.getInt(5));
				data[5] = new Integer(set.getInt(6)).toString();
				data[6] = new Integer(set.getInt(7)).toString();
				data[7] = set.getString(8);
				data[8] = set.getString(9);
				rowCount++;
				store.rows.addElement(data);
			}
			// Projects each record into six visible cells: record fields 1, 2, 3, 4, 8 and 7, with
			// fields 2 to 4 passed through store.pad.
			if (rowCount > 0) {
				rows = new Object[rowCount][cols];
				for (int i = 0; i < store.rows.size(); i++) {
					Object[] record = (Object[])(Object[])store.rows.get(i);
					rows[i][0] = record[1].toString();
					rows[i][1] = store.pad(record[2].toString(), 1);
					rows[i][2] = store.pad(record[3].toString(), 1);
					rows[i][3] = store.pad(record[4].toString(), 1);
					rows[i][4] = record[8].toString();
					rows[i][5] = record[7].toString();
				}
			}
		} catch (SQLException exception) {
			exception.printStackTrace();
		}
		return rows;
	}

	/**
	 * True when every filter but the type index in values[2] is 0.
	 */
	private boolean hasNoFilters() {
		return values[0] == 0
			&& values[1] == 0
			&& values[3] == 0
			&& values[4] == 0;
	}
	
	/**
	 * Rebuilds the table from scratch with the current filter fields, then sends focus from
	 * reloadButton to the new table.
	 */
	private void reloadTable() {
		readFilters();
		buildTable();
		layoutTable();
		styleTable();
		reloadButton.setNextFocusableComponent(resultTable);
	}
	
	/**
	 * The count spinners are cleared only while secondEndSpinner is enabled, so draw mode keeps
	 * its fixed count; the combo returns to its leading item and the table is requeried.
	 */
	private void clearFields() {
		if (secondEndSpinner.isEnabled()) {
			secondEndSpinner.setText("");
			secondStartSpinner.setText("");
		}
		firstEndSpinner.setText("");
		firstStartSpinner.setText("");
		typeCombo.setSelectedIndex(0);
		secondEndSpinner.requestFocus();
		reloadTable();
	}
	
	/**
	 * An empty field maps to 0; any other text must parse as an integer, or new Integer throws
	 * NumberFormatException.
	 */
	private void readFilters() {
		if (!secondEndSpinner.getText().equals("")) {
			values[0] = new Integer(secondEndSpinner.getText()).intValue();
		} else {
			values[0] = 0;
		}
		if (!secondStartSpinner.getText().equals("")) {
			values[1] = new Integer(secondStartSpinner.getText()).intValue();
		} else {
			values[1] = 0;
		}
		values[2] = typeCombo.getSelectedIndex();
		if (!firstEndSpinner.getText().equals("")) {
			values[3] = new Integer(firstEndSpinner.getText()).intValue();
		} else {
			values[3] = 0;
		}
		if (!firstStartSpinner.getText().equals("")) {
			values[4] = new Integer(firstStartSpinner.getText()).intValue();
		} else {
			values[4] = 0;
		}
	}
	
	/**
	 * Only types whose count is at most 100 are listed after the leading item, so a combo index
	 * matches a typeNames index only while none is skipped; with counts {50, 150, 20}, combo index
	 * 2 is typeNames[2].
	 */
	private void fillTypeCombo() {
		typeCombo.addItem(decodeText(""));
		if (typeNames.length > 0) {
			for (int i = 0; i < typeNames.length; i++) {
				if (typeCounts[i] <= 100)
					typeCombo.addItem(typeNames[i]);
			}
		}
	}
	
	/**
	 * Keeps field1 at or below field2. Kind 1 reads field2 first: when it is empty focus goes to
	 * it, otherwise field1 is cleared if it is larger, as with field2 = 10 and field1 = 12. Kind 2
	 * reads field1 first: an empty field2 counts as 0, so any positive field1 clears field2 and
	 * focuses it.
	 */
	private void validateRange(NumberSpinner field1, NumberSpinner field2, int kind) {
		int startDate = 0;
		int endDate = 0;
		switch(kind) {
			case 1:
				startDate = 0;
				if (!field2.getText().equals("")) {
					startDate = new Integer(field2.getText()).intValue();
					if (!field1.getText().equals(""))
						endDate = new Integer(field1.getText()).intValue();
					if (startDate < endDate) {
						field1.setText("");
						field1.requestFocus();
					}
				} else {
					field2.requestFocus();
				}
				break;
			case 2: 
				endDate = 0;
				if (!field1.getText().equals("")) {
					endDate = new Integer(field1.getText()).intValue();
					if (!field2.getText().equals(""))
						startDate = new Integer(field2.getText()).intValue();
					if (startDate < endDate) {
						field2.setText("");
						field2.requestFocus();
					}
				} else {
					field1.requestFocus();
				}
				break;
		}
	}
	
	/**
	 * Without a selection the user is asked and anything but NO accepts; with one, the store's
	 * processRow on the model row decides whether the dialog closes with result 1.
	 */
	private void validateSelection() {
		int row = 0;
		boolean selected = false;
		if (resultTable.getSelectedRow() == -1) {
			if (MessageBox.confirm(this, decodeText(""), title) == MessageBox.NO)
				selected = false;
			else
				selected = true;
		} else {
			row = ((TableSorter)resultTable.getModel()).viewToModel[resultTable.getSelectedRow()];
			selected = this.store.processRow(row, 1);
			if (!selected) {
				selected = false;
			} else {
				selected = true;
			}
		}
		if (selected) {
			result = 1;
			dispose();
		}
	}
	
	/**
	 * Confirms the selected row. After processRow accepts it and checkBeforeConfirm passes, the
	 * row's first cell becomes the config comment, checkSelectedDraw decides whether a target file
	 * must be chosen, then counts are cleared and the progress dialog runs before this dialog
	 * closes.
	 */
	private void confirmSelection() {
		int row = 0;
		boolean selected = false;
		if (resultTable.getSelectedRow() == -1) {
			MessageBox.showMessage(this, decodeText(""), title);
			selected = false;
		} else {
			row = ((TableSorter)resultTable.getModel()).viewToModel[resultTable.getSelectedRow()];
			selected = this.store.processRow(row, 1);
		}
		if (selected) {
			result = 1;
			if (resultTable.getSelectedRow() > -1) {
				if (showDraw && GameState.session.getId() == 0L
						&& MessageBox.confirm(this, decodeText(""), title) == MessageBox.YES)
					new LottoTicketDialog2(this, 1, 0L, GameState.session.getId(), true).show();
				// Row is a model index from viewToModel, so it reads tableModel directly and not
				// the sorted view.
				String date = (String)tableModel.getValueAt(row, 0);
				if (!checkBeforeConfirm(date))
					return;
				GameState.config.setMethod(5);
				GameState.config.setComment((String)tableModel.getValueAt(row, 0));
				int state = checkSelectedDraw();
				RecentFileDialog dialog = null;
				// State 0 has no target yet, so one must be picked; state 1 proceeds as is; states
				// 2 and 3 find an existing file, and answering NO picks a new file and rebuilds
				// the config and session while keeping the session id and comment.
				switch (state) {
					case 0:
						dialog = new RecentFileDialog(null, decodeText(""), GameState.limit200, true);
						dialog.show();
						GameState.version = dialog.selectedPath;
						GameState.title = dialog.fileName;
						// Returning here leaves result at 1 and the dialog open, while GameState
						// already holds the chosen path and the new method and comment.
						if (GameState.title.length() == 0) {
							MessageBox.showMessage(this, decodeText(""), title);
							return;
						}
						break;
					case 1: break;
					case 2:
					case 3:
						if (MessageBox.confirm(this, decodeText(""), title) == MessageBox.NO) {
							dialog = new RecentFileDialog(null, decodeText(""), GameState.limit200, true);
							dialog.show();
							long amount = GameState.session.getId();
							String code = GameState.config.getComment();
							if (dialog.selectedPath.length() > 0
									&& dialog.fileName.length() > 0) {
								GameState.version  = dialog.selectedPath;
								GameState.title = dialog.fileName;
								GameState.config = new ZipRecord(GameState.title);
								GameState.config.setMethod(5);
								GameState.config.setComment(code);
								GameState.session = new BitWriter();
								GameState.session.setId(amount);
								GameState.scratch = null;
								GameState.startTime = GameState.config.getSize();
							} else {
								return;
							}
						}
						break;
				}
				GameState.clearCounts();
				JDialog loader = new DrawProgressDialog(this, "", true);
				loader.show();
				dispose();
			}
		}
	}
	
	/**
	 * Any close through the buttons reports result 0.
	 */
	private void closeDialog() {
		result = 0;
		dispose();
	}
	
	private void showHelp() {
		if (showDraw)
			GameState.openPage(decodeText(""));
		else
			GameState.openPage(decodeText(""));
	}
	
	/**
	 * Tries to open a document named after field 1 of the selected record; when that fails, a
	 * TicketDetailDialog is built with the full record.
	 */
	private void showDetails() {
		int row = resultTable.getSelectedRow();
		boolean opened = false;
		if (row > -1) {
			Object[] data = null;
			data = (Object[])(Object[])store.rows.get(((TableSorter)resultTable.getModel()).viewToModel[row]);
			opened = openDocument(data[1].toString()+decodeText(""));
			if (!opened) {
				TicketDetailDialog dialog = new TicketDetailDialog(this, true, data);
			}
		} else {
			MessageBox.showMessage(this, decodeText(""), title);
		}
	}
	
	/**
	 * Passes the shared numberCounts, which loadSelectedRecord has just filled for the row being
	 * edited.
	 */
	private void showEdit() {
		Object[] record = null;
		if (resultTable.getSelectedRow() > -1) {
			record = (Object[])(Object[])store.rows.get(((TableSorter)resultTable.getModel()).viewToModel[resultTable.getSelectedRow()]);
			ResultsDialog2 dialog = new ResultsDialog2(this, true, record, numberCounts);
		} else {
			MessageBox.showMessage(this, decodeText(""), title);
		}
	}
	
	/**
	 * Replaces store.records, loads the history for the record id in field 0, and recounts numbers
	 * from it.
	 */
	private void loadSelectedRecord() {
		Object[] record = null;
		if (resultTable.getSelectedRow() > -1) {
			record = (Object[])(Object[])store.rows.get(((TableSorter)resultTable.getModel()).viewToModel[resultTable.getSelectedRow()]);
			store.records = null;
			store.records = new Vector();
			store.loadRecords(new Integer(record[0].toString()).intValue());
			countNumbers(store.records);
		}
	}
	
	/**
	 * Tallies how often each number occurs across the history; for entries holding {3, 7} and {7,
	 * 9}, counts 3 and 9 become 1 and count 7 becomes 2.
	 */
	protected static void countNumbers(Vector history) {
		BitCounter bc = null;
		Vector values = null;
		for (int i = 0; i < numberCounts.length; i++)
			numberCounts[i] = 0;
		for (int i = 0; i < history.size(); i++) {
			bc = new BitCounter(((Long)history.get(i)).longValue());
			values = bc.numbers;
			for (int j = 0; j < values.size(); j++) {
				numberCounts[new Integer(values.get(j).toString()).intValue()]++;
			}
		}
	}
	
	/**
	 * Runs two queries on the shared connection: the first gives the number of types and sizes
	 * both arrays, the second fills each count and name pair in result order. Without a connection
	 * object the arrays keep their previous contents, and an SQLException is only printed.
	 */
	public static void loadTypeStats() {
		String entry = "";
		String detail = "";
		ResultSet data = null;
		int length = 0;
		if (GameState.spritePrev != null) {
			try {
				entry = decodeText("");
				GameState.spritePrev.activeConnection.statement.execute(entry);
				GameState.spritePrev.activeConnection.statement.getResultSet();
				data = GameState.spritePrev.activeConnection.statement.getResultSet();
				if (data.next()) {
					length = data.getInt(1);
				}
				typeNames = new String[length];
				typeCounts = new int[length];
				if (length > 0) {
					detail = decodeText("");
					GameState.spritePrev.activeConnection.statement.execute(detail);
					data = null;
					data = GameState.spritePrev.activeConnection.statement.getResultSet();
					for (int i = 0; data.next(); i++) {
						typeCounts[i] = data.getInt(1);
						typeNames[i] = data.getString(2);
					}
				}
			} catch(SQLException exception) {
				System.out.println(decodeText("")+exception.getMessage());
			}
		}
	}
	
	/**
	 * In multi mode the user must agree to clear the session's entries, keeping its id and marking
	 * both config sizes as -1; declining stops the confirmation.
	 */
	private boolean checkBeforeConfirm(String date) {
		if (new ModeSelector().getState() == ModeSelector.STATE_MULTI) {
			if (MessageBox.confirm(this, decodeText(""), title) == MessageBox.YES) {
				long amount = GameState.session.getId();
				GameState.session.entries.removeAllElements();
				GameState.session.setId(amount);
				GameState.config.compressedSize = -1L;
				GameState.config.size = -1L;
			} else {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Opens the file through the applet context only when it exists; a malformed URL or a
	 * NullPointerException during the call gives false, like a missing file.
	 */
	private static boolean openDocument(String name) {
		String base = GameState.basePath+decodeText("");
		String file = base+name;
		if (new File(file).exists()) {
			URL theURL = null;
			String fileURL = decodeText("")+file;
			try {
				theURL = new URL(fileURL);
				GameState.appletContext.showDocument(theURL, decodeText(""));
				return true;
			} catch(MalformedURLException problem) {
				System.out.println(decodeText("")+fileURL);
			} catch(NullPointerException exception) {
				System.out.println(decodeText(""));
			}
			return false;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns 0 when no title or version is set, 1 when the target file is missing, 2 when the
	 * file's method and trimmed comment match the config ignoring case, and 3 otherwise.
	 */
	private int checkSelectedDraw() {
		int result = 0;
		if (GameState.title.length() > 0 && GameState.version.length() > 0) {
			if (!new File(GameState.joinPath(GameState.version, GameState.title)+GameState.getTitle()).exists()) {
				return 1;
			}
			RecordFile file = new RecordFile(GameState.version, GameState.title);
			file.open();
			result = -1;
			if (file.getRecord().getMethod() == GameState.config.getMethod()) {
				file.getRecord().getComment();
				GameState.config.getComment();
				if (file.getRecord().getComment().trim().equalsIgnoreCase(GameState.config.getComment().trim())) {
					result = 2;
				} else {
					result = 3;
				}
			} else {
				result = 3;
			}
			file.close();
			file.finalize();
		}
		return result;
	}
	
	/**
	 * Sets only a null layout; none of the queries, controls or table built by initDialog exist on
	 * this path.
	 */
	public PlayDialog() {
		try {
			initLayout();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initLayout()
			throws Exception
	{
		getContentPane().setLayout(null);
	}
	
	// XORs each character with a repeating five-value key.
	private static String decodeText(String encoded) {
		char[] rawData = encoded.toCharArray();
	    int len = rawData.length;
	    for (int i = 0; i < len; i++)
	      rawData[i] = (char)(rawData[i] ^ getOffset(i % 5));
	    return new String(rawData);
	}

	/**
	 * Positions 0 to 3 have their own value; every other order, including 4 from i % 5, takes the
	 * default.
	 */
	private static int getOffset(int order) {
		int offset;
		switch (order) {
			case 0: { offset = (int)(0x0014); break; }
			case 1: { offset = (int)(0x0016); break; }
			case 2: { offset = (int)(0x0032); break; }
			case 3: { offset = (int)(0x0065); break; }
			default: { offset = (int)(0x007D); break; }
		}		return offset;	}
}
