/*
 * Builds a fixed-layout results dialog from a row of summary values and an array of counts per
 * item index. It shows four read-only summary fields and two tables that list each nonzero count
 * with its share of a total. Each constructor stores the row and the counts, then calls configure.
 * configure fills the fields first so that total is known, then builds the layout, which builds
 * both tables through buildRows, then centres the window and optionally shows it. buildRows writes
 * into the shared tableData field, and each table takes that array right after it is built; the
 * second table's rows first pass through sortByValue, a descending bubble sort on count.
 */
package miravio;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import ui.Colors;
import ui.GroupTitleBorder;
import ui.NumberFormatter;
import ui.StyledButton;

/**
 * The application dialog class that computes and displays the results summary
 * from a game: the count per item and its percentage of a total, once in item
 * order and once sorted by count.
 */
public class ResultsDialog2 extends JDialog
{

	/**
	 * Result code of the dialog
	 */
	private int result = 0;

	/**
	 * Table config
	 */
	private String[] columnNames = { decrypt(""), decrypt(""), decrypt("") };

	/**
	 * The total for percentages
	 */
	private double total = 0;
	/**
	 * Summary row passed to the constructor. fillFields reads elements 1 to 4, so the row needs at
	 * least five entries, and the toString of element 3 must parse as a double because it becomes
	 * total.
	 */
	private Object[] rowData = null;

	/**
	 * The table data
	 */
	private Object[][] tableData = null;
	/**
	 * Both button icons are loaded while the fields initialise, which happens before the
	 * constructor body stores rowData and counts.
	 */
	StyledButton okButton = new StyledButton(GameState
			.loadIcon(decrypt("")));
	StyledButton cancelButton = new StyledButton(GameState
			.loadIcon(decrypt("")));
	/**
	 * The labels, fields and panels are placed by absolute bounds in buildLayout; Upper and Lower
	 * in the names match their y positions of 32 and 73 inside upperPanel.
	 */
	JLabel titleLabel = new JLabel();
	JLabel rightLabelLower = new JLabel();
	JLabel leftLabelLower = new JLabel();
	JLabel rightLabelUpper = new JLabel();
	JLabel leftLabelUpper = new JLabel();
	JLabel headingLabel = new JLabel();
	JPanel upperPanel = new JPanel();
	JPanel lowerPanel = new JPanel();
	JScrollPane lowerScrollPane = new JScrollPane();
	JScrollPane upperScrollPane = new JScrollPane();
	JTextField rightFieldLower = new JTextField();
	JTextField leftFieldLower = new JTextField();
	JTextField rightFieldUpper = new JTextField();
	JTextField leftFieldUpper = new JTextField();
	/**
	 * Both tables stay null until buildLayout runs createUpperTable and createLowerTable.
	 */
	ResultTable upperTable = null;
	ResultTable lowerTable = null;

	/**
	 * Counts per item index
	 */
	protected static int[] counts;

	/**
	 * With addModality true, the show call inside configure blocks until the dialog is hidden, so
	 * the constructor returns only after the user closes it.
	 */
	public ResultsDialog2( Dialog parent, boolean addModality, Object[] data,
			int[] starCountCopy )
	{
		super(parent, addModality);
		rowData = data;
		// counts is static, so this assignment replaces the array for every instance of the class,
		// and buildRows in any instance reads whichever array was stored last.
		counts = starCountCopy;
		configure(addModality, true);
	}

	public ResultsDialog2( Frame parent, boolean addModality, Object[] rowA,
			int[] starCountCopy )
	{
		super(parent, addModality);
		rowData = rowA;
		counts = starCountCopy;
		configure(addModality, true);
	}

	public ResultsDialog2( boolean addModality, Object[] rowA, int[] starCountCopy )
	{
		super((Frame) null, addModality);
		rowData = rowA;
		counts = starCountCopy;
		configure(addModality, true);
	}

