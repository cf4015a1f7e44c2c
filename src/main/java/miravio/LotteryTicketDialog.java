/*
 * A modal dialog for editing a list of tickets against one draw, where each ticket is the long
 * returned by betTable.getMarkedBits and is kept in betNumbers, alongside five seven-row columns
 * whose marked rows form byte masks. The constructor copies any saved ticket group from
 * GameState.session into a working GroupInfo, loads its tickets and masks, and then shows the
 * dialog. Key, mouse and button events move between tickets through moveSelection and
 * selectTicket, which store the board's marks with storeTicket and load the next ticket onto the
 * board. After each change updateGrid recomputes from matchRange which column rows are usable,
 * while hasConflict and solveMasks test and clear masks using the canCover search. submitTickets
 * validates everything, writes the tickets and non-zero masks back to the session, resets two
 * config sizes when the saved group changed, and disposes the dialog.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

import app.dialogs.BitWriter;
import app.entry.FareCalculator;
import app.dialogs.GroupInfo;
import ui.Colors;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NumberField;
import ui.NumberSpinner;
import ui.StyledButton;

/**
 * The dialog is its own mouse, key, action, column-model, window and focus listener, so one
 * instance gets events from the mask columns, the bet table, the input field, the spinner buttons
 * and the window; the other buttons use separate listener classes built with this.
 */
