/*
 * Lets the user narrow eleven options, numbered 0 to 10, either by ticking check boxes or by
 * typing a lower and an upper weight into two spinners, each paired with a scroll bar. For a level
 * of 4 or more, initialize counts values over the session's picks and works out which options are
 * possible (enabledFlags). It also sets the spinner limits and restores the stored choice. Every
 * box method repeats one per-level mapping: at levels 4, 6, 9 and 11 box k shows option k; at
 * levels 5, 7 and 8 box k shows option k+1; levels 4, 5, 7 and 8 hide box10. setValues turns the
 * spinner range into selectedFlags through the weight table {6,5,4,4,3,3,3,2,2,2,1} and copies it
 * onto the boxes. saveAndClose packs the ticked boxes into a bitmask and stores it with both
 * spinner values in GameState.session under type level+2, where the next opening finds it.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;

import app.entry.FareCalculator;
import app.dialogs.BitWriter;
import model.TicketModel;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NumberSpinner;
import ui.StyledButton;

/**
 * Eleven-entry flag arrays and stored bitmasks all index options the same way, so only the box
 * that shows an option changes with gameLevel.
 */
public class NumberPickDialog3 extends JDialog {
	
	private JPanel mainPanel = new JPanel();
	private JPanel leftPanel = new JPanel();
	private JLabel titleLabel = new JLabel();
	private JPanel infoPanel = new JPanel();
	private JPanel boxPanel = new JPanel();
	private GroupTitleBorder boxBorder = new GroupTitleBorder(decodeString(""));
	/**
	 * The eleven boxes sit in two absolutely placed columns inside boxPanel; which option each one
	 * stands for depends on the level.
	 */
	private JCheckBox box1 = new IconCheckBox();
	private JCheckBox box2 = new IconCheckBox();
	private JCheckBox box3 = new IconCheckBox();
	private JCheckBox box4 = new IconCheckBox();
	private JCheckBox box5 = new IconCheckBox();
	private JCheckBox box6 = new IconCheckBox();
	private JCheckBox box7 = new IconCheckBox();
	private JCheckBox box8 = new IconCheckBox();
	private JCheckBox box9 = new IconCheckBox();
	private JCheckBox box10 = new IconCheckBox();
	private JCheckBox box0 = new IconCheckBox();
	private JButton okButton = new StyledButton(GameState.loadIcon(decodeString("")));
	private JButton closeButton = new StyledButton(GameState.loadIcon(decodeString("")));
	private JButton helpButton = new StyledButton(GameState.loadIcon(decodeString("")));
	private JButton clearButton = new StyledButton(GameState.loadIcon(decodeString("")));
	
	private JButton analyzeButton = new StyledButton(GameState.loadIcon(decodeString("")));
	private BoardPanel numberBoard;
	private TicketModel numberGrid;
	private GameState game = new GameState();
	private FareCalculator settings = new FareCalculator();

	private String borderTitle = "";
	private String messageText = "";
	private GroupTitleBorder innerBorder;
	/**
	 * Stays -1 when the no-argument constructor is used; initialize loads game data only for 4 and
	 * up, and the level switches handle 4 to 9 and 11.
	 */
	private int gameLevel = -1;