	/**
	 * The only constructor that lets the caller skip showing: blootsofmetal is passed to configure
	 * as makeVisibleToo, and false leaves the dialog built and centred but hidden.
	 */
	public ResultsDialog2( boolean addModality, boolean blootsofmetal, Object[] rowA,
			int[] starCountCopy )
	{
		super((Frame) null, addModality);
		rowData = rowA;
		counts = starCountCopy;
		configure(addModality, blootsofmetal);
	}

	/**
	 * Gives keyboard focus to cancelButton once the window exists; this repeats the request made
	 * in buildLayout, which runs before the dialog is on screen.
	 */
	void onWindowOpened( WindowEvent e )
	{
		cancelButton.requestFocus();
	}

	void showMessage( ActionEvent e )
	{
		// Opens a page through GameState.openPage; like the other literals here, the page name is
		// passed through decrypt.
		GameState.openPage(decrypt(""));
	}

	void onCancelAction( ActionEvent e )
	{
		closeDialog();
	}

	/**
	 * The only assignment to result in this class is in closeDialog, and it writes 0, so callers
	 * always get 0 here.
	 */
	public int getResult()
	{
		return result;
	}

	private void configure( boolean addModality, boolean makeVisibleToo )
	{
		try
		{
			// fillFields must run before buildLayout, because buildLayout builds both tables
			// through buildRows, which divides by total, and only fillFields sets total. An
			// exception from fillFields skips buildLayout entirely, so the dialog is then centred
			// and shown at its default size with no components.
			fillFields();
			buildLayout();
		}
		catch ( Exception exception )
		{
			exception.printStackTrace();
		}

		Dimension frameSize = getSize();
		getLocation();
		Dimension desktopSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the dialog using the size set in buildLayout. The cast applies to the difference
		// and the halving is integer division, so 668 by 516 on a 1920 by 1080 screen lands at
		// (626, 282).
		setLocation((int) (desktopSize.getWidth() - frameSize.width) / 2,
				(int) (desktopSize.getHeight() - frameSize.height) / 2);
		setModal(addModality);
		if ( makeVisibleToo )
		{
			show();
		}
	}

