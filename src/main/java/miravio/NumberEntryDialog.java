/*
 * Swing dialog for editing a list of entries, each pairing a bitmask of numbers marked on a board
 * panel with a seven-bit flag mask set through seven check boxes. Construction loads the stored
 * count, masks and flags from GameState.session into a SlotTable of 10 or 99 slots, snapshots
 * them, lays out every component at fixed coordinates and shows the first entry. Navigation from
 * the number field, its arrow buttons or the next and remove actions goes through moveBy, which
 * stores the on-screen board into its slot with assignCurrent before showEntry loads another slot.
 * Which check boxes may be ticked depends on the marked counts of the two board panels. Confirming
 * compares the table against the snapshots and writes the record back to the session, or removes
 * it when no entries remain.
 */
package miravio;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import app.dialogs.SlotTable;
import app.entry.FareCalculator;
import model.TicketModel;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NumberField;
import ui.NumberSpinner;
import ui.StyledButton;

/**
 * The dialog listens to mouse and key events on the primary board table and to actions from the
 * number field's arrow buttons; every other control reports through a small listener class that
 * calls one of the package-private on or handle methods below.
 */
public class NumberEntryDialog extends JDialog implements MouseListener, KeyListener, ActionListener 
{
	private JPanel contentPanel = new JPanel();
	private Border lineBorder;
	private TitledBorder groupBorder = new GroupTitleBorder(xorDecode(""));
	private JButton okButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	private JButton cancelButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	private JButton resetButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	private JButton addButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	private JButton moveButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	private JButton editButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	private JButton helpButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	private JButton removeButton = new StyledButton(GameState.loadIcon(xorDecode("")));
	private JLabel titleLabel = new JLabel();
	private JPanel inputPanel = new JPanel();
	private TitledBorder titleBorder;
	private JPanel checkPanel = new JPanel();
	private JCheckBox optionBox1 = new JCheckBox();
	private JCheckBox optionBox2 = new JCheckBox();
	private JCheckBox optionBox3 = new JCheckBox();
	private JCheckBox optionBox4 = new JCheckBox();
	private JCheckBox optionBox5 = new JCheckBox();
	private JCheckBox optionBox6 = new JCheckBox();
	private JCheckBox optionBox7 = new JCheckBox();
	/**
	 * Filled in initData before initComponents runs, so index i refers to optionBox(i+1) and
	 * matches the weight bitValues[i].
	 */
	private JCheckBox[] optionBoxes = new JCheckBox[7];
	private NumberSpinner numberSpinner = new NumberSpinner(2, 1, 49, 1);
	private JTextField countField = new JTextField();
	private JLabel countLabel = new JLabel();
	private JLabel messageLabel = new JLabel();
	private JLabel suffixLabel = new JLabel();
	private TicketModel drawModel;
	private GameState appState = new GameState();
	private FareCalculator settings = new FareCalculator();
	private BoardPanel primaryPanel;
	private BoardPanel secondaryPanel;
	private JLabel hintLabel = new JLabel();
	private JLabel pageLabel = new JLabel();
	/**
	 * Read by initData when the slot table is sized, and that happens in the constructor after
	 * field initialisers, so it always sees GameState.modeA there.
	 */
	private int mode = GameState.modeA;
	/**
	 * longSlots[i] holds the board mask of entry i and intSlots[i] its flag mask; removeAt shifts
	 * both arrays together so the two stay aligned, and a zero mask marks an empty slot.
	 */
	protected SlotTable ticketData;
	/**
	 * savedNumbers and savedFlags are copies of the table taken at load time; saveState compares
	 * against them to decide whether the session record must be rewritten.
	 */
	private long[] savedNumbers;
	private int[] savedFlags;
	protected int numberCount = 0;
	/**
	 * Weight of each check box in a flag mask: box 1 adds 1, box 3 adds 4, box 7 adds 64.
	 */
	private int[] bitValues = {1,2,4,8,16,32,64};
	/**
	 * Mirrors of each box's enabled and selected state, kept in step by updateOptionStates,
	 * setFlags and readCheckBoxes.
	 */
	private boolean[] enabledFlags = {false,false,false,false,false,false,false};
	private boolean[] selectedFlags = {false,false,false,false,false,false,false};
	/**
	 * Session id read at construction; a zero value makes onWindowOpened close the dialog at once.
	 */
	private long initialValue;
	private BitCounter initialDigits = null;
	private long currentValue;
	private BitCounter currentDigits;  
	private NumberField numberField;
	/**
	 * Used as the window title of the confirmation and message boxes raised while editing.
	 */
	String dialogTitle = xorDecode("");

	public NumberEntryDialog(Frame owner, String title, boolean modal)
	{
		// Both owner variants hand all setup to initData, so a dialog is fully loaded and laid out
		// once the constructor returns.
		super(owner, title, modal);
		initData();
	}

	public NumberEntryDialog(Dialog owner, String title, boolean modal)
	{
		super(owner, title, modal);
		initData();
	}

	public NumberEntryDialog()
	{
		// Default form with no owner, an empty title and no modality.
		this((Frame) null, "", false);
	}

