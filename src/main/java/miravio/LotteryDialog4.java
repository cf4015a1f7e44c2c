/*
 * Shows a dialog that lists rows read from a database, lets the user pick one, and stores the
 * choice in the shared GameState configuration. Each constructor sets two flags and calls
 * showDialog, which fills the static category arrays, builds the layout, centres the window and
 * shows it. Row selection by mouse or key runs updateDetails, which reloads the model's records
 * and tallies number usage into the static usageCounts. Confirm goes through model.processRow and
 * confirmAccess before setting result to 1 and disposing, while cancel sets 0. The extended
 * variant can open a nested non-extended copy whose category combo re-runs the query through
 * refresh.
 */
package miravio;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ui.Colors;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NumberFormatter;
import ui.StyledButton;

public class LotteryDialog4 extends JDialog
{	
	/**
	 * Stays 0 unless confirmSelection accepts. Because the constructors call show(), a modal
	 * dialog blocks there, so getResult is meaningful as soon as the constructor returns.
	 */
	private int result = 0;
	/**
	 * A one-slot holder for the category code passed to model.formatMessage. syncOptionCode writes
	 * it, and 0 means no category matched.
	 */
	private int[] selection = new int[1];
	private RecordStore model = new RecordStore();
	StyledButton closeButton = new StyledButton( GameState.loadIcon(decodeString("")));
	StyledButton confirmButton = new StyledButton( GameState.loadIcon(decodeString("")));
	StyledButton helpButton = new StyledButton(GameState.loadIcon(decodeString("")));
	JComboBox categoryCombo = new JComboBox();
	JLabel infoLabel = new JLabel();
	JPanel mainPanel = new JPanel();
	JScrollPane tableScroll = new JScrollPane();
	EntryTable resultTable = null;
	ResultTableModel columns = null;
	protected static String[] columnNames = 
		{ 
			decodeString(""), 
			decodeString(""), 
			decodeString(""), 
			decodeString(""), 
			decodeString(""), 
			decodeString(""), 
			decodeString(""), 
			decodeString(""), 
			decodeString("")
		};
	/**
	 * Shared by all instances: loadOptions replaces optionNames and optionCodes as parallel
	 * arrays, and usageCounts is indexed directly by a number taken from a record.
	 */
	protected static String[] optionNames = new String[0];
	protected static int[] optionCodes = new int[0];
	protected static int[] usageCounts = new int[GameState.maxSlots];
	/**
	 * Picks the title, the header set, the query code (400 rather than 300) and which controls are
	 * added.
	 */
	boolean extended = true;
	JButton openNestedButton = new JButton();
	private String title = decodeString("");
	/**
	 * Parallel to model.rows: entry i is column 2 of result row i. It is indexed by model row, so
	 * callers convert the table's view row through viewToModel first.
	 */
	private String[] rowKeys;
	
	/**
	 * All constructors set verifyEnabled and extended before showDialog, because buildLayout and
	 * loadRows read extended.
	 */
	public LotteryDialog4(Dialog owner, boolean modal, boolean enableIntersect, boolean enablePrerequisites) 
	{
		super(owner, modal);
		model.verifyEnabled = enableIntersect;
		extended = enablePrerequisites;
		showDialog(modal);
	}
	
	public LotteryDialog4(Frame owner, boolean modal, boolean enableIntersect, boolean enablePrerequisites) 
	{
		super(owner, modal);
		model.verifyEnabled = enableIntersect;
		extended = enablePrerequisites;
		showDialog(modal);
	}
	
	public LotteryDialog4(boolean modal, boolean enableIntersect, boolean enablePrerequisites) 
	{
		super((Frame)null, modal);
		model.verifyEnabled = enableIntersect;
		extended = enablePrerequisites;
		showDialog(modal);
	}
	
	void onCancel(ActionEvent e)
	{
		dismiss();
	}
	
	void onConfirm(ActionEvent e)
	{
		confirmSelection();
	}
	
	void onHelp(ActionEvent e)
	{
		showHelp();
	}
	
	void onReload(ActionEvent e)
	{
		refresh();
	}
	
	/**
	 * Forces the clicked row to be selected before updateDetails, so the details always follow the
	 * row under the pointer.
	 */
	void resultTable_mouseClicked(MouseEvent e)
	{
		e.getClickCount();
		int row = resultTable.rowAtPoint(e.getPoint());
		resultTable.requestFocus();
		resultTable.setRowSelectionInterval(row,row);
		updateDetails();
	}
	