	private void buildLayout() throws Exception
	{
		// With a null layout, each component is placed only by its setBounds rectangle, so any
		// change of size or position means editing these literal coordinates.
		getContentPane().setLayout(null);
		getContentPane().setBackground(Colors.background);
		setBackground(Colors.background);
		setTitle(decrypt(""));
		setSize(new Dimension(668, 516));
		addWindowListener(new ResultsDialog2_this_windowAdapter(this));
		setResizable(false);
		// okButton and cancelButton name each other as the next focusable component, so focus
		// traversal cycles between the two.
		okButton.setBounds(new Rectangle(459, 427, 70, 20));
		okButton.setNextFocusableComponent(cancelButton);
		okButton.addActionListener(new ResultsDialog2_okButton_actionAdapter(this));
		cancelButton.setBounds(new Rectangle(127, 427, 70, 20));
		cancelButton.setNextFocusableComponent(okButton);
		cancelButton.requestFocus();
		cancelButton.addActionListener(new ResultsDialog2_cancelButton_actionAdapter(this));
		titleLabel.setBounds(new Rectangle(360, 0, 239, 33));
		titleLabel.setFont(new Font(decrypt(""), Font.BOLD, 16));
		titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		titleLabel.setRequestFocusEnabled(false);
		titleLabel.setText(decrypt(""));
		titleLabel.setToolTipText("");
		rightLabelLower.setBounds(new Rectangle(375, 73, 63, 23));
		rightLabelLower.setFont(new Font(decrypt(""), Font.BOLD, 12));
		rightLabelLower.setRequestFocusEnabled(false);
		rightLabelLower.setText(decrypt(""));
		leftLabelLower.setBounds(new Rectangle(44, 73, 96, 23));
		leftLabelLower.setFont(new Font(decrypt(""), Font.BOLD, 12));
		leftLabelLower.setRequestFocusEnabled(false);
		leftLabelLower.setText(decrypt(""));
		rightLabelUpper.setBounds(new Rectangle(375, 32, 64, 23));
		rightLabelUpper.setFont(new Font(decrypt(""), Font.BOLD, 12));
		rightLabelUpper.setRequestFocusEnabled(false);
		rightLabelUpper.setText(decrypt(""));
		rightLabelUpper.setToolTipText("");
		leftLabelUpper.setBounds(new Rectangle(46, 32, 52, 23));
		leftLabelUpper.setFont(new Font(decrypt(""), Font.BOLD, 12));
		leftLabelUpper.setRequestFocusEnabled(false);
		leftLabelUpper.setText(decrypt(""));
		leftLabelUpper.setToolTipText("");
		headingLabel.setBounds(new Rectangle(32, 3, 228, 27));
		headingLabel.setFont(new Font(decrypt(""), Font.BOLD, 16));
		headingLabel.setHorizontalAlignment(SwingConstants.CENTER);
		headingLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		headingLabel.setRequestFocusEnabled(false);
		headingLabel.setText(decrypt(""));
		// Order matters here. Each create call runs buildRows, which replaces tableData, and its
		// ResultTable is built from tableData right after. The upper table therefore keeps the
		// item-order rows before the lower call overwrites the field with the sorted rows.
		createUpperTable();
		setupUpperScroll();
		createLowerTable();
		setupLowerScroll();
		// upperPanel holds the four labels and the four summary fields, while lowerPanel holds the
		// title, the heading and both table scroll panes.
		upperPanel.add(rightLabelLower, null);
		upperPanel.add(leftLabelLower, null);
		upperPanel.add(rightLabelUpper, null);
		upperPanel.add(leftLabelUpper, null);
		upperPanel.add(rightFieldLower, null);
		upperPanel.add(leftFieldLower, null);
		upperPanel.add(rightFieldUpper, null);
		upperPanel.add(leftFieldUpper, null);
		upperPanel.setBackground(Colors.background);
		upperPanel.setBorder(new GroupTitleBorder(decrypt("")));
		upperPanel.setBounds(new Rectangle(22, 27, 621, 120));
		upperPanel.setLayout(null);
		upperPanel.setRequestFocusEnabled(false);
		upperPanel.setToolTipText("");
		lowerPanel.add(titleLabel, null);
		lowerPanel.add(headingLabel, null);
		lowerPanel.add(lowerScrollPane, null);
		lowerPanel.add(upperScrollPane, null);
		lowerPanel.setBackground(Colors.background);
		lowerPanel.setBounds(new Rectangle(22, 155, 621, 283));
		lowerPanel.setLayout(null);
		rightFieldLower.setBackground(Colors.fieldBackground);
		rightFieldLower.setBounds(new Rectangle(448, 73, 123, 23));
		rightFieldLower.setEditable(false);
		rightFieldLower.setFont(new Font(decrypt(""), Font.BOLD, 12));
		rightFieldLower.setHorizontalAlignment(SwingConstants.CENTER);
		rightFieldLower.setRequestFocusEnabled(false);
		leftFieldLower.setBackground(Colors.fieldBackground);
		leftFieldLower.setBounds(new Rectangle(138, 73, 185, 23));
		leftFieldLower.setEditable(false);
		leftFieldLower.setFont(new Font(decrypt(""), Font.BOLD, 12));
		leftFieldLower.setHorizontalAlignment(SwingConstants.CENTER);
		leftFieldLower.setRequestFocusEnabled(false);
		rightFieldUpper.setBackground(Colors.fieldBackground);
		rightFieldUpper.setBounds(new Rectangle(448, 32, 123, 23));
		rightFieldUpper.setEditable(false);
		rightFieldUpper.setFont(new Font(decrypt(""), Font.BOLD, 12));
		rightFieldUpper.setHorizontalAlignment(SwingConstants.CENTER);
		rightFieldUpper.setRequestFocusEnabled(false);
		leftFieldUpper.setBackground(Colors.fieldBackground);
		leftFieldUpper.setBounds(new Rectangle(138, 32, 185, 23));
		leftFieldUpper.setEditable(false);
		leftFieldUpper.setFont(new Font(decrypt(""), Font.BOLD, 12));
		leftFieldUpper.setHorizontalAlignment(SwingConstants.CENTER);
		leftFieldUpper.setRequestFocusEnabled(false);
		leftFieldUpper.setToolTipText("");
		getContentPane().add(okButton, null);
		getContentPane().add(cancelButton, null);
		getContentPane().add(upperPanel, null);
		getContentPane().add(lowerPanel, null);
	}