	@SuppressWarnings("deprecation")
	void initComponents() throws Exception
	{
		titleBorder = new TitledBorder("");
		lineBorder = new TitledBorder(BorderFactory.createLineBorder(new Color(0, 146, 64), 2),
				xorDecode(""), 0, 0, new Font(xorDecode(""), 1, 14));
		titleLabel.setFont(new Font(xorDecode(""), 1, 12));
		titleLabel.setRequestFocusEnabled(false);
		titleLabel.setText(xorDecode(""));
		titleLabel.setBounds(new Rectangle(33, 60, 112, 23));
		getContentPane().setBackground(new Color(171, 203, 171));
		setFont(new Font(xorDecode(""), 1, 12));
		addWindowListener(new EntryWindowListener(this));
		getContentPane().setLayout(null);
		numberSpinner.addKeyListener(new SpinnerKeyListener(this));
		resetButton.addActionListener(new ResetButtonListener(this));
		okButton.addActionListener(new OkButtonListener(this));
		cancelButton.addActionListener(new CancelButtonListener(this));
		optionBox1.setNextFocusableComponent(addButton);
		optionBox1.setHorizontalTextPosition(SwingConstants.RIGHT);
		optionBox1.addKeyListener(new OptionBox1KeyListener(this));
		optionBox2.setNextFocusableComponent(addButton);
		optionBox2.addKeyListener(new OptionBox2KeyListener(this));
		optionBox3.setNextFocusableComponent(addButton);
		optionBox3.addKeyListener(new OptionBox3KeyListener(this));
		optionBox4.setNextFocusableComponent(addButton);
		optionBox4.addKeyListener(new OptionBox4KeyListener(this));
		optionBox5.setNextFocusableComponent(addButton);
		optionBox5.addKeyListener(new OptionBox5KeyListener(this));
		optionBox6.setNextFocusableComponent(addButton);
		optionBox6.addKeyListener(new OptionBox6KeyListener(this));
		optionBox7.setNextFocusableComponent(addButton);
		optionBox7.addKeyListener(new OptionBox7KeyListener(this));
		addButton.addActionListener(new AddButtonListener(this));
		editButton.addActionListener(new EditButtonListener(this));
		helpButton.setNextFocusableComponent(numberField.textField);
		helpButton.addActionListener(new HelpButtonListener(this));
		checkPanel.setFont(new Font(xorDecode(""), 1, 12));
		hintLabel.setFont(new Font(xorDecode(""), 1, 12));
		hintLabel.setText(xorDecode(""));
		hintLabel.setBounds(new Rectangle(8, 243, 180, 16));
		pageLabel.setFont(new Font(xorDecode(""), 1, 12));
		pageLabel.setBounds(new Rectangle(188, 243, 36, 16));
		numberField.textField.addKeyListener(new NumberFieldKeyListener(this));
		removeButton.addActionListener(new RemoveButtonListener(this));
		moveButton.addActionListener(new MoveButtonListener(this));
		getContentPane().add(contentPanel, null);
		contentPanel.setBackground(new Color(171, 203, 171));
		contentPanel.setFont(new Font(xorDecode(""), 1, 12));
		contentPanel.setBounds(new Rectangle(10, 10, 708, 415));
		contentPanel.setLayout(null);
		inputPanel.setBackground(new Color(228, 244, 210));
		inputPanel.setFont(new Font(xorDecode(""), 1, 12));
		inputPanel.setBounds(new Rectangle(193, 51, 411, 266));
		inputPanel.setLayout(null);
		inputPanel.setBorder(groupBorder);
		checkPanel.setBackground(new Color(228, 244, 210));
		checkPanel.setBorder(lineBorder);
		checkPanel.setBounds(new Rectangle(279, 50, 96, 175));
		checkPanel.setLayout(null);
		optionBox1.setBackground(new Color(228, 244, 210));
		optionBox1.setFont(new Font(xorDecode(""), 1, 12));
		optionBox1.setText(xorDecode(""));
		optionBox1.setBounds(new Rectangle(14, 21, 67, 19));
		optionBox2.setBounds(new Rectangle(14, 42, 67, 19));
		optionBox2.setText(xorDecode(""));
		optionBox2.setBackground(new Color(228, 244, 210));
		optionBox2.setFont(new Font(xorDecode(""), 1, 12));
		optionBox2.setActionCommand(xorDecode(""));
		optionBox3.setBounds(new Rectangle(14, 63, 67, 19));
		optionBox3.setText(xorDecode(""));
		optionBox3.setBackground(new Color(228, 244, 210));
		optionBox3.setFont(new Font(xorDecode(""), 1, 12));
		optionBox4.setBounds(new Rectangle(14, 84, 67, 19));
		optionBox4.setText(xorDecode(""));
		optionBox4.setFont(new Font(xorDecode(""), 1, 12));
		optionBox4.setBackground(new Color(228, 244, 210));
		optionBox5.setBounds(new Rectangle(14, 105, 67, 19));
		optionBox5.setText(xorDecode(""));
		optionBox5.setFont(new Font(xorDecode(""), 1, 12));
		optionBox5.setBackground(new Color(228, 244, 210));
		optionBox6.setBounds(new Rectangle(14, 126, 67, 19));
		optionBox6.setText(xorDecode(""));
		optionBox6.setFont(new Font(xorDecode(""), 1, 12));
		optionBox6.setBackground(new Color(228, 244, 210));
		optionBox7.setBounds(new Rectangle(14, 147, 67, 19));
		optionBox7.setText(xorDecode(""));
		optionBox7.setFont(new Font(xorDecode(""), 1, 12));
		optionBox7.setBackground(new Color(228, 244, 210));
		// The same three icon resources are applied to each of the seven boxes, so unchecked,
		// checked and disabled boxes look alike across the column.
		for(int index=0; index < 7; index++)
		{
			optionBoxes[index].setIcon(new ImageIcon(GameState.getResourceUrl(xorDecode(""))));
			optionBoxes[index].setSelectedIcon(new ImageIcon(GameState.getResourceUrl(xorDecode(""))));
			optionBoxes[index].setDisabledIcon(new ImageIcon(GameState.getResourceUrl(xorDecode(""))));
		}
		numberSpinner.setBounds(new Rectangle(187, 71, 34, 20));
		numberSpinner.setHorizontalAlignment(SwingConstants.CENTER);
		numberSpinner.setFont(new Font(xorDecode(""), 1, 12));
		countField.setBounds(new Rectangle(335, 17, 31, 21));
		countField.setHorizontalAlignment(SwingConstants.CENTER);
		countField.setRequestFocusEnabled(false);
		countField.setFont(new Font(xorDecode(""), 1, 12));
		countField.setEnabled(false);
		countField.setBackground(new Color(255, 248, 203));
		countLabel.setBounds(new Rectangle(202, 17, 42, 21));
		countLabel.setText(xorDecode(""));
		countLabel.setHorizontalAlignment(SwingConstants.CENTER);
		countLabel.setRequestFocusEnabled(false);
		countLabel.setFont(new Font(xorDecode(""), 1, 12));
		numberField.setLocation(245, 20);
		numberField.setValue("");
		numberField.setFont(new Font(xorDecode(""), 1, 12));
		FareCalculator economySettings = settings;
		drawModel = new TicketModel(FareCalculator.economyClass);
		drawModel.setRowHeight(19);
		drawModel.setColumns(1);
		drawModel.setWidth(112);
		drawModel.setHeight(269);
		FareCalculator economyDraw = settings;
		int economyModel = FareCalculator.economyClass;
		GameState gameState1 = appState;
		// The primary board is the one the user edits; the dialog's own mouse and key listeners on
		// its table recompute the check box states after each click or key release.
		primaryPanel = new BoardPanel(economyModel, GameState.session.getId(), 0L, false, null, null);
		primaryPanel.setLayout(null);
		primaryPanel.setBounds(new Rectangle(30, 40, 112, 190));
		primaryPanel.table.setEnabled(true);
		primaryPanel.table.addMouseListener(this);
		primaryPanel.table.addKeyListener(this);
		FareCalculator economyDraw2 = settings;
		int economyModel2 = FareCalculator.economyClass;
		GameState gameState2 = appState;
		// The secondary board takes the session id in the other id position; only its marked count
		// is used here, as the total in updateOptionStates.
		secondaryPanel = new BoardPanel(economyModel2, 0L, GameState.session.getId(), false, null, null);
		secondaryPanel.setBounds(new Rectangle(33, 88, 112, 190));
		secondaryPanel.setLayout(null);
		messageLabel.setBounds(new Rectangle(152, 43, 104, 24));
		messageLabel.setText(xorDecode(""));
		messageLabel.setRequestFocusEnabled(false);
		messageLabel.setFont(new Font(xorDecode(""), 1, 12));
		suffixLabel.setBounds(new Rectangle(312, 17, 22, 21));
		suffixLabel.setText(xorDecode(""));
		suffixLabel.setHorizontalAlignment(SwingConstants.CENTER);
		suffixLabel.setRequestFocusEnabled(false);
		suffixLabel.setFont(new Font(xorDecode(""), 1, 12));
		checkPanel.add(optionBox1, null);
		checkPanel.add(optionBox2, null);
		checkPanel.add(optionBox3, null);
		checkPanel.add(optionBox4, null);
		checkPanel.add(optionBox5, null);
		checkPanel.add(optionBox6, null);
		checkPanel.add(optionBox7, null);
		moveButton.setBounds(new Rectangle(168, 102, 62, 19));
		okButton.setBounds(new Rectangle(157, 170, 84, 29));
		resetButton.setBounds(new Rectangle(157, 130, 84, 29));
		cancelButton.setBounds(new Rectangle(157, 211, 84, 29));
		inputPanel.add(checkPanel, null);
		contentPanel.add(numberField, null);
		contentPanel.add(titleLabel, null);
		contentPanel.add(secondaryPanel, null);
		inputPanel.add(primaryPanel, null);
		inputPanel.add(messageLabel, null);
		inputPanel.add(numberSpinner, null);
		inputPanel.add(moveButton, null);
		inputPanel.add(resetButton, null);
		inputPanel.add(okButton, null);
		inputPanel.add(cancelButton, null);
		contentPanel.add(countLabel, null);
		contentPanel.add(countField, null);
		contentPanel.add(suffixLabel, null);
		contentPanel.add(removeButton, null);
		contentPanel.add(addButton, null);
		// Tab order runs from the number field to the board table and then to the spinner, and
		// keyPressed also moves focus from the table to the spinner on Tab.
		numberField.textField.setNextFocusableComponent(primaryPanel.table);
		primaryPanel.table.setNextFocusableComponent(numberSpinner);
		addButton.setBounds(new Rectangle(144, 344, 66, 18));
		editButton.setBounds(new Rectangle(259, 344, 66, 18));
		helpButton.setBounds(new Rectangle(533, 344, 66, 18));
		removeButton.setBounds(new Rectangle(374, 343, 106, 19));
		contentPanel.add(editButton, null);
		contentPanel.add(helpButton, null);
		contentPanel.add(inputPanel, null);
	}