	void resultTable_mouseReleased(MouseEvent e)
	{
		e.getClickCount();
		int row = resultTable.rowAtPoint(e.getPoint());
		resultTable.requestFocus();
		resultTable.setRowSelectionInterval(row,row);
		updateDetails();
	}
	
	/**
	 * Tab moves focus off the table. Every key, including ones not handled here, ends in
	 * updateDetails, so arrow-key navigation also refreshes the details.
	 */
	void onKeyPressed(KeyEvent e)
	{
		int code = e.getKeyCode();
		switch (code)
		{
			case KeyEvent.VK_TAB:
				resultTable.transferFocus();
				break;
			case KeyEvent.VK_ENTER:
				if (resultTable.getSelectedRow() == -1)
				{
					resultTable.requestFocus();
				}
				else
				{
					resultTable.requestFocus();
				}
				break;
		}
		updateDetails();
	}
	
	void onFocusGained(FocusEvent e)
	{
	}
	
	void onFocusLost(FocusEvent e)
	{
	}
	
	public int getResult()
	{
		return result;
	}
	
	/**
	 * Returns the model's live collection. updateDetails replaces model.records with a new Vector,
	 * so a reference obtained earlier stops tracking later selections.
	 */
	public Hashtable getLabelMap()
	{
		return model.values;
	}
	
	public Vector getSelectedItems()
	{
		return model.records;
	}
	