	/**
	 * Fill fields
	 */
	private void fillFields()
	{
		// Element 0 of rowData is not read. Elements 1 to 4 go to the four read-only fields, and
		// element 3 also becomes total, the denominator for every percentage.
		leftFieldUpper.setText(rowData[1].toString());
		leftFieldLower.setText(rowData[2].toString());
		rightFieldUpper.setText(rowData[3].toString());
		// Parsing goes through the string form, so rowData[3] may be any object whose toString is
		// a valid double. Otherwise NumberFormatException propagates to the catch in configure.
		total = new Double(rowData[3].toString()).doubleValue();
		rightFieldLower.setText(rowData[4].toString());
	}

	/**
	 * Create upper table
	 */
	private void createUpperTable()
	{
		// Style 1 keeps the rows in item-index order.
		buildRows(1);
		upperTable = new ResultTable(tableData, columnNames);
		upperTable.setEnabled(false);
		upperTable.setBackground(Colors.fieldBackground);
		upperTable.getTableHeader().setBackground(Colors.headerBackground);
		upperTable.getTableHeader().setForeground(Colors.headerForeground);
		upperTable.getTableHeader().setFont(
				new Font(decrypt(""), Font.BOLD, 12));
	}

	/**
	 * Set up upper scroll panes
	 */
	private void setupUpperScroll()
	{
		upperScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		upperScrollPane.getViewport().setBackground(Colors.fieldBackground);
		// The two scroll panes sit side by side inside lowerPanel at x 0 and x 330, each 292 wide.
		// Horizontal scrolling is turned off, so the table columns must fit that width.
		upperScrollPane.setBounds(new Rectangle(0, 35, 292, 230));
		upperScrollPane.getViewport().add(upperTable, null);
	}

	/**
	 * Create lower table
	 */
	private void createLowerTable()
	{
		// Style 2 orders the rows by descending count, with ties kept in index order.
		buildRows(2);
		lowerTable = new ResultTable(tableData, columnNames);
		lowerTable.setEnabled(false);
		lowerTable.setBackground(Colors.fieldBackground);
		lowerTable.getTableHeader().setBackground(Colors.headerBackground);
		lowerTable.getTableHeader().setForeground(Colors.headerForeground);
		lowerTable.getTableHeader().setFont(
				new Font(decrypt(""), Font.BOLD, 12));
	}

	/**
	 * Set up lower scroll panes
	 */
	private void setupLowerScroll()
	{
		lowerScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		lowerScrollPane.getViewport().setBackground(Colors.fieldBackground);
		lowerScrollPane.setBounds(new Rectangle(330, 35, 292, 230));
		lowerScrollPane.getViewport().add(lowerTable, null);
	}