public class LotteryTicketDialog extends JDialog 
										  implements MouseListener,KeyListener,ActionListener,TableColumnModelListener,WindowListener,FocusListener 
{
	//designer stuff
	Color backgroundColor = Colors.background;
	Color accentColor = Colors.background;
	Color panelColor = Colors.background;
	Color fieldColor = Colors.highlight;
	Color foregroundColor = Color.black;

	/**
	 * Every string literal in the class goes through unscramble; title is the caption used for all
	 * message and confirm boxes.
	 */
	private String title = unscramble("");
	/**
	 * Upper bound for the ticket spinner (the NumberField is built with maxCount+1), and
	 * selectTicket turns a request for index maxCount into maxCount-1.
	 */
	private int maxCount=16;
	/**
	 * Number of mask columns, and the length of every per-column mask array built in this class.
	 */
	private int columnCount=5;
	/**
	 * Session record key that submitTickets removes before it stores the new ticket group.
	 */
	private int cacheKey = GameState.indexBa+2;
	/**
	 * Cell states of a NumberStateTable row: blank means the row is not usable for the current
	 * tickets, clear means usable but unmarked, and marked means the row's bit is part of that
	 * column's mask; highlightCell and firstFilledRow compare against the literals 1 and 0 for the
	 * same states.
	 */
	private static int blankState=0,clearState=1,markedState=2;
	/**
	 * Index-aligned with columnModels and filled by buildColumns; after changing a column's
	 * states, its model must be refreshed before the change shows.
	 */
	NumberStateTable[] columns;
	VectorTableModel[] columnModels;
	private BoardPanel summaryPanel;
	private BoardPanel betTable;
	private GroupInfo ticketData;
	private  BitCounter cursor;
	/**
	 * Taken from the BitWriter and passed to matchRange as the draw's bits; a value of zero stops
	 * the constructor before the dialog is built.
	 */
	private long drawId = 0;
	/**
	 * One Long per ticket; index i is the ticket shown as i+1 in the spinner and in countField.
	 */
	private Vector betNumbers=new Vector();

	/**
	 * Public entry point; it opens the dialog with no parent frame.
	 */
	public LotteryTicketDialog(BitWriter gameFooter)
	{
		this(null,gameFooter);
	}

	/**
	 * The modal super call matters because show() at the end blocks until dispose, so this
	 * constructor returns only after the user finishes.
	 */
	private LotteryTicketDialog(Frame parent,BitWriter gameFooter)
	{
		super(parent,true);
		this.gameInfo=gameFooter;
		drawId = gameFooter.getId();
		// With no draw id the constructor returns before initDialog, so no components are built
		// and the dialog is never shown.
		if(drawId==0)
		{
			MessageBox.showMessage(unscramble(""),title);
			return;
		}
		// Components and columns must exist before the loading below, because selectTicket,
		// updateGrid and applyMasks all use betTable and the columns.
		initDialog();
		// Edits happen on this separate GroupInfo, so the session's group stays as it was until
		// submitTickets replaces it.
		ticketData = new GroupInfo();
		GroupInfo gti = GameState.session.getTicketGroup();
		if(gti!=null)
		{
			//copy to temp
			ticketData.copyFrom(gti);
			//stuff with values
			if(ticketData.getTicketCount()>0)
			{
				long[] betRows = ticketData.getTickets();
				for(int i=0;i<ticketData.getTicketCount();i++)
				{
					betNumbers.addElement(new Long(betRows[i]));
				}
				//make copy of data but ensure its not the original so it can be changed
				byte[] temp = ticketData.getValues();
				byte[] x = new byte[columnCount];
				for(int i=0;i<temp.length;i++)
				{
						x[i]=temp[i];
				}
				//load data from memory
				selectTicket(0);
				updateGrid();
				applyMasks(x);
			}
		}
		// Shows the draw's numbers on the summary board.
		summaryPanel.restoreMarks(drawId);
		inputField.requestFocus();
		validate();
		// show() on a modal dialog blocks here until the dialog is hidden or disposed.
		show();
	}
	/**
	 * Although these fields come after the constructor in the text, Java runs field initializers
	 * right after the super call, so they all exist before initDialog runs.
	 */
	JLabel statusLabel = new JLabel();
	JPanel inputPanel = new JPanel();
	JTextField countField = new JTextField();
	JLabel numberLabel = new JLabel();
	NumberSpinner inputField = new NumberSpinner(2,1,50,1);
	JLabel prefixLabel = new JLabel();
	JLabel separatorLabel = new JLabel();
	/**
	 * The spinner gets this dialog as its listener, so clicks on its up and down buttons arrive in
	 * actionPerformed.
	 */
	NumberField spinner = new NumberField(0,maxCount+1,this,GameState.loadIcon(unscramble("")),GameState.loadIcon(unscramble("")));
	/**
	 * Single-bit values for rows 0 to 6; applyMasks and the first loop of solveMasks test each
	 * column mask against these bits to find which rows are set.
	 */
	byte[] masks = {1,2,4,8,16,32,64};
	JLabel hintLabel = new JLabel();
	JButton cancelButton = new StyledButton(GameState.loadIcon(unscramble("")));
	JButton clearButton = new StyledButton(GameState.loadIcon(unscramble("")));
	JButton removeButton = new StyledButton(GameState.loadIcon(unscramble("")));
	JButton resetButton = new StyledButton(GameState.loadIcon(unscramble("")));
	JButton pickButton = new StyledButton(GameState.loadIcon(unscramble("")));
	JButton backButton = new StyledButton(GameState.loadIcon(unscramble("")));
	JButton nextButton = new StyledButton(GameState.loadIcon(unscramble("")));
	JButton prevButton = new StyledButton(GameState.loadIcon(unscramble("")));
	JButton okButton = new StyledButton(GameState.loadIcon(unscramble("")));
	BitWriter gameInfo;
	JLabel bottomLabel = new JLabel();
	JLabel headerLabel = new JLabel();
	JLabel footerLabel = new JLabel();
	JLabel markedCountLabel = new JLabel();
	JPanel sidePanel = new JPanel();
	boolean pendingEnter = false;//indicates possible unwanted keyReleased after keyPressed and gaining focus
	private FareCalculator drawInfo = new FareCalculator();

	/**
	 * Uses absolute positioning: the content pane, inputPanel and sidePanel have null layouts, so
	 * every child gets explicit bounds. Any exception escapes to initDialog, which prints it and
	 * carries on.
	 */
	void initComponents() throws Exception
	{
		this.addWindowListener(this);
		headerLabel.setFont(new Font(unscramble(""), Font.BOLD, 12));
		this.setFont(new Font(unscramble(""), Font.BOLD, 12));
		this.getContentPane().setLayout(null);
		summaryPanel = new BoardPanel(1,drawId,drawId,false,null,null);
		summaryPanel.setLocation(36,120);
		statusLabel.setBounds(new Rectangle(15, 95, 154, 20));
		statusLabel.setFont(new Font(unscramble(""), Font.BOLD, 12));
		statusLabel.setOpaque(true);
		statusLabel.setRequestFocusEnabled(false);
		statusLabel.setBackground(backgroundColor);
		statusLabel.setHorizontalAlignment(SwingConstants.CENTER);
		statusLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
		inputPanel.setFont(new Font(unscramble(""), Font.BOLD, 12));
		inputPanel.setBounds(new Rectangle(189, 49, 314, 320));
		inputPanel.setLayout(null);
		inputPanel.setBorder(new GroupTitleBorder(unscramble(""), foregroundColor));
		prefixLabel.setBounds(new Rectangle(24, 38, 42, 21));
		prefixLabel.setHorizontalAlignment(SwingConstants.CENTER);
		prefixLabel.setRequestFocusEnabled(false);
		prefixLabel.setFont(new Font(unscramble(""), Font.BOLD, 12));
		spinner.setLocation(70,40);
		spinner.setValue("");
		spinner.setFont(new Font(unscramble(""), Font.BOLD, 12));
		spinner.setBorder(BorderFactory.createLineBorder(Colors.border,2));
		spinner.textField.setBorder(BorderFactory.createLineBorder(Colors.border,1));
		separatorLabel.setBounds(new Rectangle(135, 38, 22, 21));
		separatorLabel.setHorizontalAlignment(SwingConstants.CENTER);
		separatorLabel.setRequestFocusEnabled(false);
		separatorLabel.setFont(new Font(unscramble(""), Font.BOLD, 12));
		countField.setBackground(new Color(255, 248, 203));
		countField.setEnabled(false);
		countField.setFont(new Font(unscramble(""), Font.BOLD, 12));
		countField.setRequestFocusEnabled(false);
		countField.setEditable(false);
		countField.setHorizontalAlignment(SwingConstants.CENTER);
		countField.setBounds(new Rectangle(162, 40, 31, 16));
		countField.setText("");
		FareCalculator config = drawInfo;
		// The board where the current ticket's numbers are marked; the listener added below routes
		// its column selection changes to columnSelectionChanged, which refreshes the marked
		// count.
		betTable = new BoardPanel(FareCalculator.economyClass,GameState.session.getId(),0,false,null,null);
		betTable.setLocation(32,80);
		betTable.setLayout(null);
		betTable.table.setEnabled(true);
		betTable.table.getColumnModel().addColumnModelListener(this);
		betTable.table.addKeyListener(this);
		inputField.setHorizontalAlignment(SwingConstants.CENTER);
		inputField.setFont(new Font(unscramble(""), Font.BOLD, 12));
		inputField.addKeyListener(this);
		hintLabel.setFont(new Font(unscramble(""), Font.BOLD, 12));
		hintLabel.setBounds(new Rectangle(178, 243, 36, 16));
		numberLabel.setRequestFocusEnabled(false);
		numberLabel.setHorizontalAlignment(SwingConstants.CENTER);
		numberLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		numberLabel.setFont(new Font(unscramble(""), Font.BOLD, 12));
		footerLabel.setFont(new Font(unscramble(""), Font.PLAIN, 11));
		footerLabel.setText(unscramble(""));
		footerLabel.setBounds(new Rectangle(36, 282, 108, 18));
		markedCountLabel.setHorizontalAlignment(SwingConstants.CENTER);
		markedCountLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		markedCountLabel.setBounds(new Rectangle(265, 230, 26, 18));
		clearButton.addActionListener(new  ClearButtonListener(this));	
		removeButton.addActionListener(new RemoveButtonListener(this));
		resetButton.addActionListener(new ResetButtonListener(this));
		cancelButton.addActionListener(new CancelButtonListener(this));
		okButton.addActionListener(new OkButtonListener(this));
		numberLabel.setBounds(new Rectangle(179, 62, 127, 28));
		inputField.setBounds(new Rectangle(225, 105, 34, 20));
		removeButton.setBounds(new Rectangle(210, 147, 62, 19));
		clearButton.setBounds(new Rectangle(200, 177, 84, 29));
		resetButton.setBounds(new Rectangle(200, 217, 84, 29));
		cancelButton.setBounds(new Rectangle(200, 257, 84, 29));
		inputPanel.add(spinner,null);
		inputPanel.add(betTable);
		inputPanel.add(countField, null);
		inputPanel.add(prefixLabel, null);
		inputPanel.add(separatorLabel, null);
		inputPanel.add(numberLabel, null);
		inputPanel.add(removeButton, null);
		inputPanel.add(inputField, null);
		inputPanel.add(resetButton, null);
		inputPanel.add(clearButton, null);
		inputPanel.add(cancelButton, null);
		inputPanel.add(clearButton, null);
		sidePanel.setLayout(null);
		sidePanel.setBounds(new Rectangle(510, 49, 227, 320));
		sidePanel.setBorder(new GroupTitleBorder(unscramble(""), foregroundColor));
		headerLabel.setBounds(new Rectangle(9, 18, 219, 20));
		headerLabel.setText(unscramble(""));
		okButton.setBounds(new Rectangle(39, 289, 102, 19));
		sidePanel.add(headerLabel, null);
		sidePanel.add(okButton, null);
		this.getContentPane().add(nextButton, null);
		this.getContentPane().add(prevButton, null);
		this.getContentPane().add(backButton, null);
		this.getContentPane().add(pickButton, null);
		this.getContentPane().add(inputPanel, null);
		pickButton.setBounds(new Rectangle(477, 394, 106, 19));
		pickButton.addActionListener(new PickButtonListener(this));
		nextButton.setBounds(new Rectangle(662, 395, 66, 18));
		nextButton.addActionListener(new NextButtonListener(this));
		prevButton.setBounds(new Rectangle(191, 395, 66, 18));
		prevButton.addActionListener(new PrevButtonListener(this));
		backButton.addActionListener(new BackButtonListener(this));
		backButton.setBounds(new Rectangle(334, 395, 66, 18));
		this.getContentPane().add(summaryPanel, null);
		this.getContentPane().add(hintLabel, null);
		this.getContentPane().add(bottomLabel,null);
		this.getContentPane().add(statusLabel,null);
		this.getContentPane().add(sidePanel, null);
		//set colors
		this.getContentPane().setBackground(backgroundColor);
		inputPanel.setBackground(panelColor);
		headerLabel.setBackground(backgroundColor);
		sidePanel.setBackground(panelColor);
		headerLabel.setForeground(foregroundColor);
		countField.setBackground(fieldColor);
		prefixLabel.setForeground(foregroundColor);
		hintLabel.setForeground(foregroundColor);
		separatorLabel.setForeground(foregroundColor);
		numberLabel.setForeground(foregroundColor);
		footerLabel.setForeground(foregroundColor);
		markedCountLabel.setForeground(foregroundColor);
		// Label texts are set once all the labels have been placed and coloured.
		resetLabels();
		//focus order
		nextButton.setNextFocusableComponent(spinner.textField);
		spinner.textField.setNextFocusableComponent(betTable.table);
	}

	/**
	 * buildColumns has to run after initComponents because it adds the column panels to sidePanel.
	 * The dialog is then centred at a fixed 758x473 size; for example, a 1920x1080 screen puts it
	 * at x=(1920-758)/2=581 and y=(1080-473)/2=303.
	 */
	private void initDialog()
	{
		try
		{
			initComponents();pack();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		buildColumns();
		Dimension sz = getToolkit().getScreenSize();
		setBounds((sz.width - 758) / 2,(sz.height - 473) / 2, 758, 473);
		this.setResizable(false);
		setTitle(title);
		validate();
	}
	//handles typing in the ticket number field
	void handleKeyInput(KeyEvent e)
	{
		int caretPos = spinner.textField.getCaretPosition();
		if (spinner.textField.getText().length()>2 && e.getKeyCode()!=KeyEvent.VK_SPACE) 
		{
			spinner.textField.setText("");
		}
		if(e.getKeyCode()==KeyEvent.VK_SPACE)
		{
			int caret = spinner.textField.getCaretPosition();
			String numStr = spinner.textField.getText();
			spinner.textField.setText(numStr.substring(0,caret-1)+numStr.substring(caret,numStr.length()));
		}
		else
		{
			spinner.handleKey(e);
		}
		//validate whether field is empty or over max value and perform appropriate action
		
		if(spinner.textField.getText().length()!=0 && !spinner.textField.getText().equals(""))
		{
			Integer t = new Integer(spinner.textField.getText());
			if(e.getKeyCode()==KeyEvent.VK_DOWN)
			{
				//if down arrow key
				moveSelection(-1);
			}
			else if(e.getKeyCode()==KeyEvent.VK_UP)
			{
				//if up arrow key
				moveSelection(1);
				// When moving up reaches maxCount, the last ticket index is selected instead.
				if(new Integer(spinner.getValue()).intValue()==maxCount)
				{
					selectTicket(maxCount-1);
				}
			}
			else
			{
				//other
				if(spinner.textField.getText().length()!=0)//if not empty
				{
					int value = new Integer(spinner.textField.getText()).intValue();
					// An empty count field is taken as one ticket.
					int ticketCount = countField.getText().length()==0 ? 1 : new Integer(countField.getText()).intValue();
					if(value > ticketCount)
					{
						//reset spinner
						spinner.textField.setText("");
						selectTicket(0);
						return;
					}
					selectTicket(value-1);//select ticket
				}
			}
		}
		else
		{
			// An empty field falls back to the first ticket.
			spinner.textField.setText("");
			selectTicket(0);
		}
	}
	//returns true if the marked rows of any column changed
	private boolean updateGrid()
	{
		//if no numbers stored then do nothing
		if(betNumbers.size()==0)
		{
			return false;
		}
		int[] cRows = new int[columnCount];//marked rows before the update
		for(int i=0;i<columnCount;i++)
		{
			cRows[i] = columnMask(columns[i]);
		}
		//get ranges the numbers fit in
		int[][] ints = new int[betNumbers.size()][2];
		for(int i=0;i<betNumbers.size();i++)
		{
			ints[i] = matchRange(drawId,((Long)betNumbers.elementAt(i)).longValue());
		}
		// Example: ticket ranges [2,6] and [3,4] give minRange 2 and maxRange 6, so rows 0 and 1
		// become blank and rows 2 to 6 stay usable.
		int minRange = ints[0][0];int maxRange = ints[0][1];
		for(int i=1;i<betNumbers.size();i++)
		{
			if(ints[i][0]<minRange)
			{
				minRange = ints[i][0];
			}
			if(ints[i][1]>maxRange)
			{
				maxRange = ints[i][1];
			}
		}
		//find the minimum number of rows that will be shown
		int rowCount = betNumbers.size();
		if(rowCount > columnCount)
		{
			rowCount = columnCount;
		}
		//populate grid
		int[] temp = new int[7];
		for(int i=0;i<rowCount;i++)//for each new row
		{
			for(int j=0;j<minRange;j++)//for each number before valid range
			{
				temp[j]=blankState;
			}
			for(int j=maxRange+1;j<rowCount;j++)//for each number after valid range
			{
				temp[j]=blankState;
			}
			for(int j=minRange;j<=maxRange;j++)//for each number within the range
			{
				if(columns[i].states[j]!=markedState)
				{
					temp[j] = clearState;
				}
				else
				{
					temp[j] = markedState;
				}
			}
			columns[i].setStates(temp);
		}
		//blank out rows that aren't needed
		for(int i=rowCount;i<columns.length;i++)
		{
			for(int j=0;j<columns[i].getRowCount();j++)
			{
				columns[i].setState(blankState,j);
			}
		}
		// Models are refreshed only after all the states are set, so each table repaints once with
		// its final rows.
		for(int i=0;i<columns.length;i++)
		{
			columnModels[i].refresh();
		}
		int[] newRows = new int[columnCount];//marked rows after the update
		boolean changed = false;
		// The loop stops at the first column whose mask differs from the one saved before the
		// update.
		for(int i=0;i<columnCount;i++)
		{
			newRows[i] = columnMask(columns[i]);
			if(newRows[i]!=cRows[i])
			{
				changed = true;
				break;
			}
		}
		return changed;
	}
	//returns first and last valid row for a ticket against the draw
	private int[] matchRange(long draw,long guess)
	{
		int[] start=new int[2];
		BitCounter guessBits = new BitCounter(guess);
		BitCounter drawBits = new BitCounter(draw);
		int gd = guessBits.count(),dd = drawBits.count();
		//numbers hard coded at the moment
		start[0]=0;start[1]=6;
		if(dd-gd<6)
		{
			start[0] = 6-(dd-gd);
		}
		if(gd<6)
		{
			start[1] = gd;
		}
		return start;
	}
	//pick dialog
	private void showPicker()
	{
		if(spinner.textField.getText().length()!=0)
		{
			TicketDialog4 pw = new TicketDialog4(this,1,drawId,true);
			pw.show();
			if(pw.getResult()==1)
			{		
				long markedBits = pw.getSelectionMask();
				if(markedBits!=0)
				{
					//copy onto table
					long selitems = betTable.getMarkedBits();
					// The difference is zero exactly when the picked bits equal the bits already
					// on the board, which brings up a message before the marks are applied anyway.
					long changed = selitems-markedBits;
					if(changed==0)
					{
						MessageBox.showMessage(this,unscramble(""),
						unscramble(""));
					}
					betTable.restoreMarks(markedBits);
				}
				else
				{
					MessageBox.showMessage(this,unscramble(""),
					unscramble(""));
				}
			}
		}
	}
	//event handlers
	void onClear(ActionEvent e)
	{
		clearEntries();
	}
	//clear
	private void clearEntries()
	{
		if(spinner.textField.getText().length()==0)//nothing entered
		{
			return;
		}
		betTable.clearMarks();
		updateCount(0);
	}
	void onRemove(ActionEvent e)
	{
		clearAllTickets();
	}
	//clear the current ticket's marks and adjust current ticket
	private void clearAllTickets()
	{
		if(spinner.textField.getText().length()==0)//nothing entered
		{
			return;
		}
		int i = betNumbers.size();
		if(i > 0)
		{
			int retVal = MessageBox.confirm(this,unscramble(""),
			title);
			if(retVal == MessageBox.YES)
			{
				betTable.clearMarks();
				moveSelection(0);
			}
		}
	}
	//if viable then capture current ticket to the list and save the tickets for the game
	private void submitTickets()
	{
		//if field has number add to box
		if(inputField.getText().length()>0)
		{
			int retVal = MessageBox.confirm(unscramble(""),title);
			if(retVal == MessageBox.YES)
			{
				betTable.mark(inputField.getText(),true);
				updateCount(betTable.getMarkedBits());
			}
			inputField.setText("");
		}
		//ticket stored
		int spinnerValue = spinner.getValue().length()==0 ? 1 : new Integer(spinner.getValue());
		int result = storeTicket(spinnerValue-1);
		if(result==1)
		{
			if(spinnerValue<=betNumbers.size())
			{
				//nothing marked for an existing ticket
				MessageBox.showMessage(unscramble(""),title);
				return;
			}
		}
		else if(result==2)
		{
			reportDuplicate(spinnerValue-1);
			return;
		}
		// True only when exactly one ticket is stored.
		if(betNumbers.size()>0 && betNumbers.size()< 2)
		{
			MessageBox.showMessage(unscramble(""),title);
		}
		else
		{
			// Each mask holds only bits 0 to 6, so it lies between 0 and 127 and is never
			// negative; the total is therefore zero only when every mask is zero.
			int total = 0;
			int[] markedCells = new int[columnCount];
			for(int i=0;i<columnCount;i++)
			{
				markedCells[i] = columnMask(columns[i]);
				total = total + markedCells[i];
			}
			if(total==0 && betNumbers.size()>0)
			{
				MessageBox.showMessage(unscramble(""),title);
			}
			else
			{
				if(updateGrid())
				{
					MessageBox.showMessage(unscramble(""),title);
				}
				//count selected cells per row 
				else if(hasConflict())
				{
					MessageBox.showMessage(unscramble(""),title);
					solveMasks();
				}
				else
				{
					//copy old stuff to test for changes
					GroupInfo old = null;
					if(GameState.session.getTicketGroup()!=null)
					{
						old = new GroupInfo();old.copyFrom(GameState.session.getTicketGroup());
					}
					GameState.session.removeRecord(cacheKey);
					if(betNumbers.size()>0)//if some numbers exist
					{
						ticketData = null;
						//populate ticket data
						ticketData = new GroupInfo();
						//set ticket
						ticketData.setTicketCount(betNumbers.size());
						long[] nums = new long[betNumbers.size()];
						for(int i=0;i<betNumbers.size();i++)
						{
							nums[i]=((Long)betNumbers.elementAt(i)).longValue();
						}
						ticketData.setTickets(nums);
						//lines
						int count=0;byte[] TB = new byte[columnCount];
						for(int i=0;i<columnCount;i++)
						{
							TB[i] = columnMask(columns[i]);
							if(TB[i]!=0)
							{
								count++;
							}
						}
						ticketData.setLineCount(count);
						byte[] lnes = new byte[count];
						int idx=0;
						for(int i=0;i<columnCount;i++)
						{
							if(TB[i]!=0)
							{
								lnes[idx]=TB[i];idx++;
							}
						}					
						ticketData.setValues(lnes);
						GameState.session.putGroup(ticketData);
					}
					//test for changes
					if(GameState.session.getTicketGroup() !=null || old!=null)
					{
						if(GameState.session.getTicketGroup() !=null && old!=null)
						{
							if(!old.sameAs(GameState.session.getTicketGroup()))
							{
								//"reset" main window game
								GameState.config.compressedSize = -1;
								GameState.config.size=-1;
							}
						}
						else
						{
							//"reset" main window game
							GameState.config.compressedSize = -1;
							GameState.config.size=-1;
						}
					}
					dispose();
				}
			}
		}
	}
	//confirm changes and save ticket for later use at board
	void onConfirm(ActionEvent e)
	{
		submitTickets();
	}
	//cancel
	void onCancel(ActionEvent e)
	{
		dispose();
	}
	//remove tickets from store and start again
	void onReset(ActionEvent e)
	{
		resetTickets();
	}
	/**
	 * With no stored tickets it only reselects the first slot. After confirmation it empties the
	 * ticket list, sets every cell of every column to blank, and selects a new first ticket.
	 */
	private void resetTickets()
	{
		if(betNumbers.size()==0)
		{
			selectTicket(0);
			return;
		}
		if(confirmReset())
		{
			//drop stored numbers
			betNumbers.removeAllElements();
			//blank out the grid
			int[] temp = new int[columns[0].states.length];
			for(int i=0;i<temp.length;i++)
			{
				temp[i]=blankState;
			}
			for(int i=0;i<columns.length;i++)
			{
				columns[i].setStates(temp);
			}
			selectTicket(0);
		}
	}
	private boolean confirmReset()
	{
		int retVal = MessageBox.confirm(this,unscramble(""),
		title);
		if(retVal==MessageBox.YES)
		{
			return true;
		}
		return false;
	}
	//tells the user which ticket already has the marked numbers
	private void reportDuplicate(int index)
	{
		int ticketNumber=0;
		long duplicateNumer = betTable.getMarkedBits();
		for(int i=0;i<betNumbers.size();i++)
		{
			if(i!=index)
			{
				if(((Long)betNumbers.elementAt(i)).longValue()==duplicateNumer)
				{
					ticketNumber = i+1;
					i=betNumbers.size();
				}
			}
		}
		MessageBox.showMessage(unscramble("")+ticketNumber+unscramble("")+unscramble(""),title);
	}

	/**
	 * Opens a page through GameState.openPage.
	 */
	void onHelp(ActionEvent e)
	{
		GameState.openPage(unscramble(""));
	}
	//tell user empty field
	void onSkip(ActionEvent e)
	{
		int size = betNumbers.size();
		boolean isEmpty = false;
		if(betTable.getMarkedBits()==0)
		{
			isEmpty = true;
		}
		moveSelection(0);
		if(isEmpty)
		{
			if(size==betNumbers.size())
			{
				MessageBox.showMessage(unscramble(""),title);
			}
		}
	}
	/* mouse events */
	public void mouseClicked(MouseEvent e)
	{
	}
	/**
	 * Columns are recognised by their class. A column with no usable rows sends focus back to the
	 * previous focus owner; otherwise the column takes focus with the highlight selection colour.
	 * The test does not depend on the loop index, so every pass gives the same result.
	 */
	public void mousePressed(MouseEvent e)
	{
		JComponent c = (JComponent)this.getFocusOwner();
		if(e.getSource().getClass() == columns[0].getClass())
		{
			NumberStateTable field = (NumberStateTable)e.getSource();
			for(int i=0;i<field.states.length;i++)
			{
				//keep the old focus if the column has no usable rows
				if(firstFilledRow(field.states) < 0)
				{
					c.requestFocus();
				}
				else
				{
					field.requestFocus();
					field.setSelectionBackground(Colors.highlight);
				}
			}
		}
	}
	/**
	 * For a column click, the board is first stored as the current ticket. An empty existing
	 * ticket or a duplicate cancels the click and clears the selection. Otherwise updateGrid runs,
	 * and the clicked rows are toggled, or selection moves to the first usable row if a blank row
	 * was clicked. A toggle that causes a conflict is undone by toggling the same rows again, and
	 * the row is then selected again.
	 */
	public void mouseReleased(MouseEvent e)
	{
		//deselect blank fields if selected and toggle the clicked rows
		if(e.getSource().getClass()==betTable.getClass())
		{
			matchRange(drawId,betTable.getMarkedBits());
			updateCount(betTable.getMarkedBits());
		}
		else if(e.getSource().getClass() == columns[0].getClass())
		{
			NumberStateTable field = (NumberStateTable)e.getSource();
			int[] rows = field.getSelectedRows();//selected rows
			int row = field.getSelectedRow();
			int value = new Integer(spinner.getValue());
			//store the current ticket first
			int result = storeTicket(value-1);
			if(result==1)//no numbers selected
			{
				if(value<=betNumbers.size())//if ticket exists then exit
				{
					MessageBox.showMessage(unscramble(""),title);
					field.setStates(field.states);//deselect rows
					field.clearSelection();
					removeButton.requestFocus();
					return;
				}
			}
			else if(result==2)//duplicate numbers
			{
				reportDuplicate(value-1);
				field.setStates(field.states);//deselect rows
				field.clearSelection();
				betTable.requestFocus();
				return;
			}
			//change fields otherwise
			updateGrid();
			if(row > -1)
			{
				if(field.states[row] == blankState)
				{
					//get first non-blank row - 0 is top visible
					int firstRow = -1;
					firstRow = firstFilledRow(field.states);
					if(firstRow > -1)
					{
						field.requestFocus();
					}
					field.clearSelection();
					row = firstRow;
				}
				else//toggle selected rows
				{
					field.requestFocus();
					for(int i=0;i<rows.length;i++)
					{
						field.toggleState(rows[i]);
					}
				}		
			}
			// Toggling the same rows a second time returns them to their states before the click.
			if(hasConflict())
			{
				MessageBox.showMessage(unscramble(""),title);
				for(int i=0;i<rows.length;i++)
				{
					field.toggleState(rows[i]);
				}
			}
			if(row > -1)
			{
				//Re-highlight new row
				field.setRowSelectionInterval(row,row);
				highlightCell(field,row);
			}
		}
	}
	public void mouseExited(MouseEvent e)
	{
	}
	public void mouseEntered(MouseEvent e)
	{
	}
	/* dummy methods */
	public void focusLost(FocusEvent e)
	{
	}
	public void focusGained(FocusEvent e)
	{
	}
	public void keyTyped(KeyEvent e)
	{
	}
	/**
	 * Space and Enter only set pendingEnter here, so keyReleased toggles a cell only for a key
	 * that was also pressed in a column. Tab moves to row 0 of the next column when that row is
	 * usable; otherwise, and always from the fifth column, it moves to the OK button.
	 */
	public void keyPressed(KeyEvent e)
	{
		Object src = e.getSource();
		//change focus if some keys are pressed
		if(src.getClass() == columns[0].getClass())
		{
			int x=0;
			NumberStateTable field = (NumberStateTable)src;
			int code = e.getKeyCode();
			for(int i=0;i<columns.length;i++)
			{
				if(src == columns[i])
				{
					x=field.getSelectedRow();
					switch(code)
					{
					case KeyEvent.VK_SPACE:
						pendingEnter = true;
						break;
					case KeyEvent.VK_ENTER:
						pendingEnter = true;
						break;
					case KeyEvent.VK_TAB:
						if(i < 4)
						{
							if(columns[i+1].states[0]!=blankState)
							{
								columns[i+1].requestFocus();
								columns[i+1].setRowSelectionInterval(0,0);
								highlightCell(columns[i+1],0);
							}
							else
							{
								okButton.requestFocus();
							}
						}
						else
						{
							okButton.requestFocus();
						}
						break;
					}
				}
			}
		}
		else if(src.getClass()==(betTable.table.getClass()))
		{
			// Tab in the bet table moves to the number input field.
			if(e.getKeyCode()==KeyEvent.VK_TAB)
			{
				inputField.requestFocus();//tab focus
			}
		}
	}
	/**
	 * Handles key releases by source. In the input field, text is cleaned up like in
	 * handleKeyInput, and Enter or Space marks the typed number on the board and clears the field.
	 * The ticket field goes to handleKeyInput, and the bet table refreshes the count. In a column,
	 * Tab, Enter/Space and the arrow keys select, toggle or move between cells.
	 */
	public void keyReleased(KeyEvent e)
	{
		Object src = e.getSource();
		if(src == inputField)
		{
			if(inputField.getText().length()>2 && e.getKeyCode()!=KeyEvent.VK_SPACE)
			{
				inputField.setText("");
			}
			if(e.getKeyCode()==KeyEvent.VK_SPACE)
			{
				int caret = inputField.getCaretPosition();
				String numStr = inputField.getText();
				inputField.setText(numStr.substring(0,caret-1)+numStr.substring(caret,numStr.length()));
			}
			else
			{
				inputField.handleKey(e);
			}
			if(inputField.getText().equals(""))
			{
				inputField.setText("");
			}
			//if enter pressed
			if((e.getKeyCode()==KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) && inputField.getText().length()>0)
			{
				betTable.mark(inputField.getText(),true);
				updateCount(betTable.getMarkedBits());
				inputField.setText("");
			}
		}
		else if(src == spinner.textField)//just handle input depending on it's content
		{
			handleKeyInput(e);
		}
		else if(src.getClass()==betTable.getClass())
		{
			updateCount(betTable.getMarkedBits());
		}
		else if(src.getClass() == columns[0].getClass())
		{
			int x=0;
			NumberStateTable field = (NumberStateTable)src;
			int code = e.getKeyCode();
			int row = field.getSelectedRow();
			for(int i=0;i<columns.length;i++)
			{
				if(src == columns[i])
				{
					x=field.getSelectedRow();
					switch(code)
					{
					case KeyEvent.VK_TAB:
						// Tab into the first column with no row selected picks its first usable
						// row; if there is none, focus goes to the previous button.
						if(columns[0].isFocusOwner() && x==-1)
						{
							//highlight first non-blank row of the first column
							boolean found=false;
							for(int j=0;j<columns[0].states.length;j++)
							{
								if(columns[0].states[j]!=blankState)
								{
									columns[0].requestFocus();
									columns[0].setRowSelectionInterval(j,j);
									highlightCell(columns[0],j);
									found = true;
									j = columns[0].states.length;
								}
							}
							if(!found)
							{
								prevButton.requestFocus();
							}
						}
						break;
					case KeyEvent.VK_ENTER:
					case KeyEvent.VK_SPACE:
						// The toggle is undone when it creates a conflict; row and x both come
						// from getSelectedRow, so they refer to the same cell.
						if(pendingEnter)
						{
							field.toggleState(x);
							highlightCell(field,x);
							field.setRowSelectionInterval(x,x);
							if(hasConflict())
							{
								MessageBox.showMessage(unscramble(""),title);
								field.toggleState(row);
							}
							if(row > -1)
							{
								//Re-highlight old row
								field.setRowSelectionInterval(row,row);
								highlightCell(field,row);
							}
							pendingEnter = false;
						}
						break;
					// Arrow keys move to the neighbouring cell only when that cell is not blank,
					// so the selection never rests on an unusable row.
					case KeyEvent.VK_LEFT:
						if(i > 0)//if greater than first grid
						{
							if(columns[i-1].states[x]!=blankState)
							{
								columns[i-1].requestFocus();
								columns[i-1].setRowSelectionInterval(x,x);
								highlightCell(columns[i-1],x);
							}
						}
						break;
					case KeyEvent.VK_RIGHT:
						if(i < 4)
						{
							if(columns[i+1].states[x]!=blankState)
							{
								columns[i+1].requestFocus();
								columns[i+1].setRowSelectionInterval(x,x);
								highlightCell(columns[i+1],x);
							}
						}
						break;
					case KeyEvent.VK_UP:
						if(x > 0)
						{
							if(field.states[x-1]!=blankState)
							{
								field.setRowSelectionInterval(x-1,x-1);
								highlightCell(field,x-1);
							}
						}
						break;
					case KeyEvent.VK_DOWN:
						if(x < 5)
						{
							if(field.states[x+1]!=blankState)
							{
								field.setRowSelectionInterval(x+1,x+1);
								highlightCell(field,x+1);
							}
						}
						break;
					default:
						break;
					}
				}
			}
		}
	}
	/* ETC */
	public void actionPerformed(ActionEvent e)
	{
		Object src = e.getSource();
		if(src == spinner.downButton)
		{
			moveSelection(-1);
		}
		if(src == spinner.upButton)
		{
			moveSelection(1);
			if(new Integer(spinner.getValue()).intValue()==maxCount)
			{
				selectTicket(maxCount-1);
			}
		}
	}
	//sets the label texts
	private void resetLabels()
	{
		statusLabel.setText(unscramble(""));
		headerLabel.setText(unscramble(""));
		numberLabel.setText(unscramble(""));
		prefixLabel.setText(unscramble(""));
		separatorLabel.setText(unscramble(""));
	}
	/*
	* stores the marked numbers as ticket entredNumber, or appends them if there is no such ticket
	* returns 0 when stored, 1 when nothing is marked, 2 when another ticket has the same numbers
	*/
	private int storeTicket(int entredNumber)
	{
		int ret=0;
		long cancelledBits = betTable.getMarkedBits();
		if(cancelledBits > 0)//if field has stuff selected
		{
			for(int i=0;i<betNumbers.size();i++)
			{
				if(i!=entredNumber)
				{
					if(((Long)betNumbers.elementAt(i)).longValue()==cancelledBits)
					{
						return 2;//duplicates
					}
				}
			}
			if(entredNumber<betNumbers.size() && entredNumber>=0)
			{
				betNumbers.removeElementAt(entredNumber);
				betNumbers.insertElementAt(new Long(cancelledBits),entredNumber);
			}
			else
			{
				betNumbers.addElement(new Long(cancelledBits));
			}
		}
		else//tried to capture ticket when there is no stuff captured
		{
			ret=1;
		}
		return ret;
	}

	/**
	 * Works out a store index from the spinner value and the direction: value-2 for i>0, value for
	 * i<0, and value-1 for i==0, which also sets i to 1; negative indexes become 0. It stores the
	 * board there and then selects index+i. For example, with the spinner at 4, i=1 stores index 2
	 * and selects 3, i=-1 stores 4 and selects 3, and i=0 stores 3 and selects 4.
	 */
	private void moveSelection(int i)
	{

		int spinValue = spinner.getValue().length()==0 ? 1 : new Integer(spinner.getValue());//get current ticket and store depending on its status
		if(i > 0)
		{
			spinValue = spinValue-2;
		}
		else if(i == 0)
		{
			spinValue = spinValue-1;
			i=1;
		}
		if(spinValue < 0)
		{
			spinValue = 0;
		}
		int result = storeTicket(spinValue);
		if(result==1)//no stuff captured previously
		{
			// An empty board for an existing ticket deletes that ticket and shows whichever ticket
			// now sits at the same index.
			if(spinValue<betNumbers.size())
			{
				betNumbers.removeElementAt(spinValue);
				selectTicket(spinValue);
				if(hasConflict())
				{
					MessageBox.showMessage(unscramble(""),title);
					solveMasks();
				}
				return;
			}
		}
		else if(result==2)
		{
			//set value back to current value;
			spinner.textField.setText(new Integer(spinValue+1).toString());
			reportDuplicate(spinValue);
			return;
		}
		else//ticket was saved
		{
			if(i<0)
			{
				// Going down from index 0 sets the index to 1, so the selectTicket(spinValue+i)
				// below selects index 0 and never -1.
				if(spinValue==0)
				{
					spinValue=1;
				}
			}
		}
		if(updateGrid())
		{
			MessageBox.showMessage(unscramble(""),title);
		}
		//count selected cells per row 
		if(hasConflict())
		{
			MessageBox.showMessage(unscramble(""),title);
			solveMasks();
		}
		selectTicket(spinValue+i);
	}

	/**
	 * An existing index loads its stored bits and shows the current ticket count. Any other index
	 * starts a new empty ticket and shows one more than the count. For example, with three
	 * tickets, selectTicket(3) clears the board and sets both the spinner and countField to 4, and
	 * selectTicket(7) also shows 4 in the spinner.
	 */
	private void selectTicket(int i)
	{
		int size=0;long n=0;
		if(i==maxCount)//if this is being used to slide to new ticket select the new ticket
		{
			i--;//last added number
		}
		if(i < betNumbers.size() && i>=0)
		{
			size=betNumbers.size();
			n=((Long)betNumbers.elementAt(i)).longValue();
		}
		else
		{
			//new ticket
			size=betNumbers.size()+1;
		}
		//add stuff from storage
		betTable.clearMarks();
		betTable.restoreMarks(n);
		//update grid
		if(updateGrid())
		{
			MessageBox.showMessage(unscramble(""),title);
		}
		//set ticket field
		if(i<=betNumbers.size())
		{
			spinner.textField.setText(new Integer(i+1).toString());
		}
		else
		{
			spinner.textField.setText(new Integer(size).toString());
		}
		countField.setText(new Integer(size).toString());
		updateCount(n);
	}
	private void onInit()
	{
	}
	/*
	* columns listeners
	*/
	public void columnMarginChanged(ChangeEvent e)
	{}
	public void columnMoved(TableColumnModelEvent e)
	{}
	public void columnRemoved(TableColumnModelEvent e)
	{}
	public void columnAdded(TableColumnModelEvent e)
	{}
	/**
	 * Fires on the bet table's column selection changes, so the count follows mouse selection on
	 * the board.
	 */
	public void columnSelectionChanged(ListSelectionEvent e)
	{
		updateCount(betTable.getMarkedBits());
	}

	/**
	 * The argument is not used; the label always shows betTable.getMarkedCount().
	 */
	private void updateCount(long bitInfo)
	{
		markedCountLabel.setText(new Integer(betTable.getMarkedCount()).toString());
	}
	/*
	* builds the five mask columns, attaches listeners
	*/
	private void buildColumns(){
		JPanel[] groups = new JPanel[5];
		JPanel[] temp = new JPanel[5];
		columns = new NumberStateTable[5];
		columnModels = new VectorTableModel[5]; 
		for(int i=0;i<5;i++)
		{
			int[] vals={0,0,0,0,0,0,0};
			groups[i] = new JPanel();
			groups[i].setBounds(new Rectangle(10+(40*i),52,40,22));
			groups[i].setLayout(null);
			groups[i].setBackground(Colors.gridBackground);
			groups[i].setBorder(BorderFactory.createLineBorder(Colors.border,2));
			JLabel tmp = new JLabel();
			switch(i)
			{
			case(0):tmp.setText("");break;
			case(1):tmp.setText("");break;
			case(2):tmp.setText("");break;
			case(3):tmp.setText("");break;
			case(4):tmp.setText("");break;
			}
			tmp.setFont(new Font(unscramble(""), Font.BOLD, 12));
			tmp.setHorizontalAlignment(SwingConstants.CENTER);
			tmp.setBounds(new Rectangle(2, 2, 36, 18));
			tmp.setOpaque(true);
			tmp.setBackground(backgroundColor);
			tmp.setForeground(foregroundColor);
			groups[i].add(tmp,null);
			temp[i] = new JPanel();
			temp[i].setBounds(new Rectangle(10+(40*i),74,40,204));
			temp[i].setLayout(null);
			temp[i].setBackground(Colors.gridBackground);
			temp[i].setBorder(BorderFactory.createLineBorder(Colors.border,2));
			columnModels[i] = new VectorTableModel(1);
			columns[i] = new NumberStateTable(columnModels[i],vals,7);
			columns[i].setBounds(5,4,30,196);
			columns[i].addMouseListener(this);
			columns[i].addKeyListener(this);
			for(int y=0;y<=6;y++)
			{
				columnModels[i].addRow(new Integer(y));
			}
			temp[i].add(columns[i],null);
			//add stuff to dialog
			sidePanel.add(groups[i],null);
			sidePanel.add(temp[i],null);
		}
	}
	/**
	 * A clear cell (state 1) gets the background colour as its selection colour, and any other
	 * cell gets the highlight colour.
	 */
	private void highlightCell(NumberStateTable field,int row)
	{
			if(field.states[row] == 1)//focus highlight colour
			{
				field.setSelectionBackground(Colors.background);
			}
			else
			{
				field.setSelectionBackground(Colors.highlight);
			}
	}
	//index of the first non-blank row, -1 if none was found
	private int firstFilledRow(int[] column)
	{
		int i;
		for(i=0;column[i]==0&&i<columnCount;i++)
		{}
		if(i==columnCount&&column[i]==blankState)
		{
			i=-1;
		}
		return i;
	}
	//bit mask of the marked rows in a column
	private byte columnMask(NumberStateTable grid)
	{
		int result=0;
		for(int i=0;i<grid.states.length;i++)
		{
			if(grid.states[i] == markedState)
			{
				result = result | (int)Math.pow(2,i);
			}
		}
		return new Integer(result).byteValue();
	}
	/*
	* bit mask with all bits from lowBit to highBit set
	*/
	private byte rangeMask(int lowBit,int highBit)
	{
		int result=0;
		for(int i=lowBit;i<=highBit;i++)
		{
				result = result | (int)Math.pow(2,i);
		}
		return new Integer(result).byteValue();
	}
	/*
	* true when the marked columns cannot cover all stored tickets
	*/
	private boolean hasConflict()
	{
		//check for mistaken masks
		int fieldCount=0;
		byte[] unsorted = new byte[columnCount];
		for(int i=0;i<columnCount;i++)
		{
			unsorted[i] = columnMask(columns[i]);
			if(unsorted[i] != 0)
			{
				fieldCount++;
			}
		}
		// sortDescending sorts in place and returns the same array, so unsorted is reordered as
		// well.
		byte[] masks = sortDescending(unsorted);
		//populate grid
		int[][] ranges = new int[betNumbers.size()][2];
		byte[] results = new byte[betNumbers.size()];
		for(int i=0;i<betNumbers.size();i++)
		{
			ranges[i] = matchRange(drawId,((Long)betNumbers.elementAt(i)).longValue());
			results[i] = rangeMask(ranges[i][0],ranges[i][1]);
		}
		int[][] tempMasks = new int[betNumbers.size()][columnCount];
		//ticket x column matrix: 1 where the column mask hits the ticket's range
		for(int i=0;i<betNumbers.size();i++)
		{
			for(int j=0;j<columnCount;j++)
			{
				tempMasks[i][j] = 0;
				if((results[i] & masks[j]) !=0)
				{
					tempMasks[i][j] = 1;
				}
			}
		}
		//re-organize matrix and delete any empty vectors
		for(int i=0;i<tempMasks.length;i++)
		{
			int count=0;
			for(int j=0;j<tempMasks[0].length;j++)
			{
				count = count + tempMasks[i][j];
			}
			if(count==0)
			{
				tempMasks = removeRow(tempMasks,i);
				i--;
			}
		}
		return !canCover(tempMasks, fieldCount);
	}
	//remove a row
	private int[][] removeRow(int[][] X,int Y)
	{
		int[][] result = new int[X.length-1][X[0].length];
		int x=0;
		int y=0;
		for(int i=0;i<X.length;i++)
		{
			if(i==Y)//skip row
			{
				i++;
			}
			for(int j=0;j<X[0].length;j++)
			{
				if(i<X.length)
				{
					result[y][j] = X[i][j];
				}
			}
			y++;
		}
		return result;
	}
	//remove a row and a column, then drop empty rows
	private int[][] removeRowAndColumn(int[][] X,int Y,int Z)
	{
		int[][] result = new int[X.length-1][X[0].length-1];
		int x=0;
		int y=0;
		for(int i=0;i<X.length;i++)
		{
			if(i==Y)//skip row
			{
				i++;
			}
			for(int j=0;j<X[0].length;j++)
			{
				if(j==Z)//skip col
				{
					j++;
				}
				if(i<X.length && j<X[0].length)
				{
					result[y][x] = X[i][j];
					x++;
				}
			}
			y++;x=0;
		}
		for(int i=0;i<result.length;i++)
		{
			int count=0;
			for(int j=0;j<result[0].length;j++)
			{
				count = count + result[i][j];
			}
			if(count==0)
			{
				result = removeRow(result,i);i--;
			}
		}
		return result;
	}
	//tries every pairing of tickets to columns
	private boolean canCover(int[][] matrix,int cols)
	{
		int colReq = cols;
		if(matrix.length<columnCount)
		{
			//padArray
			int[][] padded = new int[columnCount][columnCount];
			for(int i=0;i<matrix.length;i++)
			{
				for(int j=0;j<matrix[0].length;j++)
				{
					padded[i][j]=matrix[i][j];
				}
			}
			matrix = padded;
		}
		//make any undefined vectors "all true"
		for(int i=0;i<matrix.length;i++)
		{
			for(int j=colReq;j<matrix[0].length;j++)
			{
				matrix[i][j] = 1;
			}
		}
		for(int out1=0;out1<5;out1++)
		{
			if(matrix[0][out1]!=0)
			{//for every
				int[][] temp1 = removeRowAndColumn(matrix,0,out1);
				for(int out2=0;out2<temp1[0].length;out2++)
				{
					if(temp1[0][out2]!=0)
					{//for vector in every
						int[][] temp2 = removeRowAndColumn(temp1,0,out2);
						if(temp2.length>0)
						{
							for(int out3=0;out3<temp2[0].length;out3++)
							{
								if(temp2[0][out3]!=0)
								{//for vector in every
									int[][] temp3 = removeRowAndColumn(temp2,0,out3);
									if(temp3.length>0)
									{
										for(int out4=0;out4<temp3[0].length;out4++)
										{
											if(temp3[0][out4]!=0)
											{//for vector in every
												int[][] temp4 = removeRowAndColumn(temp3,0,out4);
												for(int out5=0;out5<temp4.length;out5++)
												{
													if(temp4[out5][0]!=0)//if any rows exist in the last col
													{
														return true;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return false;
	}
	//bubble sort
	private byte[] sortDescending(byte[] arr)
	{
		int n = arr.length;
		byte temp = 0;
		for(int i=1;i<n;i++)
		{
			for(int j=0;j<n-1;j++)
			{
				if(arr[j]<arr[j+1])
				{
					temp = arr[j];
					arr[j] = arr[j+1];
					arr[j+1] = temp;
				}
			}
		}
		return arr;
	}
	/*
	* clears the column masks one by one until the tickets can be covered
	*/
	private void solveMasks()
	{
		int minField = 0;
		byte[] columnMasks = new byte[columnCount];
		for(int i=0;i<columnCount;i++)
		{
			columnMasks[i] = columnMask(columns[i]);
		}
		int[] maskIndex = {};
		while(true)
		{
			maskIndex=new int[5];
			//first matching mask per column
			for(int i=0;i<maskIndex.length;i++)
			{
				// The local masks is declared further down the loop body and is not yet in scope
				// here, so this loop reads the field with the single-bit values.
				for(int j=0;j<masks.length;j++)
				{
					if((columnMasks[i] & masks[j])!=0)
					{
						maskIndex[i] = j;
						j=masks.length;
					}
				}
			}
			int highestNum = maskIndex[0];
			int highestColumn = 0;
			for(int i=1;i<maskIndex.length;i++)
			{
				if(highestNum<maskIndex[i])
				{
					highestNum = maskIndex[i];
					highestColumn = i;
				}
			}
			columnMasks[highestColumn] = (byte)minField;
			//re-sort using new value
			byte[] masks = new byte[columnMasks.length];
			for(int i=0;i<columnMasks.length;i++)
			{
				masks[i] = columnMasks[i];
				masks = sortDescending(masks);
			}
			//populate grid
			int[][] ranges = new int[betNumbers.size()][2];
			byte[] results = new byte[betNumbers.size()];
			for(int i=0;i<betNumbers.size();i++)
			{
				ranges[i] = matchRange(drawId,((Long)betNumbers.elementAt(i)).longValue());
				results[i] = rangeMask(ranges[i][0],ranges[i][1]);
			}
			int[][] tempMasks = new int[betNumbers.size()][columnCount];
			for(int i=0;i<betNumbers.size();i++)
			{
				for(int j=0;j<columnCount;j++)
				{
					tempMasks[i][j] = 0;
					if((results[i] & masks[j]) !=0)
					{
						tempMasks[i][j] = 1;
					}
				}
			}
			//re-organize matrix and delete any empty vectors
			for(int i=0;i<tempMasks.length;i++)
			{
				int count=0;
				for(int j=0;j<tempMasks[0].length;j++)
				{
					count = count + tempMasks[i][j];
				}
				if(count==0)
				{
					tempMasks = removeRow(tempMasks,i);
					i--;
				}
			}
			if(canCover(tempMasks,minField))
			{
				break;
			}
		}
		applyMasks(columnMasks);
	}

	/**
	 * Each set bit marks its row and each unset bit clears it, but blank cells are never changed,
	 * so a bit for a blank row is dropped. For example, mask 10 on a column with rows 1 to 6
	 * usable marks rows 1 and 3 and clears rows 2, 4, 5 and 6.
	 */
	private void applyMasks(byte[] masks)
	{
		for(int i=0;i<masks.length;i++)
		{
			for(int j=0;j<this.masks.length;j++)
			{
				if((masks[i] & this.masks[j])!=0)
				{
					if(columns[i].states[j]!= blankState)
					{
						columns[i].setState(markedState,j);
					}
				}
				else
				{
					if(columns[i].states[j]!= blankState)
					{
						columns[i].setState(clearState,j);
					}
				}
			}
			columnModels[i].refresh();
		}		
	}
	/**
	 * Zero masks for all five columns turn every usable cell to clear.
	 */
	void onClearAll(ActionEvent e)
	{
		byte[] alternateSet = {0x00,0x00,0x00,0x00,0x00};
		applyMasks(alternateSet);
	}
	void onPick(ActionEvent e)
	{
		showPicker();
	}
	public void windowDeactivated(WindowEvent e)
	{}
	public void windowActivated(WindowEvent e)
	{}
	public void windowDeiconified(WindowEvent e)
	{}
	public void windowIconified(WindowEvent e)
	{}
	public void windowClosed(WindowEvent e)
	{}
	public void windowClosing(WindowEvent e)
	{}
	/**
	 * Puts focus in the number input field once the window first opens.
	 */
	public void windowOpened(WindowEvent e)
	{
		inputField.requestFocus();
	}
	/**
	 * XORs each character with one of five constants picked by its position modulo 5, so the same
	 * sequence repeats every five characters; because XOR undoes itself, applying the method twice
	 * returns the input.
	 */
	private static String unscramble(java.lang.String scrambleString)
	{
		char[] scr = scrambleString.toCharArray();
		for(int i=0,n=scr.length;i<n;i++)
		{
			int key;
			switch(i%5)
			{
			case 0:
			{
				key = 127;break;
			}
			case 1:
			{
				key = 96;break;
			}
			case 2:
			{
				key = 74;break;
			}
			case 3:
			{
				key = 107;break;
			}
			default:key=22;
			}
			scr[i] = (char)(scr[i] ^ key);
		}
		return new java.lang.String(scr);
	}
}