	/**
	 * With a session id of 0 only a message appears and nothing is built or shown, so result stays
	 * 0. Centring example: on a 1920x1080 screen the 510x349 dialog lands at ((1920-510)/2,
	 * (1080-349)/2) = (705, 365).
	 */
	private void showDialog(boolean modal)
	{
		if (GameState.session.getId() == 0)
		{
			MessageBox.showMessage(decodeString(""), title);
			return;
		}
		loadOptions();
		try 
		{
			buildLayout();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		Dimension dlgSize = getSize();
		getLocation();
		Dimension frmSize = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((((int)frmSize.getWidth() - dlgSize.width) / 2), 
				(((int)frmSize.getHeight() - dlgSize.height) / 2));
		setModal(modal);
		show();
	}
	
	/**
	 * The null layouts mean every component must get explicit bounds. buildTable has to run before
	 * styleTable and buildScrollPane, since both use the resultTable it creates.
	 */
	private void buildLayout() throws Exception
	{
		if (extended)
		{
			title = decodeString("");
		}
		else
		{
			title = decodeString("");
		}
		setTitle(title);
		getContentPane().setLayout(null);
		getContentPane().setBackground(Colors.accent);
		setBackground(Colors.accent);
		setSize(new Dimension(510, 349));
		setResizable(false);
		infoLabel.setText(decodeString(""));
		infoLabel.setRequestFocusEnabled(false);
		infoLabel.setFont(new Font(decodeString(""), 1, 12));
		infoLabel.setBounds(new Rectangle(72 + 1, 40 + 1, 121, 17));
		mainPanel.setBackground(Colors.background);
		mainPanel.setBorder(new GroupTitleBorder(decodeString("")));
		mainPanel.setBounds(new Rectangle(15 + 1, 11 + 1, 476, 258));
		mainPanel.setLayout(null);
		buildCombo();
		buildTable();
		styleTable();
		buildScrollPane();
		confirmButton.setBounds(new Rectangle(55, 283 + 1, 65, 20));
		confirmButton.setFont(new Font(decodeString(""), 1, 12));
		confirmButton.addActionListener(new PrevButtonListener(this));
		helpButton.setFont(new Font(decodeString(""), 1, 12));
		helpButton.setBounds(new Rectangle(55, 283 + 1, 65, 20));
		helpButton.addActionListener(new NextButtonListener(this));
		closeButton.setBounds(new Rectangle(374 + 1, 282 + 1, 65, 20));
		closeButton.setFont(new Font(decodeString(""), 1, 12));
		closeButton.addActionListener(new CloseButtonListener(this));
		openNestedButton.setBounds(new Rectangle(39 + 1, 24 + 1, 110, 20));
		openNestedButton.setIcon(new ImageIcon(GameState.getResourceUrl(decodeString(""))));
		openNestedButton.setText(decodeString(""));
		openNestedButton.setBackground(Colors.accent);
		openNestedButton.setForeground(Color.WHITE);
		openNestedButton.addActionListener(new LotteryDialog4_openNestedButton_actionAdapter(this));
		mainPanel.add(tableScroll, null);
		// Extended mode adds the nested-dialog button and the help button. Otherwise the label and
		// the category combo go in their place.
		if (extended)
		{
			mainPanel.add(openNestedButton, null);
			getContentPane().add(helpButton, null);
		}
		else
		{
			mainPanel.add(infoLabel, null);
			mainPanel.add(categoryCombo, null);
		}
		getContentPane().add(mainPanel, null);
		getContentPane().add(closeButton, null);
		getContentPane().add(confirmButton, null);
	}

	/**
	 * Only options with a code above 100 are listed after the first fixed item. syncOptionCode
	 * later maps the chosen text back to a code by name.
	 */
	private void buildCombo()
	{
		categoryCombo.setBounds(new Rectangle((213 + 1), (38 + 1), 195, 20));
		categoryCombo.addActionListener(new CategoryComboListener(this));
		categoryCombo.addItem(decodeString(""));
		if (optionNames.length > 0)
		{
			for (int i = 0;i < optionNames.length;i++)
			{
				if (optionCodes[i] > 100)
				{
					categoryCombo.addItem(optionNames[i]);
				}
			}
		}
	}
	
	/**
	 * loadRows returns null both when there are no rows and after an SQL error. Either way an
	 * empty table is built, and row 0 is selected only when rows exist.
	 */
	private void buildTable()
	{
		int dataLen = 0;
		if (extended)
		{
			dataLen = ResultTableModel.headersExtra.length;
		}
		else
		{
			dataLen = ResultTableModel.headersShort.length;
		}
		Object[][] tableData = null;
		tableData = loadRows(dataLen);
		boolean dataFound = true;
		if (tableData == null)
		{
			tableData = new Object[0][dataLen];
			dataFound = false;
		}		
		int matchColumn = 2;
		if (extended)
		{
			matchColumn = 3;
		}
		// The TableSorter wraps this model, so after sorting, view rows differ from model rows.
		// That is why selection indices pass through viewToModel everywhere.
		columns = new ResultTableModel(tableData, 3);
		TableSorter sorterModel = new TableSorter(columns);
		if (extended)
		{
			resultTable = new EntryTable(tableData, ResultTableModel.headersExtra);
		}
		else
		{
			resultTable = new EntryTable(tableData, ResultTableModel.headersShort);
		}
		resultTable.setModel(sorterModel);
		sorterModel.installHeaderSorting(resultTable);
		if (dataFound)
		{
			resultTable.setRowSelectionInterval(0,0);
		}
		resultTable.setNextFocusableComponent(confirmButton);
	}
	
	/**
	 * JViewport.add replaces the viewport's single view, so each refresh swaps the new table in
	 * rather than stacking tables.
	 */
	private void buildScrollPane()
	{
		tableScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		tableScroll.setBounds(new Rectangle(20 + 1, 82 + 1, 437, 149));
		tableScroll.getViewport().setBackground(Colors.light);
		tableScroll.setRequestFocusEnabled(false);
		tableScroll.getViewport().add(resultTable, null);		
	}
	
	private void styleTable()
	{
		resultTable.setBackground(Colors.light);
		resultTable.setSelectionBackground(Colors.accent);
		resultTable.setSelectionForeground(Colors.light);
		resultTable.getTableHeader().setBackground(Colors.accent);
		resultTable.getTableHeader().setFont(new Font(decodeString(""), 1, 12));
		resultTable.getTableHeader().setForeground(Colors.light);
		resultTable.getTableHeader().setResizingAllowed(true);
		Dimension headerSize = resultTable.getTableHeader().getPreferredSize();
		resultTable.getTableHeader().setPreferredSize(new Dimension(headerSize.width, headerSize.height + 6));
		resultTable.addKeyListener(new TableKeyListener(this));
		resultTable.addMouseListener(new LotteryDialog4_resultTable_mouseAdapter(this));
		resultTable.addFocusListener(new LotteryDialog4_resultTable_focusAdapter(this));
	}
	
	/**
	 * Runs the query from model.formatMessage and stores each result row as a 10-slot array in
	 * model.rows, filling slots 0-8 from columns 1-9. It then projects each row into colCount
	 * display cells: cell 0 is padded column 3, cell 1 is padded formatted column 5, and in
	 * extended mode cell 2 is the option name whose code equals column 6. It returns null when
	 * nothing is found.
	 */
	private Object[][] loadRows(int colCount)
	{
		Object[][] mData = null;
		String query = "";
		if (extended)
		{
			query = model.formatMessage(400, selection);
		}
		else
		{
			query = model.formatMessage(300, selection);
		}
		NumberFormatter fm = new NumberFormatter();
		Object[] data = null;
		try
		{
			model.database.statement.executeQuery(query);
			ResultSet rs = model.database.statement.getResultSet();
			int dataLen = 0;
			// Rebuilt on every call, so display row i, model.rows entry i and rowKeys[i] always
			// describe the same record.
			model.rows = new Vector();
			while (rs.next())
			{
				data = new Object[columnNames.length+1];
				data[0] = new Integer(rs.getInt(1)).toString();
				data[1] = rs.getString(2);
				data[2] = new Integer(rs.getInt(3)).toString();
				data[3] = fm.format( rs.getInt(4));
				data[4] = fm.format( rs.getInt(5));
				data[5] = new Integer(rs.getInt(6)).toString();
				data[6] = new Integer(rs.getInt(7)).toString();
				data[7] = rs.getString(8);
				data[8] = rs.getString(9);
				dataLen++;
				model.rows.addElement(data);
			}
			if (dataLen > 0)
			{
				data = null;
				mData = new Object[dataLen][colCount];
				rowKeys = new String[dataLen];
				for (int i = 0;i < model.rows.size();i++)
				{
					data = (Object[])model.rows.get(i);
					mData[i][0] = model.pad(data[2].toString(), 2);
					mData[i][1] = model.pad(data[4].toString(), 2);
					if (extended)
					{
						for (int c=0;c < optionCodes.length;c++)
						{
							// data[5] was stored as a string, so the codes are compared as text.
							// Setting c to the length stops at the first match, and with no match
							// the cell stays null.
							if (((String)data[5]).equals(new Integer(optionCodes[c]).toString()))
							{
								mData[i][2] = optionNames[c];
								c = optionCodes.length;
							}
						}
					}
					rowKeys[i] = ((String)data[1]);
				}
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return mData;
	}
	
	/**
	 * Re-reads the chosen category before rebuilding, so the new query uses it.
	 */
	private void refresh()
	{
		syncOptionCode();
		buildTable();
		styleTable();
		buildScrollPane();
	}
	
	// looks up the code of the category chosen in the combo box
	private void syncOptionCode()
	{
		boolean found = false;
		// The scan runs from the end, so with duplicate names the last one wins. For example, with
		// names [A, B, A] and A selected, idx ends at 2.
		int idx = optionNames.length;
		while (idx > 0 && !found)
		{
			idx--;
			found = categoryCombo.getSelectedItem().toString().equals(optionNames[idx]);
		}
		if (found)
		{
			selection[0] = optionCodes[idx];
		}
		else
		{
			selection[0] = 0;
		}
	}
	
	/**
	 * With no row selected, the user is asked whether to accept anyway. With a row selected,
	 * model.processRow must approve the model row. If confirmAccess refuses, the method returns
	 * without disposing, so the dialog stays open.
	 */
	private void confirmSelection()
	{
		boolean confirm = false;
		int code = 0;
		if (resultTable.getSelectedRow() == -1)
		{
			code = MessageBox.confirm(this, decodeString(""), "");
			if (code == MessageBox.NO)
			{
				confirm = false;
			}
			else
			{
				confirm = true;
			}
		}
		else if (model.processRow(((TableSorter)resultTable.getModel()).viewToModel[resultTable.getSelectedRow()],2))
		{
			confirm = true;
		}
		if (confirm)
		{
			result = 1;
			if (resultTable.getSelectedRow() > -1)
			{
				if (confirmAccess(rowKeys[((TableSorter)resultTable.getModel()).viewToModel[resultTable.getSelectedRow()]]))
				{
					// On acceptance the configuration records method 8 and uses the row's key as
					// its comment.
					GameState.config.setMethod(8);
					GameState.config.setComment(rowKeys[((TableSorter)resultTable.getModel()).viewToModel[resultTable.getSelectedRow()]]);
				}
				else
				{
					return;
				}
			}
			dispose();
		}
	}
	
	/**
	 * Starts a fresh record list and loads it from the selected row's column 2 text and column 6
	 * code, then recounts usage from it.
	 */
	private void updateDetails()
	{
		if (resultTable.getSelectedRow() > -1)
		{
			Object[] data = (Object[])model.rows.get(((TableSorter)resultTable.getModel()).viewToModel[resultTable.getSelectedRow()]);
			// reset model records
			model.records = null;
			model.records = new Vector();
			model.loadFromFile(data[1].toString(), new Integer(data[5].toString()));
			countUsage(model.records);
		}
	}
	
	// counts how often each number occurs in the given records
	protected static void countUsage(Vector selection)
	{
		Vector bitList = null;
		// All counts are reset first. Each record is a Long that BitCounter expands into a list of
		// numbers, and each number bumps usageCounts at that index. Numbers must therefore lie in
		// 0..maxSlots-1.
		for (int c=0;c < usageCounts.length;c++)
		{
			usageCounts[c] = 0;
		}
		for (int i=0;i < selection.size();i++)
		{
			BitCounter v = new BitCounter(
					((Long)selection.get(i)).longValue());
			bitList = v.numbers;
			for (int v1=0;v1 < bitList.size();v1++)
			{
				usageCounts[new Integer(bitList.get(v1).toString()).intValue()]++;
			}
		}
	}
	
	private void dismiss()
	{
		// Cancelling always leaves result at 0 before the window is disposed.
		result = 0;
		dispose();
	}
	
	
	private void showHelp()
	{
		GameState.openPage(
				decodeString(""));
	}
	
	/**
	 * The first query supplies a count that sizes both arrays, and the second fills them row by
	 * row. If GameState.spritePrev is null, the arrays keep their previous contents. SQL errors
	 * are printed and not rethrown.
	 */
	public static void loadOptions()
	{
		int currentCount = 0;
		String query = "";
		if (GameState.spritePrev != null)
		{
			try
			{
				query = decodeString("");
				GameState.spritePrev.activeConnection.statement.execute(query);
				GameState.spritePrev.activeConnection.statement.getResultSet();
				ResultSet rs = GameState.spritePrev.activeConnection.statement.getResultSet();
				if (rs.next())
				{
					currentCount = rs.getInt(1);
				}
				optionNames = new String[currentCount];
				optionCodes = new int[currentCount];
				if (currentCount > 0)
				{
					query = decodeString("");
					GameState.spritePrev.activeConnection.statement.execute(query);
					ResultSet rs1 = GameState.spritePrev.activeConnection.statement.getResultSet();
					int count = 0;
					while (rs1.next())
					{
						optionCodes[count] = rs1.getInt(1);
						optionNames[count] = rs1.getString(2);
						count++;
					}
				}
			}
			catch (SQLException e)
			{
				System.out.println(decodeString("")+e.getMessage());
			}
		}
	}
	
	/**
	 * The nested copy is modal, owned by this dialog, not extended and has verification off, so it
	 * shows the category combo.
	 */
	void onOpenNested(ActionEvent e)
	{
		new LotteryDialog4(this, true, false, false);
	}
	
	/**
	 * Multi mode asks before clearing the session's entries. The five and eight modes ask only
	 * when the stored comment, or a default when it is empty, differs from the chosen tag. A yes
	 * resets the comment and both size fields to -1, a no returns false, and any other mode
	 * returns true.
	 */
	private boolean confirmAccess(String selectedTag)
	{
		boolean confirm = true;
		String modeDesc = "";
		ModeSelector plScreen = new ModeSelector();
		int selectedMode = plScreen.getState();
		if (selectedMode == ModeSelector.STATE_MULTI)
		{
			if (MessageBox.confirm(this, decodeString(""), 
					title) == MessageBox.YES)
			{
				// clear the list
				long value = GameState.session.getId();
				GameState.session.entries.removeAllElements();
				GameState.session.setId(value);
				GameState.config.compressedSize = -1;
				GameState.config.size = -1;
			}
			else
			{
				confirm = false;
			}
		}
		else if (selectedMode == ModeSelector.STATE_FIVE || 
				selectedMode == ModeSelector.STATE_EIGHT)
		{
			switch (selectedMode)
			{
				case 3:
					modeDesc = decodeString("");
					break;
				case 4:
					modeDesc = decodeString("");
					break;
			}
			String aux = GameState.config.getComment();
			if (aux.length() == 0)
			{
				aux = decodeString("");
			}
			if (!aux.equals(selectedTag))
			{
				if (MessageBox.confirm(this, decodeString("")+
						modeDesc+decodeString("")+aux+decodeString(""), 
						title) == MessageBox.YES)
				{
					GameState.config.setComment("");
					GameState.config.compressedSize = -1;
					GameState.config.size = -1;
				}
				else
				{
					confirm = false;
				}
			}
		}
		return confirm;
	}
	// XOR-decodes an obfuscated string literal
	private static String decodeString(String s)
    {
        // Character j is XORed with keymap[j % 5], so the key repeats every five characters. For
        // example, the sixth character (j = 5) uses keymap[0] = 47, and the output is as long as
        // the input.
        String s1 = "";
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
        {
            char c = (char)(ac[j] ^ keymap[j % 5]);
            s1 = s1 + c;
        }

        return s1;
    }

    /**
     * Five entries, matching the modulus 5 used in decodeString.
     */
    private static int keymap[] = {
        47, 50, 19, 105, 39
    };

}