	/**
	 * Build result rows
	 */
	private void buildRows( int style )
	{
		// Fills tableData with one row per nonzero count: an icon chosen by item index, the
		// formatted count, and the formatted share. The work table has GameState.maxSlots rows and
		// columns holding index, count and a third value that stays 0. counts.length must not
		// exceed GameState.maxSlots, or the fill loop throws ArrayIndexOutOfBoundsException; rr is
		// the next free row of tableData.
		int datapoint = 0;
		int[][] table = new int[GameState.maxSlots][columnNames.length];
		int absoluteCount = 0;
		int rr = 0;
		NumberFormatter nF = new NumberFormatter();

		// Fill table with data
		for ( int i = 0; i < counts.length; i++ )
		{
			table[i][0] = i;
			table[i][1] = counts[i];
			table[i][2] = 0;
		}

		// Absolute count
		for ( int i = 0; i < table.length; i++ )
		{
			// Slots past counts.length keep 0 from array creation, so they drop out here and in
			// the read loop alike. absoluteCount is therefore exactly the number of rows the read
			// loop writes.
			if ( table[i][1] != 0 )
			{
				absoluteCount++;
			}
		}
		tableData = new Object[absoluteCount][columnNames.length];

		// Sort by value ?
		if ( style == 2 )
		{
			// Sort by value
			table = sortByValue(table);
		}

		// Read data
		for ( int i = 0; i < table.length; i++ )
		{
			// Example: counts {3, 0, 5} with total 8 give style 1 rows for index 0 (3, 37.5) and
			// index 2 (5, 62.5); style 2 lists index 2 first.
			if ( table[i][1] != 0 )
			{
				// Convert data
				String conv = new Integer((int) table[i][0]).toString();
				if ( conv.length() == 1 )
				{
					conv = "" + conv;
				}

				// The icon name is a fixed prefix, the item index in decimal and a fixed suffix,
				// with both literals passed through decrypt.
				tableData[rr][0] = GameState.loadIcon(decrypt("") + conv + decrypt(""));
				tableData[rr][1] = nF.applyFont(NumberFormatter.format(table[i][1]),
						decrypt(""), getFont());
				// table[i][1] * 100 is int arithmetic, and dividing by the double total then gives
				// a fractional share, so 3 * 100 / 8.0 is 37.5. If total is 0, the double division
				// gives infinity for a nonzero count.
				tableData[rr][2] = nF.applyFont(NumberFormatter.format(table[i][1] * 100 / total),
						decrypt(""), getFont());

				// Increment rr
				rr++;
			}
		}
	}

	/**
	 * Sort by values
	 */
	private int[][] sortByValue( int[][] data )
	{
		// Sorts in place and returns the same array, in descending order of the count in column 1.
		// Columns 0 and 1 swap together so each index stays with its count; column 2 is not moved.
		// Passes repeat until one makes no swap, and the strict less-than test leaves equal counts
		// in their incoming order. Example: (0,3), (1,0), (2,5) become (2,5), (0,3), (1,0) after
		// two swapping passes.
		int[] tempData = new int[2];
		boolean dataMoved = true;
		int passCounter = 0;

		// Loop around
		while ( dataMoved == true )
		{
			dataMoved = false;
			passCounter = 0;
			for ( int i = 0; i < data.length - 1; i++ )
			{
				if ( data[i][1] < data[i + 1][1] )
				{
					// Move data
					tempData[passCounter] = data[i + 1][1];
					data[i + 1][1] = data[i][1];
					data[i][1] = tempData[passCounter];
					tempData[passCounter + 1] = data[i + 1][0];
					data[i + 1][0] = data[i][0];
					data[i][0] = tempData[passCounter + 1];
					dataMoved = true;
				}
			}
		}

		// Return data
		return data;
	}

	/**
	 * Close dialog
	 */
	private void closeDialog()
	{
		// dispose releases the window, which also ends a modal show that is blocking in configure.
		result = 0;
		dispose();
	}

	private void showNotice()
	{

		// Opens a page through GameState.openPage with a literal that, unlike the one in
		// showMessage, is not passed through decrypt.
		GameState.openPage("");

	}// end of showNotice

	private static String decrypt( String encrypted )
	{
		// XORs each character with one of five key values chosen by its position modulo 5, so the
		// key repeats every five characters. The output has the input's length, and running the
		// result through the method again gives back the input, since XOR with the same key undoes
		// itself.
		char[] chars = encrypted.toCharArray();
		for ( int i = 0, n = chars.length; i < n; ++i )
		{
			int key;
			switch ( i % 5 )
			{
				// For a nonnegative i, i % 5 is always 0 to 4, so the default label only satisfies
				// Java's rule that key be definitely assigned before use.
				default :
				case 0 :
					key = 0x24;
					break;
				case 1 :
					key = 0x0a;
					break;
				case 2 :
					key = 0x63;
					break;
				case 3 :
					key = 0x05;
					break;
				case 4 :
					key = 0x3A;
					break;
			}
			chars[i] ^= key;
		}
		return new String(chars);
	}
}