	/**
	 * Order matters here: the box array and slot table must exist before loading, the number field
	 * before initComponents, and the components before restoreMarks and updateOptionStates touch
	 * the panels.
	 */
	private void initData()
	{
		optionBoxes[0] = optionBox1;
		optionBoxes[1] = optionBox2;
		optionBoxes[2] = optionBox3;
		optionBoxes[3] = optionBox4;
		optionBoxes[4] = optionBox5;
		optionBoxes[5] = optionBox6;
		optionBoxes[6] = optionBox7;
		// Mode 1 gives a 10-slot table and any other mode a 99-slot one; the table size bounds
		// every loop and index in the dialog.
		if(mode == 1)
			ticketData = new SlotTable(10);
		else
			ticketData = new SlotTable(99);
		savedNumbers = new long[ticketData.size];
		savedFlags = new int[ticketData.size];
		numberField = new NumberField(0, ticketData.size + 1, this, GameState.loadIcon(xorDecode("")), GameState.loadIcon(xorDecode("")));
		numberField.setBorder(BorderFactory.createLineBorder(new Color(0, 146, 64), 2));
		numberField.textField.setBorder(BorderFactory.createLineBorder(new Color(0, 146, 64), 1));
		initialValue = loadCurrentValue();
		initialDigits = new BitCounter(initialValue);
		numberCount = loadSavedCount();
		long[] slots = loadSavedValues();
		// Copies the first numberCount stored masks and zeroes the rest, so the loaded arrays must
		// hold at least numberCount values; the flag loop below does the same for flag masks.
		for(int index = 0; index < ticketData.size; index++)
		{
			if(index < numberCount)
				ticketData.longSlots[index] = slots[index];
			else
				ticketData.longSlots[index] = 0;
		}
		int[] flagSlots = loadSavedFlags();
		for(int index = 0; index < ticketData.size; index++)
		{
			if(index < numberCount)
				ticketData.intSlots[index] = flagSlots[index];
			else
				ticketData.intSlots[index] = 0;
		}
		// Reallocates both snapshots at full slot length so hasValueChanged and hasFlagsChanged
		// can index every slot even when no snapshot copy is taken below and they stay all zero.
		savedNumbers = new long[ticketData.longSlots.length];
		savedFlags = new int[ticketData.intSlots.length];
		// With stored entries the count field shows the count, the table is snapshotted and the
		// boxes take entry 1's flags; with none the count field stays blank.
		if(numberCount != 0)
		{
			countField.setText(new Integer(numberCount).toString());
			snapshotValues();
			snapshotFlags();
			setFlags(ticketData.intSlots[0]);
		}
		else
			countField.setText("");
		// A failure while building components is printed and swallowed, and the dialog is still
		// sized and shown.
		try
		{
			initComponents();
			if(ticketData.longSlots.length > 0)
				primaryPanel.restoreMarks(ticketData.longSlots[0]);
			updateOptionStates();
			pack();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		Dimension screenSize = getToolkit().getScreenSize();
		// Centres a fixed 675 by 420 window: on a 1920 by 1080 screen it lands at x = (1920 - 675)
		// / 2 = 622 and y = (1080 - 420) / 2 = 330.
		setBounds((screenSize.width - 675) / 2, (screenSize.height - 420) / 2, 675, 420);
		setResizable(false);
		validate();
	}

	/**
	 * Counts nonzero masks across all slots; callers treat the result as the number of stored
	 * entries at the front of the table and as the index where a new entry goes.
	 */
	private int countFilled()
	{
		int count = 0;
		for(int index = 0; index < ticketData.longSlots.length; index++)
		{
			if(ticketData.longSlots[index] != 0)
				count++;
		}
		return count;
	}

	/**
	 * Shifts every later mask and flag down one slot and zeroes the last, so masks [a, b, c, 0]
	 * become [a, c, 0, 0] after removeAt(1) and the stored entries stay packed.
	 */
	private void removeAt(int index)
	{
		for(int slot = index; slot < ticketData.longSlots.length - 1; slot++)
		{
			ticketData.longSlots[slot] = ticketData.longSlots[slot + 1];
			ticketData.intSlots[slot] = ticketData.intSlots[slot + 1];
		}
		ticketData.longSlots[ticketData.longSlots.length - 1] = 0;
		ticketData.intSlots[ticketData.intSlots.length - 1] = 0;
	}

	/**
	 * Updates only the mirror arrays; updateCheckBoxEnabled and refreshCheckBoxes push them to the
	 * actual boxes.
	 */
	private void clearRange(int fromIndex, int toIndex)
	{
		for(int index = fromIndex; index <= toIndex; index++)
		{
			enabledFlags[index] = false;
			selectedFlags[index] = false;
		}
	}

	private void disableAt(int index)
	{
		enabledFlags[index] = false;
		selectedFlags[index] = false;
	}

	private void enableRange(int fromIndex, int toIndex)
	{
		for(int index = fromIndex; index <= toIndex; index++)
			enabledFlags[index] = true;
	}

	private void enableAt(int index)
	{
		enabledFlags[index] = true;
	}

	/**
	 * Copies enabledFlags onto the seven boxes in index order.
	 */
	private void updateCheckBoxEnabled()
	{
		optionBox1.setEnabled(enabledFlags[0]);
		optionBox2.setEnabled(enabledFlags[1]);
		optionBox3.setEnabled(enabledFlags[2]);
		optionBox4.setEnabled(enabledFlags[3]);
		optionBox5.setEnabled(enabledFlags[4]);
		optionBox6.setEnabled(enabledFlags[5]);
		optionBox7.setEnabled(enabledFlags[6]);
	}

	/**
	 * Handles keys typed into the number field. Text longer than two characters is cleared first,
	 * since slot numbers have at most two digits. Space deletes the character before the caret,
	 * and other keys go to the field's own handler.
	 */
	void handleKeyInput(KeyEvent event)
	{
		if(numberField.textField.getText().length() > 2 && event.getKeyCode() != KeyEvent.VK_SPACE)
			numberField.textField.setText("");
		if(event.getKeyCode() == KeyEvent.VK_SPACE)
		{
			int caretPosition = numberField.textField.getCaretPosition();
			String text = numberField.textField.getText();
			numberField.textField.setText(new StringBuffer().append(text.substring(0, caretPosition - 1)).append(text.substring(caretPosition, text.length())).toString());
		}
		else
			numberField.handleKey(event);
		// An emptied field jumps to the first entry.
		if(numberField.textField.getText().length() == 0 || numberField.textField.getText().equals(""))
		{
			numberField.textField.setText("");
			showEntry(0);
		}
		else
		{
			// Parsing here makes non-numeric text raise NumberFormatException before any
			// navigation happens.
			new Integer(numberField.textField.getText()).intValue();
			if(event.getKeyCode() == KeyEvent.VK_DOWN)
				moveBy(-1);
			else if(event.getKeyCode() == KeyEvent.VK_UP)
			{
				moveBy(1);
				// After stepping up, a value equal to the slot count is pulled back to the last
				// slot.
				if(new Integer(numberField.getValue()).intValue() == ticketData.longSlots.length)
					showEntry(ticketData.longSlots.length - 1);
			}
			else if(numberField.textField.getText().length() != 0)
			{
				int targetIndex = new Integer(numberField.textField.getText());
				// A typed number beyond the shown count resets to the first entry: with a count of
				// 3, typing 5 clears the field and shows entry 1.
				if(countField.getText().length() == 0 || targetIndex > new Integer(countField.getText()).intValue())
				{
					numberField.textField.setText("");
					showEntry(0);
					return;
				}
				showEntry(targetIndex - 1);
			}
		}
	}

	/**
	 * Supplies the session id that the constructor keeps as initialValue and checkSolution checks
	 * stored masks against.
	 */
	private long loadCurrentValue()
	{
		GameState gameState = appState;
		return GameState.session.getId();
	}

	/**
	 * Records the board's mask and a BitCounter of it, then syncs the selected flags from the
	 * boxes and recomputes which boxes are enabled.
	 */
	void saveCurrent()
	{
		currentValue = primaryPanel.getPatternBits();
		currentDigits = new BitCounter(currentValue);
		readCheckBoxes();
		refreshState();
	}

	/**
	 * A zero session id means nothing can be edited, so the user is told and the dialog closes;
	 * otherwise typing starts in the spinner.
	 */
	void onWindowOpened(WindowEvent event)
	{
		if(initialValue == 0)
		{
			MessageBox.showMessage(this, xorDecode(""), xorDecode(""));
			dispose();
		}
		else
			numberSpinner.requestFocus();
	}

	private void refreshState()
	{
		updateOptionStates();
	}

	private void applySelectedFlags()
	{
		optionBox1.setSelected(selectedFlags[0]);
		optionBox2.setSelected(selectedFlags[1]);
		optionBox3.setSelected(selectedFlags[2]);
		optionBox4.setSelected(selectedFlags[3]);
		optionBox5.setSelected(selectedFlags[4]);
		optionBox6.setSelected(selectedFlags[5]);
		optionBox7.setSelected(selectedFlags[6]);
	}
	
	/**
	 * Keys go to the spinner first; Enter with text present marks that number on the primary board
	 * and clears the spinner for the next number.
	 */
	void handleNumberKey(KeyEvent event)
	{
		numberSpinner.handleKey(event);
		if(event.getKeyCode() == KeyEvent.VK_ENTER)
			if(numberSpinner.getText().length() > 0)
			{
				primaryPanel.mark(numberSpinner.getText(), true);
				numberSpinner.setText("");
			}
	}
	
	void onEdit(ActionEvent event)
	{
		editEntry();
	}
	
	/**
	 * Needs an entry number in the field. Opens TicketDialog4 with the session id and reads its
	 * result once show returns; on result 1 a nonzero selection mask replaces the board marks,
	 * with a notice when it equals the marks already shown, and a zero mask only raises a notice.
	 */
	private void editEntry()
	{
		if(numberField.getValue().length() == 0)
			return;
		TicketDialog4 targetDialog = new TicketDialog4(this, 1, initialValue, true);
		targetDialog.show();
		if(targetDialog.getResult() == 1)
		{
			long bitValue = targetDialog.getSelectionMask();
			if(bitValue != 0)
			{
				if(primaryPanel.getPatternBits() - bitValue == 0)
					MessageBox.showMessage(this, xorDecode(""), xorDecode(""));
				primaryPanel.restoreMarks(bitValue);
			}
			else
				MessageBox.showMessage(this, xorDecode(""), xorDecode(""));
		}
	}

	void onAdd(ActionEvent event)
	{
		addEntry();
	}

	/**
	 * Clears the board and records the empty board through saveCurrent; nothing is written to the
	 * slot table here.
	 */
	private void addEntry()
	{
		if(numberField.getValue().length() == 0)
			return;
		primaryPanel.clearMarks();
		saveCurrent();
	}

	void onRemove(ActionEvent event)
	{
		removeCurrent();
	}

	/**
	 * Only acts when an entry number is shown and the board has marks. After confirmation the
	 * board is cleared and moveBy(0) runs, and because assignCurrent then sees an empty board, a
	 * stored entry in that position is removed.
	 */
	private void removeCurrent()
	{
		if(numberField.textField.getText().length() == 0)
			return;
		int answer;
		if(primaryPanel.getMarkedCount() > 0)
		{
			answer = MessageBox.confirm(xorDecode(""), dialogTitle);
			if(answer == MessageBox.YES)
			{
				primaryPanel.clearMarks();
				moveBy(0);
			}
		}
	}

	/**
	 * Reads the boxes and sums the weights of the ticked ones: boxes 1 and 3 give 1 + 4 = 5.
	 */
	private int computeFlagValue()
	{
		int bitTotal = 0;
		readCheckBoxes();
		for(int index = 0; index < selectedFlags.length; index++)
		{
			if(selectedFlags[index])
				bitTotal += bitValues[index];
		}
		return bitTotal;
	}

	/**
	 * Stores the flag mask built from the boxes into the given slot.
	 */
	private void updateFlagAt(int index)
	{
		ticketData.intSlots[index] = computeFlagValue();
	}

	// Each check box stands for one bit of the flag mask.
	private void setFlags(int bits)
	{
		// Each box is reset and then set when its weight is present: bits 5 select boxes 1 and 3
		// only.
		for(int index = 0; index < bitValues.length; index++)
		{
			selectedFlags[index] = false;
			if(bits != 0)
				if((bits & bitValues[index]) != 0)
					selectedFlags[index] = true;
		}
		refreshCheckBoxes();
	}

	private void refreshCheckBoxes()
	{
		optionBox1.setSelected(selectedFlags[0]);
		optionBox2.setSelected(selectedFlags[1]);
		optionBox3.setSelected(selectedFlags[2]);
		optionBox4.setSelected(selectedFlags[3]);
		optionBox5.setSelected(selectedFlags[4]);
		optionBox6.setSelected(selectedFlags[5]);
		optionBox7.setSelected(selectedFlags[6]);
	}

	/**
	 * Reverse of refreshCheckBoxes: copies each box's selection into selectedFlags.
	 */
	private void readCheckBoxes()
	{
		selectedFlags[0] = optionBox1.isSelected();
		selectedFlags[1] = optionBox2.isSelected();
		selectedFlags[2] = optionBox3.isSelected();
		selectedFlags[3] = optionBox4.isSelected();
		selectedFlags[4] = optionBox5.isSelected();
		selectedFlags[5] = optionBox6.isSelected();
		selectedFlags[6] = optionBox7.isSelected();
	}
	
	/**
	 * OK action. A number still in the spinner is offered for marking first. If marking it narrows
	 * the allowed boxes and so unticks some, the user is told and confirming stops for a review.
	 * The board then goes into the shown slot, or slot 1 when the field is empty. An empty board
	 * within the stored entries, or a board matching another entry, stops the confirm. Otherwise
	 * the dialog saves and closes unless a stored entry still lacks flags.
	 */
	private void confirmEntry()
	{
		int nextIndex;
		if(numberSpinner.getText().length() > 0)
		{
			if(MessageBox.confirm(xorDecode(""), dialogTitle) == MessageBox.YES)
			{
				primaryPanel.mark(numberSpinner.getText(), true);
				// The mask is read before updateOptionStates, which unticks boxes outside the new
				// range, so a difference from the later reading shows flags were lost.
				int previousMask = computeFlagValue();
				updateOptionStates();
				if(previousMask != computeFlagValue())
				{
					MessageBox.showMessage(xorDecode(""), dialogTitle);
					numberSpinner.setText("");
					return;
				}
			}
			numberSpinner.setText("");
		}
		nextIndex = numberField.getValue().length() == 0 ? 1 : new Integer(numberField.getValue());
		
		int updateResult = assignCurrent(nextIndex - 1);
		if(updateResult == 1)
		{
			if(nextIndex <= countFilled())
			{
				MessageBox.showMessage(xorDecode(""), dialogTitle);
				return;
			}
		}
		else if(updateResult == 2)
		{
			showDuplicate(nextIndex - 1);
			return;
		}
		if(!fillFirstEmpty())
		{
			saveState();
			dispose();
		}
		else
			setFlags(0);
	}
	
	/**
	 * Writes a nonzero board mask and the current flags into the slot shown in the number field,
	 * whose 1-based value must be present and within the table.
	 */
	private void storeCurrentValue()
	{
		long bitValue = primaryPanel.getPatternBits();
		int currentPosition = new Integer(numberField.getValue());
		if(bitValue != 0)
		{
			if(ticketData.longSlots[currentPosition - 1] != bitValue)
				ticketData.longSlots[currentPosition - 1] = bitValue;
			updateFlagAt(currentPosition - 1);
		}
	}

	/**
	 * Decides whether the session record must change: a stored count differing from the filled
	 * count, or any mask or flag differing from the load-time snapshots. On change both config
	 * sizes are set to -1; an empty table removes both record types, otherwise the record at
	 * indexY + 2 is written with the new count, masks and flags.
	 */
	private void saveState()
	{
		boolean updateRequired = false;
		numberCount = loadSavedCount();
		if(numberCount != countFilled())
		{
			updateRequired = true;
			numberCount = countFilled();
		}
		else if(hasValueChanged())
			updateRequired = true;
		else if(hasFlagsChanged())
			updateRequired = true;
		if(updateRequired)
		{
			GameState.config.compressedSize = -1;
			GameState.config.size = -1;
			if(numberCount == 0)
			{
				GameState.session.removeRecord(GameState.indexY + 2);
				GameState.session.removeRecord(GameState.indexZ + 2);
			}
			else
				GameState.session.putGame(GameState.indexY + 2, numberCount, ticketData.longSlots, ticketData.intSlots);
		}
	}

	/**
	 * Slot-by-slot comparison with the snapshot; the snapshot is allocated at full table length in
	 * initData, so the indexes line up.
	 */
	private boolean hasValueChanged()
	{
		for(int index = 0; index < ticketData.longSlots.length; index++)
		{
			if(ticketData.longSlots[index] != savedNumbers[index])
				return true;
		}
		return false;
	}

	private boolean hasFlagsChanged()
	{
		for(int index = 0; index < ticketData.intSlots.length; index++)
		{
			if(ticketData.intSlots[index] != savedFlags[index]) 
				return true;
		}
		return false;
	}

	/**
	 * Copies the table's masks so later edits can be detected; snapshotFlags does the same for
	 * flag masks.
	 */
	private void snapshotValues()
	{
		savedNumbers = null;
		savedNumbers = new long[ticketData.longSlots.length];
		for(int index = 0; index < savedNumbers.length; index++)
			savedNumbers[index] = ticketData.longSlots[index];
	}

	private void snapshotFlags()
	{
		savedFlags = null;
		savedFlags = new int[ticketData.intSlots.length];
		for(int index = 0; index < savedFlags.length; index++)
			savedFlags[index] = ticketData.intSlots[index];
	}

	@SuppressWarnings("static-access")
	protected long[] loadSavedValues()
	{
		long[] result = new long[ticketData.size];
		for(int index = 1; index < GameState.session.entries.size(); index++)
		{
			if((GameState.session.typeAt(index)) == (GameState.indexY + 2) || GameState.session.typeAt(index) == (GameState.indexZ + 2))
				return GameState.session.getRecordMasks(index);
		}
		return result;
	}

	@SuppressWarnings("static-access")
	protected int loadSavedCount()
	{
		for(int index = 1; index < GameState.session.entries.size(); index++)
		{
			if(GameState.session.typeAt(index) == (GameState.indexY + 2) || GameState.session.typeAt(index) == (GameState.indexZ + 2))
				return GameState.session.countAt(index);
		}
		return 0;
	}

	@SuppressWarnings("static-access")
	protected int[] loadSavedFlags()
	{
		int[] result = new int[ticketData.size];
		for(int index = 1; index < GameState.session.entries.size(); index++)
		{
			if((GameState.session.typeAt(index)) == (GameState.indexY + 2) || GameState.session.typeAt(index) == (GameState.indexZ + 2)) 
				return GameState.session.getRecordFlags(index);
		}
		return result;
	}

	void onConfirm(ActionEvent event)
	{
		confirmEntry();
	}

	/**
	 * Up and down move focus to the given neighbours and Enter toggles the current box; other keys
	 * are left to the box itself.
	 */
	private void moveFocus(JCheckBox currentBox, JCheckBox upTarget, JCheckBox downTarget, KeyEvent event)
	{
		if(event.getKeyCode() == KeyEvent.VK_UP)
			upTarget.requestFocus();
		else if(event.getKeyCode() == KeyEvent.VK_DOWN)
			downTarget.requestFocus();
		else if(event.getKeyCode() == KeyEvent.VK_ENTER)
			currentBox.setSelected(!currentBox.isSelected());
	}

	void handleOption1Key(KeyEvent event)
	{
		moveFocus(optionBox1, optionBox1, optionBox2, event);
	}
	
	/**
	 * When the box below is disabled, down keeps focus on the current box, so keyboard focus never
	 * lands on a disabled box; the handlers for boxes 3 to 6 follow the same pattern.
	 */
	void handleOption2Key(KeyEvent event)
	{
		if(optionBox3.isEnabled())
			moveFocus(optionBox2, optionBox1, optionBox3, event);
		else
			moveFocus(optionBox2, optionBox1, optionBox2, event);
	}
	
	void handleOption3Key(KeyEvent event)
	{
		if(optionBox4.isEnabled())
			moveFocus(optionBox3, optionBox2, optionBox4, event);
		else
			moveFocus(optionBox3, optionBox2, optionBox3, event);
	}
	
	void handleOption4Key(KeyEvent event)
	{
		if(optionBox5.isEnabled())
			moveFocus(optionBox4, optionBox3, optionBox5, event);
		else
			moveFocus(optionBox4, optionBox3, optionBox4, event);
	}
	
	void handleOption5Key(KeyEvent event)
	{
		if(optionBox6.isEnabled())
			moveFocus(optionBox5, optionBox4, optionBox6, event);
		else
			moveFocus(optionBox5, optionBox4, optionBox5, event);
	}
	
	void handleOption6Key(KeyEvent event)
	{
		if(optionBox7.isEnabled())
			moveFocus(optionBox6, optionBox5, optionBox7, event);
		else
			moveFocus(optionBox6, optionBox5, optionBox6, event);
	}
	
	void handleOption7Key(KeyEvent event)
	{
		moveFocus(optionBox7, optionBox6, optionBox7, event);
	}

	/**
	 * Closes without calling saveState, so changes made to the slot table are not written to the
	 * session.
	 */
	void onCancel(ActionEvent event)
	{
		dispose();
	}

	/**
	 * Reloads the stored masks and trims them against the session id with checkConflicts. When
	 * anything changed it returns 2 if no entries remain; otherwise it removes every entry whose
	 * mask or flags became zero and returns 1. It returns 0 when nothing changed.
	 */
	protected int checkSolution() 
	{
		long[] savedValues = loadSavedValues();
		int storedCount = loadSavedCount();
		boolean matchFound = false;
		long currentValue = loadCurrentValue();
		matchFound = checkConflicts(currentValue, savedValues);
		if(matchFound)
		{
			numberCount = countFilled();
			if(numberCount == 0)
				return 2;
			for(int index = 0; index < storedCount; index++)
			{
				if(ticketData.longSlots[index] == 0 || ticketData.intSlots[index] == 0)
				{
					removeAt(index);
					storedCount = countFilled();
					// Stepping back re-checks this index, because removeAt has shifted the next
					// entry into it.
					index--;
				}
			}
			return 1;
		}
		return 0;
	}

	/**
	 * For each filled entry, keeps only the bits of values[index] that also lie in mask, writing
	 * the narrowed mask back into values and into the table. A narrowed mask that is empty or
	 * equals another entry becomes zero. Flag bits that computeFlagsFor no longer permits are
	 * removed, and an entry left with no flags loses its mask too. Returns true when anything was
	 * dropped.
	 */
	public boolean checkConflicts(long mask, long[] values)
	{
		int[] flagValues = {1,2,4,8,16,32,64};
		boolean changeFlag = false;
		long comboMask = 0;
		int comboFlag = 0;
		int totalMatches = countFilled();
		for(int index = 0; index < totalMatches; index++)
		{
			comboMask = values[index] & mask;
			if(comboMask != values[index])
			{
				for(int checkIndex = 0; checkIndex < totalMatches; checkIndex++)
				{
					if(comboMask == 0)
					{
						changeFlag = true;
						checkIndex = totalMatches;
					}
					else if( (comboMask == values[checkIndex]) && checkIndex != index)
					{
						comboMask = 0;
						checkIndex = totalMatches;
						changeFlag = true;
					}
					else
						values[index] = comboMask;
				}
			}
			// The narrowed mask is stored even when nothing was lost, in which case it equals the
			// stored value.
			ticketData.longSlots[index] = comboMask;
			comboFlag = ticketData.intSlots[index];
			boolean[] rights = computeFlagsFor(mask, comboMask);
			for(int innerIndex = 0; innerIndex < rights.length; innerIndex++)
			{
				if((comboFlag & flagValues[innerIndex]) != 0)
				{
					if(!rights[innerIndex])
					{
						changeFlag = true;
						comboFlag -= flagValues[innerIndex];
					}
				}
			}
			ticketData.intSlots[index] = comboFlag;
			if(comboFlag == 0)
				ticketData.longSlots[index] = 0;
		}
		return changeFlag;
	}

	/**
	 * Reset action: after confirmation clears every mask and flag, then shows the first slot
	 * whether or not anything was cleared.
	 */
	void onReset(ActionEvent event)
	{
		resetAll();
	}

	private void resetAll()
	{
		if(countFilled() > 0)
		{
			if(confirmReset())
			{
				for(int index = 0; index < ticketData.longSlots.length; index++)
					ticketData.longSlots[index] = 0;
				for(int index = 0; index < ticketData.intSlots.length; index++)
					ticketData.intSlots[index] = 0;
			}
		}
		showEntry(0);
	}

	private boolean confirmReset()
	{
		// Compares the confirm result with GameState.indexOne rather than MessageBox.YES.
		if(MessageBox.confirm(this, xorDecode(""), xorDecode("")) == GameState.indexOne)
			return true;
		return false;
	}

	void onHelp(ActionEvent event)
	{
		GameState.openPage(xorDecode(""));
	}

	/**
	 * Reports the 1-based number of an entry; used by fillFirstEmpty.
	 */
	private void showErrorAt(int index)
	{
		MessageBox.showMessage(this, new StringBuffer().append(xorDecode("")).append(index).append(xorDecode("")).append(xorDecode("")).toString(), xorDecode(""));
	}

	/**
	 * Moves to the next entry by calling moveBy(0), which first stores the current board.
	 */
	void onNext(ActionEvent event)
	{
		moveBy(0);
	}

	/**
	 * Clears any pending spinner text when the spinner gains focus.
	 */
	void onFocusGained(FocusEvent event)
	{
		if(numberSpinner.getText().length() != 0)
			numberSpinner.setText("");
	}

	/**
	 * Returns which flag indexes are permitted, from the BitCounter counts of the two masks: from
	 * = 6 - (current - marked) when that difference is under 6, else 0; to = marked when marked is
	 * 1 to 5, -1 when 0, else 6. With counts 10 and 8, indexes 4 to 6 are permitted; a marked
	 * count of 0 permits none.
	 */
	private boolean[] computeFlagsFor(long currentMask, long markedMask)
	{
		int from = 0;
		int to = 6;
		int currentBits = new BitCounter(currentMask).count();
		int markedBits = new BitCounter(markedMask).count();
		int difference = currentBits - markedBits;
		boolean[] permissions = new boolean[optionBoxes.length];
		if(difference < 6)
			from = 6 - difference;
		if(markedBits < 6)
			to = markedBits > 0 ? markedBits : -1;
		for(int index = from; index <= to; index++)
			permissions[index] = true;
		for(int index = 0; index < from; index++)
			permissions[index] = false;
		for(int index = to + 1; index <= 6; index++)
			permissions[index] = false;
		return permissions;
	}

	/**
	 * Applies the same from and to rule as computeFlagsFor to the live boxes, with the secondary
	 * panel's marked count as the total and the primary's as the marked count. Boxes in range are
	 * enabled; those outside are unticked and disabled. With 12 and 3 marked, from is 0 and to is
	 * 3, so boxes 1 to 4 stay usable.
	 */
	private void updateOptionStates()
	{
		int primaryMarked = primaryPanel.getMarkedCount();
		int secondaryMarked = secondaryPanel.getMarkedCount();
		int from = 0;
		int to = 6;
		int difference = secondaryMarked - primaryMarked;
		if(difference < 6)
			from = 6 - difference;
		if(primaryMarked < 6)
			to = primaryMarked > 0 ? primaryMarked : -1;
		for(int index = from; index <= to; index++)
		{
			optionBoxes[index].setEnabled(true);
			enabledFlags[index] = true;
		}
		for(int index = 0; index < from; index++)
		{
			optionBoxes[index].setSelected(false);
			optionBoxes[index].setEnabled(false);
			enabledFlags[index] = false;
			selectedFlags[index] = false;
		}
		for(int index = to + 1; index <= 6; index++)
		{
			optionBoxes[index].setSelected(false);
			optionBoxes[index].setEnabled(false);
			enabledFlags[index] = false;
			selectedFlags[index] = false;
		}
		// Tab from the cancel button goes to the lowest enabled box.
		cancelButton.setNextFocusableComponent(optionBoxes[from]);
	}
	
	public void keyTyped(KeyEvent input)
	{	}
	public void keyPressed(KeyEvent input)
	{
		// The board table is recognised by comparing classes with primaryPanel.table, so any
		// source of that same class is treated as the table.
		if(input.getSource().getClass() == primaryPanel.table.getClass())
		{
			if(input.getKeyCode() == KeyEvent.VK_TAB)
				numberSpinner.requestFocus();
		}
	}
	public void keyReleased(KeyEvent input)
	{
		// Key and mouse releases on the board change its marks, so the allowed boxes are
		// recomputed after each one.
		if(input.getSource().getClass() == primaryPanel.table.getClass())
			updateOptionStates();
	}
	public void mouseClicked(MouseEvent input)
	{	}
	public void mousePressed(MouseEvent input)
	{	}
	public void mouseReleased(MouseEvent input)
	{
		if(input.getSource().getClass() == primaryPanel.table.getClass())
			updateOptionStates();
	}
	public void mouseExited(MouseEvent input)
	{	}
	public void mouseEntered(MouseEvent input)
	{	}

	/**
	 * Routes the number field's arrow buttons into moveBy; after an up step, a value equal to the
	 * slot count is pulled back to the last slot.
	 */
	public void actionPerformed(ActionEvent input)
	{	
		Object source = input.getSource();
		if(source == numberField.downButton)
			moveBy(-1);
		if(source == numberField.upButton)
		{
			moveBy(1);
			if(new Integer(numberField.getValue()).intValue() == ticketData.size)
				showEntry(ticketData.size - 1);
		}
	}
	
	/**
	 * Stores the board into a slot, then shows another. For up the slot is value - 2 and the
	 * target value - 1; for down the slot is the value itself and the target value - 1; for
	 * direction 0 the slot is value - 1 and the target the value. With the field at 4, up stores
	 * slot 2 and shows slot 3.
	 */
	private void moveBy(int direction)
	{
		if(numberField.getValue().length() == 0)
			return;
		int position = new Integer(numberField.getValue());
		if(direction > 0)
			position = position - 2;
		else if(direction == 0)
		{
			position--;
			direction = 1;
		}
		if(position < 0)
			position = 0;
		int assigned = assignCurrent(position);
		// An empty board in a stored position deletes that entry and shows the entry that slid
		// into its place. With three entries, clearing slot 2 while moving down leaves two
		// entries, so slot 1 is shown instead.
		if(assigned == 1)
		{
			if(position < countFilled())
			{
				removeAt(position);
				if(position == countFilled() && direction < 0)
					showEntry(position - 1);
				else
					showEntry(position);
				return;
			}
		}
		else if(assigned == 2)
		{
			// A board that duplicates another entry keeps the view on the stored position and
			// reports where the match lies.
			numberField.textField.setText(new Integer(position + 1).toString());
			showDuplicate(position);
			return;
		}
		else if(direction < 0 && position == 0)
		{
			position = 1;
		}
		showEntry(position + direction);
	}

	/**
	 * Shows one slot: an index inside the stored entries loads its mask and flags, and any other
	 * index shows a blank board ready for a new entry. The count field shows the stored count, or
	 * one more when a new entry is shown. With 3 stored, showEntry(3) and showEntry(7) both give a
	 * blank board with 4 in the field and the count.
	 */
	private void showEntry(int index)
	{
		long bitValue = 0;
		int fieldValue = 0;
		if(index == ticketData.size)
			index--;
		int occupied = countFilled();
		if(index < occupied && index >= 0)
		{
			fieldValue = occupied;
			bitValue = ticketData.longSlots[index];
		}
		else
			fieldValue = occupied + 1;
		// Enable states are recomputed before setFlags, so the stored flags are ticked after the
		// pass that unticks boxes outside the allowed range.
		primaryPanel.clearMarks();
		primaryPanel.restoreMarks(bitValue);
		updateOptionStates();
		if(index < occupied && index >= 0)
			setFlags(ticketData.intSlots[index]);
		else
			setFlags(0);
		if(index <= occupied)
			numberField.textField.setText(new Integer(index + 1).toString());
		else
			numberField.textField.setText(new Integer(fieldValue).toString());
		countField.setText(new Integer(fieldValue).toString());
	}

	/**
	 * Returns 1 for an empty board, 2 when the board equals a different stored entry, and 0 after
	 * writing the mask and current flags into the slot. A slot at or beyond the stored count
	 * appends the board as a new entry.
	 */
	private int assignCurrent(int slot)
	{
		long bitValue = primaryPanel.getPatternBits();
		int storedTotal = countFilled();
		if(bitValue > 0)
		{
			for(int index = 0; index < storedTotal; index++)
			{
				if((index != slot) && (ticketData.longSlots[index] == bitValue))
					return 2;
			}
			if(slot < storedTotal && slot > -1)
			{
				ticketData.longSlots[slot] = bitValue;
				updateFlagAt(slot);
			}
			else
			{
				ticketData.longSlots[slot] = bitValue;
				updateFlagAt(slot);
			}
			return 0;
		}
		return 1;
	}

	/**
	 * Reports the 1-based position of the first other entry with the same mask, or 0 when none
	 * matches; the loop exits early by setting index to the total.
	 */
	private void showDuplicate(int exclude)
	{
		int matchPosition = 0;
		long bitValue = primaryPanel.getPatternBits();
		int storedTotal = countFilled();
		for(int index = 0; index < countFilled(); index++)
		{
			if(index != exclude)
			{
				if(ticketData.longSlots[index] == bitValue)
				{
					matchPosition = index + 1;
					index = storedTotal;
				}
			}
		}
		MessageBox.showMessage(new StringBuffer().append(xorDecode("")).append(matchPosition).append(xorDecode("")).toString(), dialogTitle);
	}

	/**
	 * Looks for the first stored entry whose flag mask is zero. When found it reports the entry,
	 * shows it and returns true so confirming stops; it returns false when every entry has flags.
	 */
	private boolean fillFirstEmpty()
	{
		for(int index = 0; index < countFilled(); index++)
		{
			if(ticketData.intSlots[index] == 0)
			{
				showErrorAt(index + 1);
				numberField.setValue(index + 1);
				countField.setText(new Integer(countFilled()).toString());
				showEntry(index);
				return true;
			}
		}
		return false;
	}

	// Undoes the string scrambling with a repeating five-value XOR key.
	private static String xorDecode(String input)
	{
		char[] chars = input.toCharArray();
		int length = chars.length;
		for(int index = 0; index < length; index++)
		{
			int rotation = index;
			char current = chars[rotation];
			// The key value depends on index mod 5, so positions 0, 5, 10 and so on share one
			// value; XOR is its own inverse, so the same routine both scrambles and restores text.
			int constant = (index % 5 == 0) ? 34 : (index % 5 == 1) ? 4 : (index % 5 == 2) ? 68 : (index % 5 == 3) ? 61 : 110;
			chars[rotation] = (char) (current ^ constant);
		}
		return new String(chars);
	}
}