	/**
	 * Eleven labels, one per option; levels 5, 7 and 8 start at index 1, so box0 carries label 1
	 * there.
	 */
	private String[] boxLabels = { 
		decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""),
		decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString("") 
	};
	
	/**
	 * Holds the session id read in initialize; onWindowOpened disposes the dialog when it is zero.
	 */
	private long startTime = 0;
	private long endTime;
	/**
	 * Picks loaded for the session id; pickCount and pickAt read from it.
	 */
	private BitCounter pickList = null;
	/**
	 * Per-value tally filled by countNumbers; for levels 4 to 8 initialize later sorts this same
	 * array in place.
	 */
	private int[] counts;
	private int[] sortedCounts;
	/**
	 * Descending run lengths computed for level 9; its first entry caps maxValue.
	 */
	private int[] sortedKeys;
	/**
	 * Which options are possible for the current picks, indexed 0 to 10; it drives applyEnabled,
	 * copySelection and keyboard navigation.
	 */
	private boolean[] enabledFlags = new boolean[11];
	/**
	 * Set together with enabledFlags by updateFlags and cleared with it by clearFlags.
	 */
	private boolean[] defaultFlags = new boolean[11];
	/**
	 * Working selection that setValues builds from the spinner range before copying it onto the
	 * boxes.
	 */
	private boolean[] selectedFlags = new boolean[11];
	private int unusedCount = 0;
	/**
	 * Upper limit for both spinners and, plus the scroll bars' visible amount, for both scroll
	 * bars.
	 */
	private int maxValue = 0;
	/**
	 * Lower limit for both fields, the weight of the last enabled option; setValues raises smaller
	 * entries to it.
	 */
	private int minValue = 0;
	/**
	 * Option range of the level, written by computeDiff; lastIndex also decides where Tab goes
	 * from secondField when box0 is disabled.
	 */
	private int firstIndex = 0;
	private int lastIndex = 0;
	/**
	 * Bitmask last read from or written to the session record.
	 */
	private int savedKey = 0;

	/**
	 * Bit k marks option k in a stored bitmask, so a mask with all eleven options set is 2047.
	 */
	private static int boxBit0 = 1;
	private static int boxBit1 = 2;
	private static int boxBit2 = 4;
	private static int boxBit3 = 8;
	private static int boxBit4 = 16;
	private static int boxBit5 = 32;
	private static int boxBit6 = 64;
	private static int boxBit7 = 128;
	private static int boxBit8 = 256;
	private static int boxBit9 = 512;
	private static int boxBit10 = 1024;
	
	/**
	 * Spinner values in the order {second, first}, the same order readRecord and readFields use.
	 */
	private int[] savedValues = {};
	/**
	 * Per-option amounts that remainingValue subtracts.
	 */
	private int[] weights = {};
	
	private BitWriter unusedDialog;
	
	/**
	 * A JScrollBar built with no arguments has a visible amount of 10, so its highest reachable
	 * value is its maximum minus 10.
	 */
	private JScrollBar firstScroll = new JScrollBar();
	private JScrollBar secondScroll = new JScrollBar();
	private NumberSpinner firstField = new NumberSpinner(1, 1, 6, 0);
	private NumberSpinner secondField = new NumberSpinner(1, 1, 6, 0);
	private JLabel firstLabel = new JLabel();
	private JLabel secondLabel = new JLabel();
	private JLabel firstCaption = new JLabel();
	private JLabel secondCaption = new JLabel();
	private JLabel titleText = new JLabel();

	/**
	 * Instantiates a new number pick dialog3.
	 * 
	 * @param frame  the frame
	 * @param title  the title
	 * @param modal  the modal
	 * @param title2  the title 2
	 * @param value  the value
	 * @param gameLevel  the game level
	 */
	public NumberPickDialog3(Frame frame, String title, boolean modal, String title2, String value, int gameLevel) {
		super(frame, title, modal);
		borderTitle = title2;
		this.gameLevel = gameLevel;
		messageText = value;
		// Field initialisers have already run by this point, so initialize can lay out the
		// components created above.
		initialize();
	}

	/**
	 * Instantiates a new number pick dialog3.
	 * 
	 * @param dialog  the dialog
	 * @param title  the title
	 * @param modal  the modal
	 * @param title2  the title 2
	 * @param value  the value
	 * @param gameLevel  the game level
	 */
	public NumberPickDialog3(JDialog dialog, String title, boolean modal, String title2, String value, int gameLevel) {
		super(dialog, title, modal);
		borderTitle = title2;
		this.gameLevel = gameLevel;
		messageText = value;
		initialize();
	}

	/**
	 * Instantiates a new number pick dialog3.
	 */
	public NumberPickDialog3() {
		// With level -1, initialize only builds the layout and packs; no game data is loaded and
		// no fixed bounds are set.
		this((Frame) null, "", false, "", "", -1);
	}

	/**
	 * Builds the layout, computes the selectable boxes and restores the stored record.
	 */
	private void initialize() {
		// Any exception during setup is printed and swallowed, so the dialog can still open with
		// whatever state had been reached.
		try {
			buildLayout();
			setBoxLabels(gameLevel);
			startTime = currentTime();
			// The session id also keys the BitCounter that supplies the picks counted in
			// prepareGame.
			pickList = new BitCounter(startTime);
			// Only levels 4 and up load counts and flags; lower levels show the bare layout.
			if (gameLevel >= 4) {
				prepareGame(gameLevel);
				switch (gameLevel) {
				case 4:
				case 6:
					// sortDescending reorders counts itself, so counts and sortedCounts are the
					// same array from here on. The highest count caps the spinners at 6; for
					// example counts {3,2,1,0,0} give maxValue 3.
					sortedCounts = sortDescending(counts);
					if (sortedCounts[0] <= 6) {
						maxValue = sortedCounts[0];
						break;
					}
					maxValue = 6;
					break;
				case 5:
				case 7:
				case 8:
					// Same rule with a cap of 5, the largest weight these levels can show, because
					// option 0 (weight 6) has no box here.
					sortedCounts = sortDescending(counts);
					if (sortedCounts[0] <= 5) {
						maxValue = sortedCounts[0];
						break;
					}
					maxValue = 5;
					break;
				case 9:
					// sortedKeys was filled by prepareGame's level 9 branch just above.
					if (sortedKeys[0] <= 6) {
						maxValue = sortedKeys[0];
						break;
					}
					maxValue = 6;
					break;
				case 11:
					// Takes the weight of the first enabled option, which is the largest weight
					// available; a level that matches no case keeps maxValue at 0.
					maxValue = findFirstSelected();
					break;
				}
				secondField.upperLimit = maxValue;
				firstField.upperLimit = maxValue;
				// The weight of the last enabled option, for example 3 when option 5 is the last
				// one enabled; it also becomes both spinners' lower limit.
				minValue = findLowest();
				secondField.lowerLimit = findLowest();
				firstField.lowerLimit = findLowest();
				savedKey = findRecordValue(gameLevel);
				// The stored bitmask is applied only to enabled boxes, so options that are no
				// longer possible stay unticked.
				restoreSelection();
				// savedValues is {second, first}; a zero means that field was empty when saved,
				// and it is left empty.
				savedValues = readRecord(gameLevel);
				// Each field gets its text and a matching scroll value. Moving a scroll bar can
				// fire its adjustment listener, and both texts are written once more after both
				// bars have moved.
				if (savedValues[1] > 0) {
					firstField.setText(new Integer(savedValues[1]).toString());
					firstScroll.setValue(savedValues[1]);
				}
				if (savedValues[0] > 0) {
					secondField.setText(new Integer(savedValues[0]).toString());
					secondScroll.setValue(savedValues[0]);
				}
				if (savedValues[1] > 0) {
					firstField.setText(new Integer(savedValues[1]).toString());
				}
				if (savedValues[0] > 0) {
					secondField.setText(new Integer(savedValues[0]).toString());
				}
				// Tab from secondField goes to box0 when it is enabled, otherwise to the box of
				// the next enabled option after lastIndex.
				if (box0.isEnabled()) {
					secondField.setNextFocusableComponent(box0);
				} else {
					secondField.setNextFocusableComponent(boxAt(nextEnabled(lastIndex), box0));
				}
			}
			pack();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Levels 4 and up get a fixed, non-resizable 670 by 330 window placed from the screen
		// size.
		if (gameLevel >= 4) {
			Dimension screenSize = getToolkit().getScreenSize();
			setBounds((screenSize.width - 670) / 2, (screenSize.height - 250) / 2, 670, 330);
			setResizable(false);
			validate();
		}
	}
	
	/**
	 * Builds the layout.
	 *
	 * @throws Exception the exception
	 */
	void buildLayout() throws Exception {
		// Every panel uses absolute positioning, so each child needs explicit bounds.
		mainPanel.setLayout(null);
		mainPanel.setBackground(new Color(171, 203, 171));
		mainPanel.setToolTipText("");
		mainPanel.setBounds(new Rectangle(0, 0, 670, 343));
		this.getContentPane().setLayout(null);

		okButton.setBounds(new Rectangle(204, 231, 66, 18));
		// Tab order forms one cycle: firstField, secondField, box0 or another box, clearButton,
		// okButton, closeButton, analyzeButton, helpButton, then back to firstField.
		okButton.setNextFocusableComponent(closeButton);
		okButton.addActionListener(new PrevButtonListener(this));
		closeButton.setBounds(new Rectangle(295, 231, 66, 18));
		closeButton.setNextFocusableComponent(analyzeButton);
		closeButton.addActionListener(new NextButtonListener(this));

		clearButton.setBounds(new Rectangle(612, 37, 33, 145));
		clearButton.setNextFocusableComponent(okButton);
		// Input verification of the current focus owner is not run when focus moves to
		// clearButton.
		clearButton.setVerifyInputWhenFocusTarget(false);
		clearButton.addActionListener(new HelpButtonListener(this));

		helpButton.setBounds(new Rectangle(521, 231, 66, 18));
		helpButton.setNextFocusableComponent(firstField);
		helpButton.addActionListener(new OkButtonListener(this));

		analyzeButton.setBounds(new Rectangle(386, 231, 106, 19));
		analyzeButton.setNextFocusableComponent(helpButton);
		analyzeButton.addActionListener(new CancelButtonListener(this));
		
		numberGrid = new TicketModel(FareCalculator.economyClass);
		numberGrid.setRowHeight(19);
		numberGrid.setColumns(1);
		numberGrid.setWidth(112);
		numberGrid.setHeight(269);
		// Board shown in leftPanel, created for the current session id.
		numberBoard = new BoardPanel(FareCalculator.economyClass, 0L, GameState.session.getId(), false, null, null);
		numberBoard.setLayout(null);
		numberBoard.setBounds(new Rectangle(33, 38, 112, 190));

		leftPanel.setBackground(new Color(171, 203, 171));
		leftPanel.setRequestFocusEnabled(false);
		leftPanel.setBounds(new Rectangle(15, 21, 178, 266));
		leftPanel.setLayout(null);

		titleLabel.setFont(new Font(decodeString(""), Font.BOLD, 12));
		titleLabel.setRequestFocusEnabled(false);
		titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		titleLabel.setText(decodeString(""));
		titleLabel.setBounds(new Rectangle(0, 0, 178, 17));

		firstField.setFont(new Font(decodeString(""), Font.BOLD, 12));
		firstField.setNextFocusableComponent(secondField);
		firstField.setHorizontalAlignment(SwingConstants.CENTER);
		firstField.setBounds(new Rectangle(29, 66, 36, 24));
		firstField.addKeyListener(new NumberPickDialog3_firstField_keyAdapter(this));

		secondField.setFont(new Font(decodeString(""), Font.BOLD, 12));
		secondField.setNextFocusableComponent(box0);
		secondField.setHorizontalAlignment(SwingConstants.CENTER);
		secondField.setBounds(new Rectangle(29, 129, 36, 24));
		secondField.addKeyListener(new NumberPickDialog3_secondField_keyAdapter(this));

		infoPanel.setBackground(new Color(228, 244, 210));
		infoPanel.setBounds(new Rectangle(191, 22, 178, 180));
		infoPanel.setLayout(null);
		// The middle panel's border title comes from the constructor's title2 argument.
		innerBorder = new GroupTitleBorder(borderTitle);
		infoPanel.setBorder(innerBorder);

		boxPanel.setBackground(new Color(228, 244, 210));
		boxPanel.setBounds(new Rectangle(379, 22, 229, 180));
		boxPanel.setLayout(null);
		boxPanel.setBorder(boxBorder);

		box1.setBounds(new Rectangle(26, 44, 90, 23));
		box1.addMouseListener(new Box1PressForwarder(this));
		box1.addKeyListener(new NumberPickDialog3_box1_keyAdapter(this));
		box1.setBackground(new Color(228, 244, 210));
		box1.setFont(new Font(decodeString(""), Font.BOLD, 12));
		box1.setNextFocusableComponent(clearButton);

		box2.setBounds(new Rectangle(26, 70, 90, 23));
		box2.addMouseListener(new Box2PressForwarder(this));
		box2.addKeyListener(new NumberPickDialog3_box2_keyAdapter(this));
		box2.setBackground(new Color(228, 244, 210));
		box2.setFont(new Font(decodeString(""), Font.BOLD, 12));
		box2.setNextFocusableComponent(clearButton);

		box3.setBounds(new Rectangle(26, 96, 90, 23));
		box3.addMouseListener(new Box3PressForwarder(this));
		box3.addKeyListener(new NumberPickDialog3_box3_keyAdapter(this));
		box3.setBackground(new Color(228, 244, 210));
		box3.setFont(new Font(decodeString(""), Font.BOLD, 12));
		box3.setNextFocusableComponent(clearButton);

		box4.setBounds(new Rectangle(26, 122, 90, 23));
		box4.addMouseListener(new Box4PressForwarder(this));
		box4.addKeyListener(new NumberPickDialog3_box4_keyAdapter(this));
		
		box4.setBackground(new Color(228, 244, 210));
		box4.setFont(new Font(decodeString(""), Font.BOLD, 12));
		box4.setNextFocusableComponent(clearButton);

		box5.setBounds(new Rectangle(27, 148, 90, 23));
		box5.addMouseListener(new Box5PressForwarder(this));
		box5.addKeyListener(new NumberPickDialog3_box5_keyAdapter(this));
		box5.setBackground(new Color(228, 244, 210));
		box5.setFont(new Font(decodeString(""), Font.BOLD, 12));
		box5.setNextFocusableComponent(clearButton);

		box6.setBounds(new Rectangle(116, 18, 106, 23));
		box6.addMouseListener(new Box6PressForwarder(this));
		box6.addKeyListener(new NumberPickDialog3_box6_keyAdapter(this));
		box6.setBackground(new Color(228, 244, 210));
		box6.setFont(new Font(decodeString(""), Font.BOLD, 12));
		box6.setNextFocusableComponent(clearButton);

		box7.setBounds(new Rectangle(116, 44, 106, 23));
		box7.addMouseListener(new Box7PressForwarder(this));
		box7.addKeyListener(new NumberPickDialog3_box7_keyAdapter(this));
		box7.setBackground(new Color(228, 244, 210));
		box7.setFont(new Font(decodeString(""), Font.BOLD, 12));
		box7.setNextFocusableComponent(clearButton);

		box8.setBackground(new Color(228, 244, 210));
		box8.setFont(new Font(decodeString(""), Font.BOLD, 12));
		box8.setNextFocusableComponent(clearButton);
		box8.setBounds(new Rectangle(116, 70, 106, 23));
		box8.addMouseListener(new Box8PressForwarder(this));
		box8.addKeyListener(new NumberPickDialog3_box8_keyAdapter(this));
		
		box9.setBackground(new Color(228, 244, 210));
		box9.setFont(new Font(decodeString(""), Font.BOLD, 12));
		box9.setNextFocusableComponent(clearButton);
		box9.setBounds(new Rectangle(116, 96, 106, 23));
		box9.addMouseListener(new Box9PressForwarder(this));
		box9.addKeyListener(new NumberPickDialog3_box9_keyAdapter(this));
		
		box10.setBackground(new Color(228, 244, 210));
		box10.setFont(new Font(decodeString(""), Font.BOLD, 12));
		box10.setNextFocusableComponent(clearButton);
		box10.setBounds(new Rectangle(116, 122, 106, 23));
		box10.addMouseListener(new Box10PressForwarder(this));
		box10.addKeyListener(new NumberPickDialog3_box10_keyAdapter(this));

		box0.setBackground(new Color(228, 244, 210));
		box0.setFont(new Font(decodeString(""), Font.BOLD, 12));
		box0.setNextFocusableComponent(clearButton);
		box0.setBounds(new Rectangle(26, 18, 90, 23));
		box0.addKeyListener(new NumberPickDialog3_box0_keyAdapter(this));
		box0.addMouseListener(new Box0PressForwarder(this));

		// With the default visible amount of 10, a maximum of 16 lets the value reach 6;
		// onFirstScroll later resets the range from maxValue and minValue.
		firstScroll.setMaximum(16); 
		firstScroll.setUnitIncrement(-1);
		firstScroll.setBounds(new Rectangle(65, 66, 18, 24));
		firstScroll.addAdjustmentListener(new FirstScrollListener(this));

		// secondScroll keeps the default maximum until onSecondScroll first runs.
		secondScroll.setUnitIncrement(-1);
		secondScroll.setBounds(new Rectangle(65, 129, 18, 24));
		secondScroll.addAdjustmentListener(new SecondScrollListener(this));

		firstLabel.setFont(new Font(decodeString(""), Font.BOLD, 12));
		firstLabel.setRequestFocusEnabled(false);
		firstLabel.setText(decodeString(""));
		firstLabel.setBounds(new Rectangle(90, 70, 53, 17));

		secondLabel.setBounds(new Rectangle(90, 133, 53, 17));
		secondLabel.setText(decodeString(""));
		secondLabel.setFont(new Font(decodeString(""), Font.BOLD, 12));
		secondLabel.setRequestFocusEnabled(false);

		firstCaption.setFont(new Font(decodeString(""), Font.BOLD, 12));
		firstCaption.setRequestFocusEnabled(false);
		firstCaption.setHorizontalAlignment(SwingConstants.LEFT);
		firstCaption.setText(decodeString(""));
		firstCaption.setBounds(new Rectangle(28, 47, 64, 16));

		secondCaption.setBounds(new Rectangle(29, 110, 64, 16));
		secondCaption.setText(decodeString(""));
		secondCaption.setFont(new Font(decodeString(""), Font.BOLD, 12));
		secondCaption.setRequestFocusEnabled(false);
		secondCaption.setHorizontalAlignment(SwingConstants.LEFT);

		titleText.setFont(new Font(decodeString(""), Font.BOLD, 14));
		// The middle panel's heading shows the constructor's value argument.
		titleText.setText(messageText);
		titleText.setBounds(new Rectangle(11, 19, 161, 21));

		
		this.addWindowListener(new NumberPickDialog3_this_windowAdapter(this));
		
		leftPanel.add(titleLabel, null);
		leftPanel.add(numberBoard, null);

		infoPanel.add(firstField, null);
		infoPanel.add(firstLabel, null);
		infoPanel.add(titleText, null);
		infoPanel.add(secondCaption, null);
		infoPanel.add(secondField, null);
		infoPanel.add(secondLabel, null);
		infoPanel.add(firstCaption, null);
		infoPanel.add(firstScroll, null);
		infoPanel.add(secondScroll, null);
		
		mainPanel.add(boxPanel, null);
		mainPanel.add(clearButton, null);
		mainPanel.add(okButton, null);
		mainPanel.add(closeButton, null);
		mainPanel.add(analyzeButton, null);
		mainPanel.add(helpButton, null);

		boxPanel.add(box4, null);
		boxPanel.add(box0, null);
		boxPanel.add(box2, null);
		boxPanel.add(box9, null);
		boxPanel.add(box1, null);
		boxPanel.add(box6, null);
		boxPanel.add(box7, null);
		boxPanel.add(box3, null);
		boxPanel.add(box10, null);
		boxPanel.add(box5, null);
		boxPanel.add(box8, null);

		mainPanel.add(infoPanel, null);
		mainPanel.add(leftPanel, null);
		
		this.getContentPane().add(mainPanel, null);
	}

	/**
	 * Closes the dialog.
	 *
	 * @param e the event
	 */
	void closeDialog(ActionEvent e)
	{
		// Disposes the dialog without writing anything; only saveAndClose stores the record.
		dispose();
	}

	/**
	 * Sets the box labels.
	 *
	 */

	private void setBoxLabels(int level) {

		// Levels 5, 7 and 8 shift the labels by one, so box0 carries label 1. Levels 4, 5, 7 and 8
		// hide box10, and any other level leaves every text unset.
		switch (level) {
		case 4:
			box0.setText(boxLabels[0]);
			box1.setText(boxLabels[1]);
			box2.setText(boxLabels[2]);
			box3.setText(boxLabels[3]);
			box4.setText(boxLabels[4]);
			box5.setText(boxLabels[5]);
			box6.setText(boxLabels[6]);
			box7.setText(boxLabels[7]);
			box8.setText(boxLabels[8]);
			box9.setText(boxLabels[9]);
			box10.setVisible(false);
			break;
		case 5:
		case 7:
		case 8:
			box0.setText(boxLabels[1]);
			box1.setText(boxLabels[2]);
			box2.setText(boxLabels[3]);
			box3.setText(boxLabels[4]);
			box4.setText(boxLabels[5]);
			box5.setText(boxLabels[6]);
			box6.setText(boxLabels[7]);
			box7.setText(boxLabels[8]);
			box8.setText(boxLabels[9]);
			box9.setText(boxLabels[10]);
			box10.setVisible(false);
			break;
		case 6:
		case 9:
		case 11:
			box0.setText(boxLabels[0]);
			box1.setText(boxLabels[1]);
			box2.setText(boxLabels[2]);
			box3.setText(boxLabels[3]);
			box4.setText(boxLabels[4]);
			box5.setText(boxLabels[5]);
			box6.setText(boxLabels[6]);
			box7.setText(boxLabels[7]);
			box8.setText(boxLabels[8]);
			box9.setText(boxLabels[9]);
			box10.setText(boxLabels[10]);
			break;
		}

	}
	
	/** The event is a keyboard */
	void handleFirstKey(KeyEvent e) {

		// While the field is empty, Up and Down move only the scroll bar and return at once; the
		// key never reaches the spinner.
		if (firstField.getText().length() == 0 && e.getKeyCode() == KeyEvent.VK_UP) {
			int tempscrollVal2 = firstScroll.getValue();
			firstScroll.setValue(tempscrollVal2 + 1);
			return;
		} else if (firstField.getText().length() == 0 && e.getKeyCode() == KeyEvent.VK_DOWN) {
			int tempscrollVal2 = firstScroll.getValue();
			firstScroll.setValue(tempscrollVal2 - 1);
			return;
		} else {
			// Any other key is applied by the spinner first, so the text read below already
			// includes it.
			firstField.handleKey(e);
		}

		if (firstField.getText().compareTo("") == 0) {
			firstField.setText("");
		}

		// A field left empty after the edit changes neither the other field nor the selection.
		if (firstField.getText().length() == 0) {
			return;
		}

		int number1 = 0;
		if (firstField.getText().length() != 0) {
			// Both texts are parsed and mirrored into their scroll bars; parsing expects digits
			// only, and any other text throws NumberFormatException.
			number1 = new Integer(firstField.getText()).intValue();
			firstScroll.setValue(number1);
		}

		int number2 = 0;
		if (secondField.getText().length() != 0) {
			number2 = new Integer(secondField.getText()).intValue();
			secondScroll.setValue(number2);
		}

		// The second value comes first in the argument list; extra 0 tells setValues that the
		// first field was the one edited.
		setValues(gameLevel, number2, number1, 0);
	}

	/** The event is a keyboard */
	void handleSecondKey(KeyEvent e) {
		// Mirrors handleFirstKey for the upper-bound field; the final call passes extra 1.
		if (secondField.getText().length() == 0 && e.getKeyCode() == KeyEvent.VK_UP) {
			int tempscrollVal2 = secondScroll.getValue();
			secondScroll.setValue(tempscrollVal2 + 1);
			return;
		} else if (secondField.getText().length() == 0 && e.getKeyCode() == KeyEvent.VK_DOWN) {
			int tempscrollVal2 = secondScroll.getValue();
			secondScroll.setValue(tempscrollVal2 - 1);
			return;
		} else {
			secondField.handleKey(e);
		}

		if (secondField.getText().compareTo("") == 0) {
			secondField.setText("");
		}

		if (secondField.getText().length() == 0) {
			return;
		}
		
		int number1 = 0;
		if (firstField.getText().length() != 0) {
			number1 = new Integer(firstField.getText()).intValue();
			firstScroll.setValue(number1);
		}

		int number2 = 0;
		if (secondField.getText().length() != 0) {
			number2 = new Integer(secondField.getText()).intValue();
			secondScroll.setValue(number2);
		}
		// extra 1 marks the second field as the one edited, which decides what setValues drops
		// when the bounds cross.
		setValues(gameLevel, number2, number1, 1);
	}
	
	/**
	 * Prepare game.
	 * 
	 * @param level
	 *            the game level
	 */
	protected void prepareGame(int level) {
		// GameState tables are initialised before countNumbers looks values up in GameState.table.
		refreshData();
		// Every level except 9 and 11 derives its flags from how often each value of one table
		// column occurs among the picks.
		if (level != 9 && level != 11) {
			switch (level) {
			case 4:
				countNumbers(GameState.colTens);
				break;
			case 5:
				countNumbers(GameState.colUnits);
				break;
			case 6:
				countNumbers(GameState.colDigitSum);
				break;
			case 7:
				countNumbers(GameState.colGroup);
				break;
			case 8:
				countNumbers(GameState.colDiagonal);
				break;
			}
			// The thresholds turn the counts into flags; updateFlags explains the rule.
			updateFlags(copyInts(computeThresholds()));
		} else if (level == 9) {
			// Level 9 copies the picks into an array and lets TicketFitChecker derive run lengths
			// from them.
			int[] pickedValues = new int[pickCount()];
			for (int i = 0; i < pickedValues.length; i++)
				pickedValues[i] = pickAt(i);
			TicketFitChecker check = new TicketFitChecker(pickedValues);

			int[] idk = check.runLengths();
			sortedKeys = sortDescending(idk);
			// A longest run above 10 enables every option; otherwise the checker decides from the
			// sorted runs.
			if (sortedKeys[0] > 10) {
				for (int idx = 0; idx < enabledFlags.length; idx++)
					enabledFlags[idx] = true;
			} else {
				enabledFlags = check.coverageFlags(sortedKeys);
			}
		} else if (level == 11) {
			// Level 11 takes its flags straight from TicketCoverage; levels 9 and 11 never touch
			// defaultFlags.
			enabledFlags = new TicketCoverage().coverageFlags();
		}

		// disable flags
		applyEnabled(level);
		
	}

	/**
	 * Refresh data.
	 */
	private void refreshData() {
		// Kept separate so prepareGame always reinitialises the shared tables before counting.
		GameState.initTables();
	}

	/**
	 * Count numbers.
	 * 
	 * @param prop
	 *            the prop
	 * @return the int
	 */
	private int[] countNumbers(int prop) {
		// The array length is the number of values expected for prop: 5 for 4, 10 for 5 and 6, 13
		// for 7, 14 for 8 and 49 for 9. Any other prop keeps the previous counts array.
		switch (prop) {
		case 4:
			counts = new int[5];
			break;
		case 5:
			counts = new int[10];
			break;
		case 6:
			counts = new int[10];
			break;
		case 7:
			counts = new int[13];
			break;
		case 8:
			counts = new int[14]; 
			break;
		case 9:
			counts = new int[49]; 
			break;
		}

		// counts[i] ends up as the number of picks whose column prop equals i. For example, picks
		// whose column values are 0, 0 and 2 give {2,0,1,...}; values at or beyond the array
		// length are not counted.
		for (int i = 0; i < counts.length; i++) {
			for (int j = 0; j < pickCount(); j++) {
				if (GameState.table[pickAt(j)][prop] == i)
					counts[i]++;
			}
		}
		return counts;
	}

	/**
	 * Current time.
	 * 
	 * @return the long
	 */
	private long currentTime() {
		// The session id serves both as startTime and as the BitCounter key.
		return GameState.session.getId();
	}

	/**
	 * Pick count.
	 * 
	 * @return the int
	 */
	private int pickCount() {
		return pickList.count();
	}

	/**
	 * Pick at.
	 * 
	 * @param i
	 *            the i
	 * @return the int
	 */
	private int pickAt(int i) {
		// Each stored number is parsed from its string form, so every entry must print as an
		// integer.
		Object obj = pickList.numbers.elementAt(i);
		return new Integer(obj.toString()).intValue();
	}

	/**
	 * Clears the enabled and default flags.
	 */
	private void clearFlags() {
		// selectedFlags is left alone; only the possibility flags are reset.
		for (int i = 0; i < 11; i++) {
			enabledFlags[i] = false;
			defaultFlags[i] = false;
		}
	}

	/**
	 * Copy ints.
	 * 
	 * @param arr
	 *            the arr
	 * @return the int[]
	 */
	private int[] copyInts(int[] arr) {
		// Returns a new array, so later changes to the copy do not reach the source.
		int[] copy = new int[arr.length];
		for (int i = 0; i < arr.length; i++)
			copy[i] = arr[i];
		return copy;
	}

	/**
	 * Copy bools.
	 * 
	 * @param arr
	 *            the arr
	 * @return the boolean[]
	 */
	private boolean[] copyBools(boolean[] arr) {
		boolean[] copy = new boolean[arr.length];
		for (int i = 0; i < arr.length; i++)
			copy[i] = arr[i];
		return copy;
	}

	/**
	 * Bubble sort in descending order, in place.
	 * 
	 * @param arr
	 *            the arr
	 * @return the int[]
	 */
	private int[] sortDescending(int[] arr) {
		// Bubble sort with arr.length-1 passes over all adjacent pairs, swapping whenever the left
		// one is smaller. It changes and returns the same array; for example {1,3,2} becomes
		// {3,1,2}, then {3,2,1} in the first pass.
		for (int i = 1, j = 0; i < arr.length; i++) {
			for (j = 0; j < arr.length - 1; j++) {
				if (arr[j] < arr[j + 1]) {
					int temp = arr[j];
					arr[j] = arr[j + 1];
					arr[j + 1] = temp;
				}
			}
		}
		return arr;
	}

	/**
	 * Counts the entries that are at least the given value.
	 * 
	 * @param value
	 *            the value
	 * @param arr
	 *            the arr
	 * @return the int
	 */
	private int countAtLeast(int value, int[] arr) {
		// Counts the entries that reach value; an empty array gives 0.
		int count = 0;
		for (int i = 0; i < arr.length; i++)
			if (arr[i] >= value)
				count++;
		return count;
	}

	/**
	 * Index of count.
	 * 
	 * @param val
	 *            the val
	 * @return the int
	 */
	private int indexOfCount(int val) {
		// Returns the last index holding val, or 0 when none matches, so a 0 result can also mean
		// a real match at index 0.
		int idx = 0;
		for (int i = 0; i < counts.length; i++)
			if (counts[i] == val)
				idx = i;
		return idx;
	}

	/**
	 * Compute occurs.
	 * 
	 * @return the int[]
	 */
	private int[] computeThresholds() {
		// occurs[k] is how many entries of counts are at least k, for k from 0 to 6. For example,
		// counts {3,2,1,0,0} give {5,3,2,1,0,0,0}.
		int[] occurs = new int[7];
		for (int i = 0; i <= 6; i++)
			occurs[i] = countAtLeast(i, counts);
		return occurs;
	}

	/**
	 * Sets the selectable flags from the threshold counts.
	 * 
	 * @param occurs
	 *            the occurs
	 */
	private void updateFlags(int[] occurs) {
		// Both arrays are cleared first, so the flags reflect only this call.
		clearFlags();

		// The tests match the eleven ways to write 6 as a sum of parts, in the order 6, 5+1, 4+2,
		// 4+1+1, 3+3, 3+2+1, 3+1+1+1, 2+2+2, 2+2+1+1, 2+1+1+1+1, 1+1+1+1+1+1. An option is enabled
		// when enough counts reach each part size, and the weight table used elsewhere is each
		// option's largest part.
		if (occurs[6] > 0) {
			enabledFlags[0] = true;
			defaultFlags[0] = true;
		}
		if (occurs[5] > 0 && occurs[1] > 1) {
			enabledFlags[1] = true;
			defaultFlags[1] = true;
		}

		if (occurs[4] > 0) {
			if (occurs[2] > 1) {
				enabledFlags[2] = true;
				defaultFlags[2] = true;
			}
			if (occurs[1] > 2) {
				enabledFlags[3] = true;
				defaultFlags[3] = true;
			}
		}

		if (occurs[3] > 0) {
			if (occurs[3] > 1) {
				enabledFlags[4] = true;
				defaultFlags[4] = true;
			}
			// With occurs {5,3,2,1,0,0,0}, only this option (3+2+1) is set: one count of at least
			// 3, two of at least 2, and three of at least 1.
			if (occurs[2] > 1 && occurs[1] > 2) {
				enabledFlags[5] = true;
				defaultFlags[5] = true;
			}
			if (occurs[1] > 3) {
				enabledFlags[6] = true;
				defaultFlags[6] = true;
			}
		}

		if (occurs[2] > 0) {
			if (occurs[2] > 2) {
				enabledFlags[7] = true;
				defaultFlags[7] = true;
			}
			if (occurs[2] > 1 && occurs[1] > 3) {
				enabledFlags[8] = true;
				defaultFlags[8] = true;
			}
			if (occurs[1] > 4) {
				enabledFlags[9] = true;
				defaultFlags[9] = true;
			}
		}

		if (occurs[1] > 5) {
			enabledFlags[10] = true;
			defaultFlags[10] = true;
		}
	}

	/**
	 * Apply enables.
	 * 
	 * @param level
	 *            the level
	 */
	private void applyEnabled(int level) {
		// Uses the same box-to-option mapping as setBoxLabels; at levels 4, 5, 7 and 8 box10 is
		// hidden and keeps its state.
		switch (level) {
		case 4:
			box0.setEnabled(enabledFlags[0]);
			box1.setEnabled(enabledFlags[1]);
			box2.setEnabled(enabledFlags[2]);
			box3.setEnabled(enabledFlags[3]);
			box4.setEnabled(enabledFlags[4]);
			box5.setEnabled(enabledFlags[5]);
			box6.setEnabled(enabledFlags[6]);
			box7.setEnabled(enabledFlags[7]);
			box8.setEnabled(enabledFlags[8]);
			box9.setEnabled(enabledFlags[9]);
			break;
		case 5:
		case 7:
		case 8:
			box0.setEnabled(enabledFlags[1]);
			box1.setEnabled(enabledFlags[2]);
			box2.setEnabled(enabledFlags[3]);
			box3.setEnabled(enabledFlags[4]);
			box4.setEnabled(enabledFlags[5]);
			box5.setEnabled(enabledFlags[6]);
			box6.setEnabled(enabledFlags[7]);
			box7.setEnabled(enabledFlags[8]);
			box8.setEnabled(enabledFlags[9]);
			box9.setEnabled(enabledFlags[10]);
			break;
		case 6:
		case 9:
		case 11:
			box0.setEnabled(enabledFlags[0]);
			box1.setEnabled(enabledFlags[1]);
			box2.setEnabled(enabledFlags[2]);
			box3.setEnabled(enabledFlags[3]);
			box4.setEnabled(enabledFlags[4]);
			box5.setEnabled(enabledFlags[5]);
			box6.setEnabled(enabledFlags[6]);
			box7.setEnabled(enabledFlags[7]);
			box8.setEnabled(enabledFlags[8]);
			box9.setEnabled(enabledFlags[9]);
			box10.setEnabled(enabledFlags[10]);
			break;
		}
	}


	/**
	 * Handle first field adjusted.
	 * 
	 * @param e
	 *            the e
	 */
	void onFirstScroll(AdjustmentEvent e) {
		// An empty field moves the bar to the field's lower limit; setting the value inside its
		// own listener may run this handler again.
		if (firstField.getText().length() == 0) {
			firstScroll.setValue(firstField.lowerLimit);
		}

		int scrollVal1 = firstScroll.getValue();
		int scrollVal2 = secondScroll.getValue();

		// An empty second field counts as no upper bound.
		if (secondField.getText().length() == 0) {
			scrollVal2 = 0;
		}

		// Adding the visible amount of 10 makes maxValue the highest reachable value. For example,
		// maxValue 5 and minValue 3 give a maximum of 15 and reachable values 3 to 5.
		firstScroll.setMaximum(maxValue + 10);
		firstScroll.setMinimum(minValue);

		setValues(gameLevel, scrollVal2, scrollVal1, 0);
	}

	/**
	 * Handle second field adjusted.
	 * 
	 * @param e
	 *            the e
	 */
	void onSecondScroll(AdjustmentEvent e) {
		// An empty upper field starts at the lower field's value, so the range begins as a single
		// weight; when both fields are empty it starts at the lower limit.
		if (secondField.getText().length() == 0) {
			if (firstField.getText().length() == 0) {
				secondScroll.setValue(secondField.lowerLimit);
			} else {
				int val = new Integer(firstField.getText()).intValue();
				secondScroll.setValue(val);
			}
		}

		int scrollVal1 = firstScroll.getValue();
		int scrollVal2 = secondScroll.getValue();

		// An empty first field counts as no lower bound.
		if (firstField.getText().length() == 0) {
			scrollVal1 = 0;
		}

		secondScroll.setMaximum(maxValue + 10);
		secondScroll.setMinimum(minValue);

		setValues(gameLevel, scrollVal2, scrollVal1, 1);
	}

	/**
	 * Contains char.
	 * 
	 * @param key
	 *            the key
	 * @param str
	 *            the str
	 * @return true, if successful
	 */
	private boolean containsChar(char key, String str) {
		// Returns on the first match; an empty str gives false.
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) == key)
				return true;
		}

		return false;
	}

	/**
	 * Copies the enabled flags in the given range into the selection.
	 * 
	 * @param from
	 *            the from
	 * @param to
	 *            the to
	 */
	private void copySelection(int from, int to) {
		// Copies the half-open range [from, to), so only enabled options can become selected;
		// entries outside the range keep their values.
		for (int i = from; i < to; i++)
			selectedFlags[i] = enabledFlags[i];
	}

	/**
	 * Set bar values.
	 * 
	 * @param level
	 *            the level
	 * @param number2
	 *            the number 2
	 * @param number1
	 *            the number 1
	 * @param extra
	 *            the extra
	 */

	private void setValues(int level, int number2, int number1, int extra) {
		// number1 is a lower and number2 an upper bound on option weight, and zero means that side
		// is empty. When both are zero nothing is rebuilt, and the boxes are set from the previous
		// selectedFlags.
		if (number2 == 0 || number1 == 0) {
			// one of them is empty
			if (number1 != 0) {
				// A lone bound below minValue is raised to it and written back, and the other
				// field is emptied.
				if (number1 < minValue)
					number1 = minValue;
				firstField.setText(new Integer(number1).toString());
				secondField.setText("");

				clearSelection();
				// Keeps the enabled options whose weight is at least number1.
				selectUpTo(number1);

			} else if (number2 != 0) {
				if (number2 < minValue)
					number2 = minValue;
				secondField.setText(new Integer(number2).toString());
				firstField.setText("");

				clearSelection();
				// Keeps the enabled options whose weight is at most number2.
				selectFrom(number2);

			}
		} else {
			// number1 should be low, and number2 should be high
			if (number2 < number1) {
				switch (extra) {
				case 0:
					firstField.setText("");
					secondField.setText(new Integer(number2).toString());

					clearSelection();
					selectFrom(number2);

					break;
				case 1:
					// Setting secondScroll can fire its adjustment listener before the text below
					// is cleared.
					secondScroll.setValue(minValue);
					secondField.setText("");
					firstField.setText(new Integer(number1).toString());

					clearSelection();
					selectUpTo(number1);

					break;
				}

			} else {

				// With both bounds valid, the selection is the intersection of the two one-sided
				// selections. For example, 3 and 4 keep options 2 to 6 (weights 4 down to 3),
				// limited to the enabled ones.
				secondField.setText(new Integer(number2).toString());
				firstField.setText(new Integer(number1).toString());
				clearSelection();
				selectUpTo(number1);
				boolean[] temp = copyBools(selectedFlags);
				clearSelection();
				selectFrom(number2);
				andSelection(temp);
			}
		}

		// Copies the selection onto the boxes with the same per-level offset used everywhere else.
		switch (level) {
		case 4:
			box0.setSelected(selectedFlags[0]);
			box1.setSelected(selectedFlags[1]);
			box2.setSelected(selectedFlags[2]);
			box3.setSelected(selectedFlags[3]);
			box4.setSelected(selectedFlags[4]);
			box5.setSelected(selectedFlags[5]);
			box6.setSelected(selectedFlags[6]);
			box7.setSelected(selectedFlags[7]);
			box8.setSelected(selectedFlags[8]);
			box9.setSelected(selectedFlags[9]);
			break;
		case 5:
		case 7:
		case 8:
			box0.setSelected(selectedFlags[1]);
			box1.setSelected(selectedFlags[2]);
			box2.setSelected(selectedFlags[3]);
			box3.setSelected(selectedFlags[4]);
			box4.setSelected(selectedFlags[5]);
			box5.setSelected(selectedFlags[6]);
			box6.setSelected(selectedFlags[7]);
			box7.setSelected(selectedFlags[8]);
			box8.setSelected(selectedFlags[9]);
			box9.setSelected(selectedFlags[10]);
			break;
		case 6:
		case 9:
		case 11:
			box0.setSelected(selectedFlags[0]);
			box1.setSelected(selectedFlags[1]);
			box2.setSelected(selectedFlags[2]);
			box3.setSelected(selectedFlags[3]);
			box4.setSelected(selectedFlags[4]);
			box5.setSelected(selectedFlags[5]);
			box6.setSelected(selectedFlags[6]);
			box7.setSelected(selectedFlags[7]);
			box8.setSelected(selectedFlags[8]);
			box9.setSelected(selectedFlags[9]);
			box10.setSelected(selectedFlags[10]);
			break;
		}
	}

	/**
	 * Leaves enabledFlags and defaultFlags untouched.
	 */
	private void clearSelection() {
		for (int i = 0; i < 11; i++)
			selectedFlags[i] = false;
	}

	/**
	 * Options are ordered by falling weight, so a lower bound keeps a prefix: 2 keeps 0 to 9, 3
	 * keeps 0 to 6, 4 keeps 0 to 3, 5 keeps 0 to 1 and 6 keeps only option 0. Both 0 and 1 keep
	 * all; any other value copies nothing.
	 */
	private void selectUpTo(int n) {
		switch (n) {
		case 0:
		case 1:
			copySelection(0, 11);
			break;
		case 2:
			copySelection(0, 10);
			break;
		case 3:
			copySelection(0, 7);
			break;
		case 4:
			copySelection(0, 4);
			break;
		case 5:
			copySelection(0, 2);
			break;
		case 6:
			copySelection(0, 1);
			break;
		}
	}

	/**
	 * An upper bound keeps a suffix: 1 keeps option 10, 2 keeps 7 to 10, 3 keeps 4 to 10, 4 keeps
	 * 2 to 10, 5 keeps 1 to 10 and 6 keeps all. 0 clears the selection, and larger values copy
	 * nothing.
	 */
	private void selectFrom(int n) {
		switch (n) {
		case 0:
			clearSelection();
			break;
		case 1:
			copySelection(10, 11);
			break;
		case 2:
			copySelection(7, 11);
			break;
		case 3:
			copySelection(4, 11);
			break;
		case 4:
			copySelection(2, 11);
			break;
		case 5:
			copySelection(1, 11);
			break;
		case 6:
			copySelection(0, 11);
			break;
		}
	}

	/**
	 * flags needs at least eleven entries.
	 */
	private void andSelection(boolean[] flags) {
		for (int i = 0; i < 11; i++)
			selectedFlags[i] &= flags[i];
	}

	/**
	 * Accepts the selection and closes the dialog.
	 * 
	 * @param e
	 *            the e
	 */
	void onOk(ActionEvent e) {
		// Stores the current choice before the dialog is disposed.
		saveAndClose();
	}

	
	protected int findRecordValue(int level) {
		// Scans the session entries from index 1 and returns the bitmask of the first entry of
		// type level+2. It returns 0 when there is none, the same value saveSelection uses for no
		// selection.
		for (int i = 1; i < GameState.session.entries.size(); i++) {
			if (GameState.session.typeAt(i) == level + 2) {
				return GameState.session.valueAt(i);
			}
		}
		return 0;
	}

	/**
	 * Builds the bitmask of the selected boxes.
	 * 
	 * @return the int
	 */
	protected int computeBitmask(int level) {
		// Adds the bit of each ticked box's option. For example, at level 5 ticking box0 and box2
		// maps to options 1 and 3, giving 2 + 8 = 10; hidden boxes outside the level's range are
		// never read.
		int condition = 0;
		switch (level) {
		case 4:
			if (box0.isSelected())
				condition += boxBit0;
			if (box1.isSelected())
				condition += boxBit1;
			if (box2.isSelected())
				condition += boxBit2;
			if (box3.isSelected())
				condition += boxBit3;
			if (box4.isSelected())
				condition += boxBit4;
			if (box5.isSelected())
				condition += boxBit5;
			if (box6.isSelected())
				condition += boxBit6;
			if (box7.isSelected())
				condition += boxBit7;
			if (box8.isSelected())
				condition += boxBit8;
			if (box9.isSelected())
				condition += boxBit9;
			break;
		case 5:
		case 7:
		case 8:
			if (box0.isSelected())
				condition += boxBit1;
			if (box1.isSelected())
				condition += boxBit2;
			if (box2.isSelected())
				condition += boxBit3;
			if (box3.isSelected())
				condition += boxBit4;
			if (box4.isSelected())
				condition += boxBit5;
			if (box5.isSelected())
				condition += boxBit6;
			if (box6.isSelected())
				condition += boxBit7;
			if (box7.isSelected())
				condition += boxBit8;
			if (box8.isSelected())
				condition += boxBit9;
			if (box9.isSelected())
				condition += boxBit10;
			break;
		case 6:
		case 9:
		case 11:
			if (box0.isSelected())
				condition += boxBit0;
			if (box1.isSelected())
				condition += boxBit1;
			if (box2.isSelected())
				condition += boxBit2;
			if (box3.isSelected())
				condition += boxBit3;
			if (box4.isSelected())
				condition += boxBit4;
			if (box5.isSelected())
				condition += boxBit5;
			if (box6.isSelected())
				condition += boxBit6;
			if (box7.isSelected())
				condition += boxBit7;
			if (box8.isSelected())
				condition += boxBit8;
			if (box9.isSelected())
				condition += boxBit9;
			if (box10.isSelected())
				condition += boxBit10;
			break;
		}
		return condition;
	}

	/**
	 * Save selection.
	 *
	 * @return true if the stored record changed
	 */
	private boolean saveSelection() {
		// Re-reads the stored record and compares it with the boxes and both fields; when all
		// three match, nothing is written and false is returned.
		savedKey = findRecordValue(gameLevel);
		savedValues = readRecord(gameLevel);

		int[] values = readFields();
		if (savedKey == computeBitmask(gameLevel) && savedValues[0] == values[0] && savedValues[1] == values[1]) {
		} else {
			GameState.config.compressedSize = -1L; // force to re-generate
			GameState.config.size = -1L;
			savedKey = computeBitmask(gameLevel);
			savedValues[0] = values[0];
			savedValues[1] = values[1];

			// An empty selection deletes the record rather than storing a zero mask, even when
			// spinner values are set.
			if (savedKey == 0) {
				GameState.session.removeRecord(gameLevel + 2);
			} else {
				// Stored as type, bitmask, second value, first value, which is the order
				// readRecord reads back.
				GameState.session.putGame(gameLevel + 2, savedKey, savedValues[0], savedValues[1]);
			}

			return true;
		}

		return false;
	}

	/**
	 * Restores the box selection from the stored record.
	 */
	private void restoreSelection() {
		// Applies every matching record, not only the first, and can only tick boxes, never untick
		// them.
		for (int i = 1; i < GameState.session.entries.size(); i++) {
			if (GameState.session.typeAt(i) == gameLevel + 2) {
				applyBitmask(GameState.session.valueAt(i), gameLevel);
			}
		}

	}

	/**
	 * Apply bitmask.
	 * 
	 * @param selectBitmask
	 *            the select bitmask
	 */
	private void applyBitmask(int selectBitmask, int level) {
		// Only enabled boxes are ticked, using the same bit-to-box mapping as computeBitmask; bits
		// outside the level's range are ignored.
		switch (level) {
		case 4:
			if ((selectBitmask & boxBit0) != 0 && box0.isEnabled())
				box0.setSelected(true);
			if ((selectBitmask & boxBit1) != 0 && box1.isEnabled())
				box1.setSelected(true);
			if ((selectBitmask & boxBit2) != 0 && box2.isEnabled())
				box2.setSelected(true);
			if ((selectBitmask & boxBit3) != 0 && box3.isEnabled())
				box3.setSelected(true);
			if ((selectBitmask & boxBit4) != 0 && box4.isEnabled())
				box4.setSelected(true);
			if ((selectBitmask & boxBit5) != 0 && box5.isEnabled())
				box5.setSelected(true);
			if ((selectBitmask & boxBit6) != 0 && box6.isEnabled())
				box6.setSelected(true);
			if ((selectBitmask & boxBit7) != 0 && box7.isEnabled())
				box7.setSelected(true);
			if ((selectBitmask & boxBit8) != 0 && box8.isEnabled())
				box8.setSelected(true);
			if ((selectBitmask & boxBit9) != 0 && box9.isEnabled())
				box9.setSelected(true);
			break;
		case 5:
		case 7:
		case 8:
			if ((selectBitmask & boxBit1) != 0 && box0.isEnabled())
				box0.setSelected(true);
			if ((selectBitmask & boxBit2) != 0 && box1.isEnabled())
				box1.setSelected(true);
			if ((selectBitmask & boxBit3) != 0 && box2.isEnabled())
				box2.setSelected(true);
			if ((selectBitmask & boxBit4) != 0 && box3.isEnabled())
				box3.setSelected(true);
			if ((selectBitmask & boxBit5) != 0 && box4.isEnabled())
				box4.setSelected(true);
			if ((selectBitmask & boxBit6) != 0 && box5.isEnabled())
				box5.setSelected(true);
			if ((selectBitmask & boxBit7) != 0 && box6.isEnabled())
				box6.setSelected(true);
			if ((selectBitmask & boxBit8) != 0 && box7.isEnabled())
				box7.setSelected(true);
			if ((selectBitmask & boxBit9) != 0 && box8.isEnabled())
				box8.setSelected(true);
			if ((selectBitmask & boxBit10) != 0 && box9.isEnabled())
				box9.setSelected(true);
			break;
		case 6:
		case 9:
		case 11:
			if ((selectBitmask & boxBit0) != 0 && box0.isEnabled())
				box0.setSelected(true);
			if ((selectBitmask & boxBit1) != 0 && box1.isEnabled())
				box1.setSelected(true);
			if ((selectBitmask & boxBit2) != 0 && box2.isEnabled())
				box2.setSelected(true);
			if ((selectBitmask & boxBit3) != 0 && box3.isEnabled())
				box3.setSelected(true);
			if ((selectBitmask & boxBit4) != 0 && box4.isEnabled())
				box4.setSelected(true);
			if ((selectBitmask & boxBit5) != 0 && box5.isEnabled())
				box5.setSelected(true);
			if ((selectBitmask & boxBit6) != 0 && box6.isEnabled())
				box6.setSelected(true);
			if ((selectBitmask & boxBit7) != 0 && box7.isEnabled())
				box7.setSelected(true);
			if ((selectBitmask & boxBit8) != 0 && box8.isEnabled())
				box8.setSelected(true);
			if ((selectBitmask & boxBit9) != 0 && box9.isEnabled())
				box9.setSelected(true);
			if ((selectBitmask & boxBit10) != 0 && box10.isEnabled())
				box10.setSelected(true);
			break;
		}

	}

	/**
	 * A manual change to a box empties both fields, because the boxes no longer follow a weight
	 * range; disabled boxes are ignored.
	 */
	private void toggleBox(JCheckBox b) {
		if (b.isEnabled()) {
			firstField.setText("");
			secondField.setText("");
			syncSecondField();
			syncFirstField();
			this.validate();
		}
	}

	/**
	 * Runs the analysis for the current selection.
	 * 
	 * @param e
	 *            the e
	 */
	void onHelp(ActionEvent e) {
		// Runs the same path as the analyze flow: either the result dialog or a filter dialog
		// first.
		this.runAnalysis();
	}

	private void showInfo() {
		// The result dialog is modal, so show blocks until it closes.
		ResultDialog3 dialog2 = new ResultDialog3(this, getTitleText(gameLevel), true, gameLevel);
		dialog2.show();					
	}

	/**
	 * Gets the title text.
	 * 
	 * @param level
	 *            the game level
	 * @return the title text, or null for an unknown level
	 */
	private String getTitleText(int level) {
		// A shared prefix plus a level-specific suffix. Levels 4 and 5 return early with the same
		// result the break path gives; levels without a case give null.
		String restricted = decodeString("");

		switch (level) {
		case 4:
			restricted += decodeString("");
			return restricted;
		case 5:
			restricted += decodeString("");
			return restricted;
		case 6:
			restricted += decodeString("");
			break;
		case 7:
			restricted += decodeString("");
			break;
		case 8:
			restricted += decodeString("");
			break;
		case 9:
			restricted += decodeString("");
			break;
		case 11:
			restricted += decodeString("");
			break;
		default:
			return null;
		}
		return restricted;
	}

	/**
	 * Read Fields
	 * @return integer array {second field, first field}
	 * 
	 */
	private int[] readFields() {
		// The order is {second, first}, matching readRecord; an empty field reads as 0.
		int[] values = new int[2];
		if (secondField.getText().compareTo("") != 0)
			values[0] = new Integer(secondField.getText()).intValue();
		else
			values[0] = 0;

		if (firstField.getText().compareTo("") != 0)
			values[1] = new Integer(firstField.getText()).intValue();
		else
			values[1] = 0;

		return values;
	}

	/**
	 * Reads the stored record values of the level into an integer array.
	 * 
	 * @param level  level
	 * 
	 */
	protected int[] readRecord(int level) {
		// The first record of type level+2 wins; {0, 0} comes back when there is none.
		int[] values = { 0, 0 };

		for (int i = 1; i < GameState.session.entries.size(); i++) {
			if (GameState.session.typeAt(i) == level + 2) {
				values[0] = GameState.session.secondValueAt(i);
				values[1] = GameState.session.firstValueAt(i);
				return values;
			}
		}

		return values;
	}

	/**
	 * Shows a notice and closes the dialog when no draw is loaded.
	 * 
	 * @param e
	 *            the e
	 */
	void onWindowOpened(WindowEvent e) {
		// A zero session id shows a notice and disposes the dialog; focus is still requested after
		// that.
		if (this.startTime == 0) {
			MessageBox.showMessage(this, decodeString(""),
					decodeString(""));
			dispose();
		}
		firstField.requestFocus();
	}

	/**
	 * Compute difference.
	 * 
	 * @param level
	 *            the game level
	 * @return the int[]
	 */
	protected int[] computeDiff(int level) {
		// Recomputing the flags for the given level also enables or disables this dialog's boxes.
		// The method then reports options stored as selected that are no longer possible.
		prepareGame(level);

		int[] diffInts = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		int isDuplicated = 0;
		int bitmask = findRecordValue(level);
		
		if (bitmask != 0) {
			// found record
			boolean[] flags = bitsToBools(bitmask, level);

			// The option range follows the box mapping: 0 to 9 for level 4, 1 to 10 for levels 5,
			// 7 and 8, and 0 to 10 for the rest.
			switch (level) {
			case 4:
				firstIndex = 0;
				lastIndex = 9;
				break;

			case 5:
			case 7:
			case 8:
				firstIndex = 1;
				lastIndex = 10;
				break;

			case 6:
			case 9:
			case 11:
				firstIndex = 0;
				lastIndex = 10;
				break;
			}

			// compile differences
			for (int i = firstIndex; i <= lastIndex; i++) {
				// For example, a stored mask of 10 at level 5 (options 1 and 3) with option 3 now
				// disabled gives diffInts[3] = 1.
				if (flags[i] && !enabledFlags[i]) {
					diffInts[i] = 1;
				}
			}

		}

		// All zero when no record exists or the record's mask is 0.
		return diffInts;
	}

	/**
	 * Re-applies the stored spinner values to freshly computed flags through setValues, which
	 * rewrites the fields and boxes, and returns 1 when the resulting bitmask differs from the
	 * stored one.
	 */
	protected int saveAndCheck(int level) {
		int lastBitmask = findRecordValue(level);
		savedValues = readRecord(level);
		
		// A record whose values are both 0 is not checked and gives 0.
		if (savedValues[1] != 0 || savedValues[0] != 0) {
			// in case a record is found
			prepareGame(level);
			// Passing extra 0 means crossed bounds keep the stored second value.
			setValues(level, savedValues[0], savedValues[1], 0);

			if (computeBitmask(level) != lastBitmask)
				return 1; // at least one difference was detected
		}

		return 0;
	}

	/**
	 * Looks only at the first eleven entries, so arr needs at least that many.
	 */
	private boolean hasAny(int[] arr) {
		int i = 0;
		for (i = 0; i < 11; i++)
			if (arr[i] != 0)
				return true;
		return false;
	}

	/**
	 * The inverse of computeBitmask, producing flags instead of ticked boxes; bits outside the
	 * level's range are ignored, for example bit 0 at level 5.
	 */
	private boolean[] bitsToBools(int bitmask, int level) {
		boolean[] flags = { false, false, false, false, false, false, false, false, false, false, false };
		switch (level) {
		case 4:
			if ((bitmask & boxBit0) != 0)
				flags[0] = true;
			if ((bitmask & boxBit1) != 0)
				flags[1] = true;
			if ((bitmask & boxBit2) != 0)
				flags[2] = true;
			if ((bitmask & boxBit3) != 0)
				flags[3] = true;
			if ((bitmask & boxBit4) != 0)
				flags[4] = true;
			if ((bitmask & boxBit5) != 0)
				flags[5] = true;
			if ((bitmask & boxBit6) != 0)
				flags[6] = true;
			if ((bitmask & boxBit7) != 0)
				flags[7] = true;
			if ((bitmask & boxBit8) != 0)
				flags[8] = true;
			if ((bitmask & boxBit9) != 0)
				flags[9] = true;
			break;
		case 5:
		case 7:
		case 8:
			if ((bitmask & boxBit1) != 0)
				flags[1] = true;
			if ((bitmask & boxBit2) != 0)
				flags[2] = true;
			if ((bitmask & boxBit3) != 0)
				flags[3] = true;
			if ((bitmask & boxBit4) != 0)
				flags[4] = true;
			if ((bitmask & boxBit5) != 0)
				flags[5] = true;
			if ((bitmask & boxBit6) != 0)
				flags[6] = true;
			if ((bitmask & boxBit7) != 0)
				flags[7] = true;
			if ((bitmask & boxBit8) != 0)
				flags[8] = true;
			if ((bitmask & boxBit9) != 0)
				flags[9] = true;
			if ((bitmask & boxBit10) != 0)
				flags[10] = true;
			break;
		case 6:
		case 9:
		case 11:
			if ((bitmask & boxBit0) != 0)
				flags[0] = true;
			if ((bitmask & boxBit1) != 0)
				flags[1] = true;
			if ((bitmask & boxBit2) != 0)
				flags[2] = true;
			if ((bitmask & boxBit3) != 0)
				flags[3] = true;
			if ((bitmask & boxBit4) != 0)
				flags[4] = true;
			if ((bitmask & boxBit5) != 0)
				flags[5] = true;
			if ((bitmask & boxBit6) != 0)
				flags[6] = true;
			if ((bitmask & boxBit7) != 0)
				flags[7] = true;
			if ((bitmask & boxBit8) != 0)
				flags[8] = true;
			if ((bitmask & boxBit9) != 0)
				flags[9] = true;
			if ((bitmask & boxBit10) != 0)
				flags[10] = true;
			break;
		}
		return flags;
	}

	/**
	 * Subtracts weights[i] from maxweight for every option marked 1 in values over the level's
	 * range; levels 0 to 3 use options 0 to 6, and both arrays need entries up to end.
	 */
	private int remainingValue(int[] values, int level, int maxweight) {
		int start = 0;
		int end = 0;
		switch (level) {
		case 0:
		case 1:
		case 2:
		case 3:
			start = 0;
			end = 6;
			break;
		case 4:
			start = 0;
			end = 9;
			break;

		case 5:
		case 7:
		case 8:
			start = 1;
			end = 10;
			break;

		case 6:
		case 9:
		case 11:
			start = 0;
			end = 10;
			break;
		}
		for (int i = start; i <= end; i++) {
			if (values[i] == 1) {
				maxweight -= weights[i];
			}
		}

		return maxweight;
	}

	/**
	 * Each weight is the largest part of its option, so the last enabled option has the smallest.
	 * For example, options 2 and 5 enabled give 3; it returns 1 when none is enabled.
	 */
	private int findLowest() {
		int[] weight = { 6, 5, 4, 4, 3, 3, 3, 2, 2, 2, 1 };
		int index = 0;
		int result = 1;
		for (index = enabledFlags.length - 1; index >= 0; index--) {
			if (enabledFlags[index]) {
				return weight[index];
			}
		}

		return result;

	}

	/**
	 * Takes a box index and returns an option index; levels 5, 7 and 8 first add one for the box
	 * offset. For example, at level 5, i = 2 (option 3) with option 5 as the next enabled one
	 * returns 5, which boxAt turns into box4; with no later option it returns the shifted index
	 * itself.
	 */
	private int nextEnabled(int i) {
		int original = i;
		switch (gameLevel) {
		case 5:
		case 7:
		case 8:
			i++;
			break;
		}

		for (int j = i + 1; j < enabledFlags.length; j++) {
			if (enabledFlags[j]) {
				return j;
			}
		}

		return i;
	}

	/**
	 * The same shift, searching downward; with no earlier enabled option it returns the shifted
	 * index itself.
	 */
	private int prevEnabled(int i) {
		switch (gameLevel) {
		case 5:
		case 7:
		case 8:
			i++;
			break;
		}

		for (int j = i - 1; j >= 0; j--) {
			if (enabledFlags[j]) {
				return j;
			}
		}
		return i;
	}

	/**
	 * Turns an option index back into a box, subtracting one at levels 5, 7 and 8; an index with
	 * no box after the shift returns input.
	 */
	private JCheckBox boxAt(int i, JCheckBox input) {
		// output box
		JCheckBox output = input;

		switch (gameLevel) {
		case 5:
		case 7:
		case 8:
			i--;
			break;
		}

		switch (i) {
		case 0:
			output = box0;
			break;
		case 1:
			output = box1;
			break;
		case 2:
			output = box2;
			break;
		case 3:
			output = box3;
			break;
		case 4:
			output = box4;
			break;
		case 5:
			output = box5;
			break;
		case 6:
			output = box6;
			break;
		case 7:
			output = box7;
			break;
		case 8:
			output = box8;
			break;
		case 9:
			output = box9;
			break;
		case 10:
			output = box10;
			break;
		}

		return output;
	}

	/**
	 * Up and Down move focus. Enter flips the box here and keeps focus on it. Space only runs
	 * toggleBox, leaving the flip to the check box's own key binding.
	 */
	private void navigateBox(JCheckBox currentBox, JCheckBox upper, JCheckBox lower, KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_UP) {
			upper.requestFocus();
		} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
			lower.requestFocus();
		} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			currentBox.setSelected(!currentBox.isSelected());
			toggleBox(currentBox);
			currentBox.requestFocus();
		}
		else if (e.getKeyCode() == KeyEvent.VK_SPACE) {
			toggleBox(currentBox);
		}
	}

	/**
	 * box0 is the top box, so Up keeps focus on it.
	 */
	void onKeyBox0(KeyEvent e) {
		if (box1.isEnabled()) {
			navigateBox(box0, box0, box1, e);
		} else {
			int next = nextEnabled(0);
			navigateBox(box0, box0, boxAt(next, box0), e);
		}

	}

	void onKeyBox1(KeyEvent e) {

		// When both neighbours are enabled they are used directly; otherwise the nearest enabled
		// options in each direction are looked up.
		if (box0.isEnabled() && box2.isEnabled()) {
			navigateBox(box1, box0, box2, e);
		} else {
			int prev = prevEnabled(1);
			int next = nextEnabled(1);
			navigateBox(box1, boxAt(prev, box1), boxAt(next, box1), e);
		}
	}

	void onKeyBox2(KeyEvent e) {

		if (box1.isEnabled() && box3.isEnabled()) {
			navigateBox(box2, box1, box3, e);
		} else {
			int prev = prevEnabled(2);
			int next = nextEnabled(2);
			navigateBox(box2, boxAt(prev, box2), boxAt(next, box2), e);
		}
	}

	void onKeyBox3(KeyEvent e) {

		if (box2.isEnabled() && box4.isEnabled()) {
			navigateBox(box3, box2, box4, e);
		} else {
			int prev = prevEnabled(3);
			int next = nextEnabled(3);
			navigateBox(box3, boxAt(prev, box3), boxAt(next, box3), e);
		}
	}

	void onKeyBox4(KeyEvent e) {

		if (box3.isEnabled() && box5.isEnabled()) {
			navigateBox(box4, box3, box5, e);
		} else {
			int prev = prevEnabled(4);
			int next = nextEnabled(4);
			navigateBox(box4, boxAt(prev, box4), boxAt(next, box4), e);
		}
	}

	void onKeyBox5(KeyEvent e) {

		if (box4.isEnabled() && box6.isEnabled()) {
			navigateBox(box5, box4, box6, e);
		} else {
			int prev = prevEnabled(5);
			int next = nextEnabled(5);
			navigateBox(box5, boxAt(prev, box5), boxAt(next, box5), e);
		}
	}

	void onKeyBox6(KeyEvent e) {

		if (box5.isEnabled() && box7.isEnabled()) {
			navigateBox(box6, box5, box7, e);
		} else {
			int prev = prevEnabled(6);
			int next = nextEnabled(6);
			navigateBox(box6, boxAt(prev, box6), boxAt(next, box6), e);
		}
	}

	void onKeyBox7(KeyEvent e) {

		if (box6.isEnabled() && box8.isEnabled()) {
			navigateBox(box7, box6, box8, e);
		} else {
			int prev = prevEnabled(7);
			int next = nextEnabled(7);
			navigateBox(box7, boxAt(prev, box7), boxAt(next, box7), e);
		}
	}

	void onKeyBox8(KeyEvent e) {

		if (box7.isEnabled() && box9.isEnabled()) {
			navigateBox(box8, box7, box9, e);
		} else {
			int prev = prevEnabled(8);
			int next = nextEnabled(8);
			navigateBox(box8, boxAt(prev, box8), boxAt(next, box8), e);
		}
	}

	void onKeyBox9(KeyEvent e) {

		// With box10 hidden (levels 4, 5, 7 and 8), box9 is the last box and Down keeps focus on
		// it.
		if (box10.isVisible()) {
			if (box8.isEnabled() && box10.isEnabled()) {
				navigateBox(box9, box8, box10, e);
			} else {
				int prev = prevEnabled(9);
				int next = nextEnabled(9);
				navigateBox(box9, boxAt(prev, box9), boxAt(next, box9), e);
			}
		} else {

			if (box8.isEnabled()) {
				navigateBox(box9, box8, box9, e);
			} else {
				int prev = prevEnabled(9);
				navigateBox(box9, boxAt(prev, box9), box9, e);
			}
		}

	}

	void onKeyBox10(KeyEvent e) {

		// box10 is always last, so Down keeps focus on it.
		if (box9.isEnabled()) {
			navigateBox(box10, box9, box10, e);
		} else {
			int prev = prevEnabled(10);
			navigateBox(box10, boxAt(prev, box10), box10, e);
		}
	}

	void onShowTopic(ActionEvent e) {
		// Opens the help page named by the level's title.
		GameState.openPage(getDialogTitle());
	}

	private void syncSecondField() {
		int number = 0;

		// Mirrors the field into its scroll bar; empty text leaves the bar where it is.
		if (secondField.getText().compareTo("") == 0) {
			return;
		}

		number = new Integer(secondField.getText()).intValue();
		secondScroll.setValue(number);
	}

	private void syncFirstField() {
		int number = 0;

		// Same as syncSecondField, for the lower-bound field.
		if (firstField.getText().compareTo("") == 0) {
			return;
		}

		number = new Integer(firstField.getText()).intValue();
		firstScroll.setValue(number);

	}

	/**
	 * Clears the selection after confirmation.
	 * 
	 */
	void onClear(ActionEvent e) {
		// Goes through resetSelection, which may ask for confirmation.
		resetSelection();
	}

	/**
	 * Clears the fields and all boxes when something is selected and the user confirms.
	 */
	private void resetSelection() {
		boolean shouldNotReset;

		// Asks only when at least one box is ticked; with nothing ticked, nothing is cleared.
		if (computeBitmask(gameLevel) != 0) {
			shouldNotReset = confirmSecond();
		} else {
			shouldNotReset = false;
		}

		// When confirmSecond returns true, both fields are emptied and every box unticked; the
		// session record changes only on a later save.
		if (shouldNotReset) {
			secondField.setText("");
			firstField.setText("");
			readFields();
			box0.setSelected(false);
			box1.setSelected(false);
			box2.setSelected(false);
			box3.setSelected(false);
			box4.setSelected(false);
			box5.setSelected(false);
			box6.setSelected(false);
			box7.setSelected(false);
			box8.setSelected(false);
			box9.setSelected(false);
			box10.setSelected(false);
		}

	}

	private boolean confirmFirst() {
		boolean shouldSave = false;

		int result = MessageBox.confirm(this,
				decodeString(""),
				decodeString(""));

		// Only the answer equal to GameState.indexOne counts as yes; any other result gives false.
		if (result == GameState.indexOne) {
			shouldSave = true;
		}

		return shouldSave;
	}

	private boolean confirmSecond() {
		boolean shouldChange = false;

		int n2 = MessageBox.confirm(this, decodeString(""),
				decodeString(""));
		// Same confirmation rule as confirmFirst, with its own message.
		if (n2 == GameState.indexOne) {
			shouldChange = true;
		}

		return shouldChange;
	}

	private void saveAndClose() 
	{
		// saveSelection reads savedValues again from the record before comparing; the dialog is
		// disposed whether or not anything changed.
		savedValues = readFields();
		saveSelection();
		this.dispose();
	}

	/**
	 * Analyze pressed.
	 */
	void runAnalysis() {
		
		// When all six GameState counters are nonzero, the result dialog opens directly; otherwise
		// the user is asked first and a filter dialog runs modally.
		if (GameState.score != 0 && GameState.spare != 0 && GameState.hitCount != 0
				&& GameState.bonusCount != 0 && GameState.selectedCount != 0 && GameState.matchCount != 0) {
			showInfo();
		} else {

			if (this.confirmFirst())
			 {
				DrawFilterDialog dialog = new DrawFilterDialog(this, decodeString(""), true);
				dialog.show();

				// After the modal filter dialog closes, results are shown only when it reports no
				// resultReady and a score exists.
				if (!dialog.resultReady && GameState.score != 0) {
					showInfo();
				}
			} 
		}
	}

	
	private String getDialogTitle() {
		// Levels without a case give an empty string.
		switch (gameLevel) {
		case 4:
			return decodeString("");
		case 5:
			return decodeString("");
		case 6:
			return decodeString("");
		case 7:
			return decodeString("");
		case 8:
			return decodeString("");
		case 9:
			return decodeString("");
		case 11:
			return decodeString("");
		}
		return "";
	}

	void onMouseBox0(MouseEvent e) {
		// Mouse handlers only run toggleBox; the tick itself comes from the check box's own click
		// handling.
		toggleBox(box0);
	}

	void onMouseBox1(MouseEvent e) {
		toggleBox(box1);
	}

	void onMouseBox2(MouseEvent e) {
		toggleBox(box2);

	}

	void onMouseBox3(MouseEvent e) {
		toggleBox(box3);

	}

	void onMouseBox4(MouseEvent e) {
		toggleBox(box4);

	}

	void onMouseBox5(MouseEvent e) {
		toggleBox(box5);

	}

	void onMouseBox6(MouseEvent e) {
		toggleBox(box6);

	}

	void onMouseBox7(MouseEvent e) {
		toggleBox(box7);

	}

	void onMouseBox8(MouseEvent e) {
		toggleBox(box8);

	}

	void onMouseBox9(MouseEvent e) {
		toggleBox(box9);

	}

	void onMouseBox10(MouseEvent e) {
		toggleBox(box10);

	}

	/**
	 * Scans enabledFlags from the front and returns the weight of the first enabled option, the
	 * largest available. For example, options 2 and 5 enabled give 4; it returns 0 when none is
	 * enabled.
	 */
	private int findFirstSelected() {
		int[] weight = { 6, 5, 4, 4, 3, 3, 3, 2, 2, 2, 1 };
		int value = 0;
		int index = 0;
		for (index = 0; index < enabledFlags.length; index++) {
			if (enabledFlags[index]) {
				return weight[index];
			}
		}

		return value;

	}

	/**
	 * XORs each character with a key chosen by its position modulo 5; XOR is its own inverse, so
	 * applying the method twice returns the input, and the result keeps the input's length.
	 */
	private static String decodeString(String s) {

		char[] c = s.toCharArray();
		int j = c.length;
		for (int i = 0; i < j; i++) {
			char mask = ' ';
			switch (i % 5) {
			case 0:
				mask = 'p';
				break;
			case 1:
				mask = '\016';
				break;
			case 2:
				mask = '\004';
				break;
			case 3:
				mask = 'v';
				break;
			default:
				mask = '0';
				break;
			}
			c[i] ^= mask;
		}
		return new String(c);
	}
}
