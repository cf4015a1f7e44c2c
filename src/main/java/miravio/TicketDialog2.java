/*
 * Runs a Swing dialog that edits up to 99 long masks in numbers together with a 7-by-2 table of
 * integer picks, where -1 marks an empty pick field. initState loads both from GameState.session,
 * keeps a snapshot copy of the masks, builds an absolute-position layout and shows the first mask
 * on firstBoard. The index field and its up and down buttons step through the masks through
 * navigate, placeEntry and selectIndex. These write the board's marked bits back into numbers and
 * refuse a mask already held at another slot. Many focus and key handlers call commitCurrent and
 * then updateEnabling, and submitTicket checks everything before saveTicket writes it back to the
 * session.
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
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import app.entry.FareCalculator;
import model.TicketModel;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NumberField;
import ui.NumberSpinner;
import ui.StyledButton;

/**
 * Of the MouseListener and KeyListener methods, only keyPressed and keyReleased have bodies; they
 * serve firstBoard's table. actionPerformed serves indexField's up and down buttons.
 */
public class TicketDialog2 extends JDialog implements MouseListener,
KeyListener, ActionListener {
  /**
   * Root panel, sized 728 by 491 in buildLayout; with a null layout, every child it holds needs
   * explicit bounds.
   */
  private JPanel panel = new JPanel();
  private Border border;
  /**
   * Titled borders for rightPanel and leftPanel; buildLayout attaches them.
   */
  private TitledBorder rightBorder = new GroupTitleBorder(decryptString(""));
  private TitledBorder leftBorder = new GroupTitleBorder(decryptString(""));
  /**
   * Icon buttons built from GameState.loadIcon; buildLayout gives each one its bounds and its
   * action and focus listeners.
   */
  private JButton closeButton = new StyledButton(GameState.loadIcon(decryptString("")));
  private JButton saveButton = new StyledButton(GameState.loadIcon(decryptString("")));
  private JButton clearAllButton = new StyledButton(GameState.loadIcon(decryptString("")));
  private JButton submitButton = new StyledButton(GameState.loadIcon(decryptString("")));
  private JButton deleteButton = new StyledButton(GameState.loadIcon(decryptString("")));
  private JButton nextButton = new StyledButton(GameState.loadIcon(decryptString("")));
  private JButton searchButton = new StyledButton(GameState.loadIcon(decryptString("")));
  private JButton applyButton = new StyledButton(GameState.loadIcon(decryptString("")));
  /**
   * rightMarkN sits at x 208, beside column-1 spinner pickN1; leftMarkN sits at x 130, beside
   * column-0 spinner pickN0, on the same row y.
   */
  private JLabel rightMark0 = new JLabel();
  private JLabel rightMark1 = new JLabel();
  private JLabel rightMark3 = new JLabel();
  private JLabel rightMark4 = new JLabel();
  private JLabel rightMark5 = new JLabel();
  private JLabel rightMark6 = new JLabel();
  private JLabel rightMark2 = new JLabel();
  /**
   * rowLabelN labels pick row N at x 17; the row order follows y, from 83 for row 0 down to 262
   * for row 6.
   */
  private JLabel rowLabel3 = new JLabel();
  private JLabel leftMark2 = new JLabel();
  private JLabel leftMark6 = new JLabel();
  private JLabel rowLabel1 = new JLabel();
  private JLabel rowLabel6 = new JLabel();
  private JLabel rowLabel4 = new JLabel();
  private JLabel leftMark5 = new JLabel();
  private JLabel leftMark4 = new JLabel();
  private JLabel leftMark3 = new JLabel();
  private JLabel leftMark1 = new JLabel();
  private JLabel leftMark0 = new JLabel();
  /**
   * Headers above the two spinner columns: columnLabel0 at x 88 over the pickN0 fields,
   * columnLabel1 at x 165 over the pickN1 fields.
   */
  private JLabel columnLabel1 = new JLabel();
  private JLabel columnLabel0 = new JLabel();
  /**
   * rightPanel (x 443) holds the fourteen pick spinners with their labels; leftPanel (x 157) holds
   * firstBoard, the index controls and four buttons.
   */
  private JPanel rightPanel = new JPanel();
  private JLabel headerLabel = new JLabel();
  private JPanel leftPanel = new JPanel();
  private JLabel rowLabel2 = new JLabel();
  private JLabel rowLabel0 = new JLabel();
  private JLabel rowLabel5 = new JLabel();
  private JLabel captionLabel = new JLabel();
  /**
   * Upper bound handed to every pick spinner, and the length of numbers.
   */
  private int slotCount = 99;
  /**
   * One mask per entry. removeAt keeps the filled entries packed at the front and shifts zeros to
   * the end. countFilled counts nonzero slots, and several loops use that count as an end index,
   * which only matches the entries while no zero sits between two filled slots.
   */
  protected long []  numbers = new long[slotCount];

  /**
   * pickRC is row R, column C of picks. Column 0 is the lower and column 1 the upper value of a
   * pair, since checkOrder clears one of them when lower exceeds upper.
   */
  private NumberSpinner pick00 = new NumberSpinner(
      2, 1, slotCount, 0);
  private NumberSpinner pick01 = new NumberSpinner(
      2, 1, slotCount, 0);
  private NumberSpinner pick10 = new NumberSpinner(
      2, 1, slotCount, 0);
  private NumberSpinner pick11 = new NumberSpinner(
      2, 1, slotCount, 0);
  private NumberSpinner pick20 = new NumberSpinner(
      2, 1, slotCount, 0);
  private NumberSpinner pick21 = new NumberSpinner(
      2, 1, slotCount, 0);
  private NumberSpinner pick30 = new NumberSpinner(
      2, 1, slotCount, 0);
  private NumberSpinner pick31 = new NumberSpinner(
      2, 1, slotCount, 0);
  private NumberSpinner pick41 = new NumberSpinner(
      2, 1, slotCount, 0);
  private NumberSpinner pick40 = new NumberSpinner(
      2, 1, slotCount, 0);
  private NumberSpinner pick50 = new NumberSpinner(
      2, 1, slotCount, 0);
  private NumberSpinner pick51 = new NumberSpinner(
      2, 1, slotCount, 0);
  private NumberSpinner pick60 = new NumberSpinner(
      2, 1, slotCount, 0);
  private NumberSpinner pick61 = new NumberSpinner(
      2, 1, slotCount, 0);

  /**
   * Entry spinner with its own range; on Enter, onInputKey marks its text on firstBoard and
   * empties it.
   */
  private NumberSpinner inputField = new NumberSpinner(
      2, 1, 49, 1);


  /**
   * The board being edited. Its marked bits are the mask for the slot shown in indexField, and
   * commitCurrent and placeEntry copy them into numbers.
   */
  private BoardPanel firstBoard;
  private TicketModel model;
  /**
   * Supplies economyClass, which is passed to model and to both BoardPanel instances.
   */
  private FareCalculator drawInfo = new FareCalculator();
  /**
   * Session id from readSeed. onWindowOpened closes the dialog when it is zero, and checkSubmit
   * uses it as the mask that pruneBits ANDs each entry with.
   */
  private long seed;
  /**
   * Built from seed in initState; the counting helpers create their own BitCounter for each mask.
   */
  private BitCounter bitCounter = null;
  /**
   * Entry count shown in countField. It is reassigned from countFilled in most places, but
   * onIndexKey raises it to at least 1 and commitAndMove counts it up by hand.
   */
  protected int filledCount = 0;
  /**
   * Seven rows of two picks; -1 means the field is empty, and readFields and fillFields convert
   * between this table and the spinners.
   */
  protected int [][] picks = new int[7][2];
  private JLabel indexLabel = new JLabel();
  /**
   * Disabled and not focusable, so only code sets it. onIndexKey reads it as the highest index
   * allowed, and commitAndMove parses it back into filledCount.
   */
  private JTextField countField = new JTextField();
  private JLabel ofLabel = new JLabel();
  private JLabel hintLabel = new JLabel();
  /**
   * Built like firstBoard but with the session id moved to the other constructor argument; it is
   * added to panel, with no listeners attached.
   */
  private BoardPanel secondBoard;
  private String title = decryptString("");
  /**
   * Holds the 1-based slot number. actionPerformed compares event sources against its upButton and
   * downButton, and its textField carries the key listener that drives onIndexKey.
   */
  private NumberField indexField = new NumberField(0, 100, this,
      GameState.loadIcon(decryptString("")),
      GameState.loadIcon(decryptString("")));
  /**
   * Copy of numbers taken by saveSnapshot. hasChanged compares against it, so updateEnabling
   * redoes its pruning only after the masks have moved on.
   */
  private long []  snapshot = new long[99];
  JLabel titleLabel = new JLabel();

  /**
   * Both owner constructors leave all setup to initState; setTitle later uses the title field.
   */
  public TicketDialog2(Frame frame, String title, boolean modal) {
    super(frame, modal);
    initState();

  }

  public TicketDialog2(JDialog d, String title, boolean modal) {
    super(d, modal);
    initState();

  }

  /**
   * No owner and non-modal, built through the Frame constructor.
   */
  public TicketDialog2() {
    this((Frame) null, "", false);
  }

  /**
   * Places every component by absolute bounds, because panel and the content pane both use a null
   * layout. Each listener object receives this dialog so it can reach the handler methods below.
   * firstBoard is created here, so calls on it only work once this has run.
   */
  void buildLayout() throws Exception {
    // Green two-pixel line; the same colour is used again below for indexField's outer and inner
    // borders.
    border = BorderFactory.createLineBorder(new Color(0, 146, 64), 2);
    inputField.setFont(new Font(decryptString(""), 1, 12));
    inputField.setHorizontalAlignment(SwingConstants.CENTER);
    inputField.setBounds(new Rectangle(185, 108, 34, 20));
    // Gaining focus here commits the board (inputField_focusGained); keys go to onInputKey.
    inputField.addFocusListener(new TicketDialog2_inputField_focusAdapter(this));
    inputField.addKeyListener(new TicketDialog2_inputField_keyAdapter(this));
    hintLabel.setFont(new Font(decryptString(""), 1, 12));
    hintLabel.setRequestFocusEnabled(false);
    hintLabel.setText(decryptString(""));
    hintLabel.setBounds(new Rectangle(150, 83, 104, 24));
    // Under a null layout a child keeps the size it is given; a component added without setBounds
    // keeps zero size and does not show.
    panel.setLayout(null);
    getContentPane().setLayout(null);
    panel.setBackground(new Color(171, 203, 171));
    panel.setFont(new Font(decryptString(""), 1, 12));
    panel.setBounds(new Rectangle(0, 0, 728, 491));
    getContentPane().setBackground(Color.lightGray);
    setFont(new Font(decryptString(""), 1, 12));
    // Window events go through DialogWindowListener; onWindowOpened is the handler here for the
    // open event.
    addWindowListener(new DialogWindowListener(this));
    // Leaving this button commits the board (closeButton_focusLost); clicking it disposes without
    // saving.
    closeButton.setBounds(new Rectangle(160, 209, 85, 29));
    closeButton.addFocusListener(new TicketDialog2_closeButton_focusAdapter(this));
    closeButton.addActionListener(new CloseButtonListener(this));
    searchButton.setBounds(new Rectangle(171, 140, 62, 19));
    searchButton.addFocusListener(new TicketDialog2_searchButton_focusAdapter(this));
    searchButton.addActionListener(new SearchButtonListener(this));
    pick61.setFont(new Font(decryptString(""), 1, 12));
    pick61.setHorizontalAlignment(SwingConstants.CENTER);
    pick61.setBounds(new Rectangle(165, 262, 36, 23));
    // Each pick spinner gets four listeners: a mouse one that may commit the first mask, a
    // focus-gained one that commits and re-enables, a focus-lost one that validates, and a key one
    // that sets the spinner's maximum.
    pick61.addMouseListener(new TicketDialog2_pick61_mouseAdapter(this));
    pick61.addFocusListener(new TicketDialog2_pick61_focusGainedAdapter(this));
    pick61.addFocusListener(new TicketDialog2_pick61_focusLostAdapter(this));
    pick61.addKeyListener(new TicketDialog2_pick61_keyAdapter(this));
    rightMark0.setBounds(new Rectangle(208, 84, 22, 22));
    rightMark0.setText(decryptString(""));
    rightMark0.setFont(new Font(decryptString(""), 1, 12));
    rightMark1.setFont(new Font(decryptString(""), 1, 12));
    rightMark1.setText(decryptString(""));
    rightMark1.setBounds(new Rectangle(208, 113, 22, 22));
    rightMark3.setFont(new Font(decryptString(""), 1, 12));
    rightMark3.setText(decryptString(""));
    rightMark3.setBounds(new Rectangle(208, 173, 22, 22));
    rightMark4.setFont(new Font(decryptString(""), 1, 12));
    rightMark4.setText(decryptString(""));
    rightMark4.setBounds(new Rectangle(208, 202, 22, 22));
    rightMark5.setFont(new Font(decryptString(""), 1, 12));
    rightMark5.setText(decryptString(""));
    rightMark5.setBounds(new Rectangle(208, 232, 22, 22));
    pick21.setFont(new Font(decryptString(""), 1, 12));
    pick21.setHorizontalAlignment(SwingConstants.CENTER);
    pick21.setBounds(new Rectangle(165, 143, 36, 23));
    pick21.addMouseListener(new TicketDialog2_pick21_mouseAdapter(this));
    pick21.addKeyListener(new TicketDialog2_pick21_keyAdapter(this));
    pick21.addFocusListener(new TicketDialog2_pick21_focusGainedAdapter(this));
    pick21.addFocusListener(new TicketDialog2_pick21_focusLostAdapter(this));
    rightMark6.setFont(new Font(decryptString(""), 1, 12));
    rightMark6.setText(decryptString(""));
    rightMark6.setBounds(new Rectangle(208, 262, 22, 22));
    rightMark2.setFont(new Font(decryptString(""), 1, 12));
    rightMark2.setText(decryptString(""));
    rightMark2.setBounds(new Rectangle(208, 143, 22, 22));
    rowLabel3.setFont(new Font(decryptString(""), 1, 12));
    rowLabel3.setText(decryptString(""));
    rowLabel3.setBounds(new Rectangle(17, 173, 59, 23));
    pick30.setBounds(new Rectangle(88, 173, 36, 23));
    pick30.addMouseListener(new TicketDialog2_pick30_mouseAdapter(this));
    pick30.addKeyListener(new TicketDialog2_pick30_keyAdapter(this));
    pick30.addFocusListener(new TicketDialog2_pick30_focusLostAdapter(this));
    pick30.addFocusListener(new TicketDialog2_pick30_focusGainedAdapter(this));
    pick30.setFont(new Font(decryptString(""), 1, 12));
    pick30.setHorizontalAlignment(SwingConstants.CENTER);
    saveButton.setBounds(new Rectangle(160, 248, 85, 29));
    saveButton.addFocusListener(new TicketDialog2_saveButton_focusAdapter(this));
    saveButton.addActionListener(new SaveButtonListener(this));
    leftMark2.setBounds(new Rectangle(130, 143, 22, 22));
    leftMark2.setText(decryptString(""));
    leftMark2.setFont(new Font(decryptString(""), 1, 12));
    leftMark6.setBounds(new Rectangle(130, 262, 22, 22));
    leftMark6.setText(decryptString(""));
    leftMark6.setFont(new Font(decryptString(""), 1, 12));
    rowLabel1.setBounds(new Rectangle(17, 113, 59, 23));
    rowLabel1.setText(decryptString(""));
    rowLabel1.setFont(new Font(decryptString(""), 1, 12));
    pick51.setFont(new Font(decryptString(""), 1, 12));
    pick51.setHorizontalAlignment(SwingConstants.CENTER);
    pick51.setBounds(new Rectangle(165, 232, 36, 23));
    pick51.addMouseListener(new TicketDialog2_pick51_mouseAdapter(this));
    pick51.addFocusListener(new TicketDialog2_pick51_focusAdapter(this));
    pick51.addFocusListener(new FocusLostHandler(this));
    pick51.addKeyListener(new TicketDialog2_pick51_keyAdapter(this));
    pick10.setBounds(new Rectangle(88, 113, 36, 23));
    pick10.addMouseListener(new TicketDialog2_pick10_mouseAdapter(this));
    pick10.addKeyListener(new TicketDialog2_pick10_keyAdapter(this));
    pick10.addFocusListener(new TicketDialog2_pick10_focusLostAdapter(this));
    pick10.addFocusListener(new TicketDialog2_pick10_focusGainedAdapter(this));
    pick10.setFont(new Font(decryptString(""), 1, 12));
    pick10.setHorizontalAlignment(SwingConstants.CENTER);
    pick60.setBounds(new Rectangle(88, 262, 36, 23));
    pick60.addMouseListener(new TicketDialog2_pick60_mouseAdapter(this));
    pick60.addFocusListener(new TicketDialog2_pick60_focusLostAdapter(this));
    pick60.addFocusListener(new TicketDialog2_pick60_focusGainedAdapter(this));
    pick60.addKeyListener(new TicketDialog2_pick60_keyAdapter(this));
    pick60.setFont(new Font(decryptString(""), 1, 12));
    pick60.setHorizontalAlignment(SwingConstants.CENTER);
    pick11.setFont(new Font(decryptString(""), 1, 12));
    pick11.setHorizontalAlignment(SwingConstants.CENTER);
    pick11.setBounds(new Rectangle(165, 113, 36, 23));
    pick11.addMouseListener(new TicketDialog2_pick11_mouseAdapter(this));
    pick11.addKeyListener(new TicketDialog2_pick11_keyAdapter(this));
    pick11.addFocusListener(new TicketDialog2_pick11_focusLostAdapter(this));
    pick11.addFocusListener(new TicketDialog2_pick11_focusGainedAdapter(this));
    rowLabel6.setFont(new Font(decryptString(""), 1, 12));
    rowLabel6.setText(decryptString(""));
    rowLabel6.setBounds(new Rectangle(17, 262, 59, 23));
    clearAllButton.setBounds(new Rectangle(160, 169, 85, 29));
    clearAllButton.addFocusListener(new ClearAllButtonFocusListener(this));
    clearAllButton.addActionListener(new ClearAllButtonListener(this));
    pick40.setBounds(new Rectangle(88, 202, 36, 23));
    pick40.addMouseListener(new TicketDialog2_pick40_mouseAdapter(this));
    pick40.addKeyListener(new TicketDialog2_pick40_keyAdapter(this));
    pick40.addFocusListener(new TicketDialog2_pick40_focusLostAdapter(this));
    pick40.addFocusListener(new TicketDialog2_pick40_focusGainedAdapter(this));
    pick40.setFont(new Font(decryptString(""), 1, 12));
    pick40.setHorizontalAlignment(SwingConstants.CENTER);
    rowLabel4.setFont(new Font(decryptString(""), 1, 12));
    rowLabel4.setText(decryptString(""));
    rowLabel4.setBounds(new Rectangle(17, 202, 59, 23));
    pick41.setFont(new Font(decryptString(""), 1, 12));
    pick41.setHorizontalAlignment(SwingConstants.CENTER);
    pick41.setBounds(new Rectangle(165, 202, 36, 23));
    pick41.addMouseListener(new TicketDialog2_pick41_mouseAdapter(this));
    pick41.addKeyListener(new TicketDialog2_pick41_keyAdapter(this));
    pick41.addFocusListener(new TicketDialog2_pick41_focusLostAdapter(this));
    pick41.addFocusListener(new TicketDialog2_pick41_focusGainedAdapter(this));
    leftMark5.setBounds(new Rectangle(130, 232, 22, 22));
    leftMark5.setText(decryptString(""));
    leftMark5.setFont(new Font(decryptString(""), 1, 12));
    leftMark4.setBounds(new Rectangle(130, 202, 22, 22));
    leftMark4.setText(decryptString(""));
    leftMark4.setFont(new Font(decryptString(""), 1, 12));
    leftMark3.setBounds(new Rectangle(130, 173, 22, 22));
    leftMark3.setText(decryptString(""));
    leftMark3.setFont(new Font(decryptString(""), 1, 12));
    leftMark1.setBounds(new Rectangle(130, 113, 22, 22));
    leftMark1.setText(decryptString(""));
    leftMark1.setFont(new Font(decryptString(""), 1, 12));
    leftMark0.setFont(new Font(decryptString(""), 1, 12));
    leftMark0.setText(decryptString(""));
    leftMark0.setBounds(new Rectangle(130, 84, 22, 22));
    columnLabel1.setFont(new Font(decryptString(""), 1, 12));
    columnLabel1.setRequestFocusEnabled(false);
    columnLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    columnLabel1.setText(decryptString(""));
    columnLabel1.setBounds(new Rectangle(165, 59, 54, 23));
    pick01.setBounds(new Rectangle(165, 83, 36, 23));
    pick01.addMouseListener(new TicketDialog2_pick01_mouseAdapter(this));
    pick01.addKeyListener(new TicketDialog2_pick01_keyAdapter(this));
    pick01.addFocusListener(new TicketDialog2_pick01_focusLostAdapter(this));
    pick01.addFocusListener(new TicketDialog2_pick01_focusGainedAdapter(this));
    pick01.setFont(new Font(decryptString(""), 1, 12));
    pick01.setHorizontalAlignment(SwingConstants.CENTER);
    columnLabel0.setFont(new Font(decryptString(""), 1, 12));
    columnLabel0.setRequestFocusEnabled(false);
    columnLabel0.setHorizontalAlignment(SwingConstants.CENTER);
    columnLabel0.setText(decryptString(""));
    columnLabel0.setBounds(new Rectangle(88, 59, 51, 23));
    rightPanel.setBackground(new Color(228, 244, 210));
    rightPanel.setFont(new Font(decryptString(""), 1, 12));
    rightPanel.setBorder(rightBorder);
    rightPanel.setBounds(new Rectangle(443, 18, 239, 314));
    rightPanel.setLayout(null);
    headerLabel.setFont(new Font(decryptString(""), 1, 12));
    headerLabel.setRequestFocusEnabled(false);
    headerLabel.setText(decryptString(""));
    headerLabel.setBounds(new Rectangle(31, 59, 30, 23));
    leftPanel.setBackground(new Color(228, 244, 210));
    leftPanel.setFont(new Font(decryptString(""), 1, 12));
    leftPanel.setBorder(leftBorder);
    leftPanel.setBounds(new Rectangle(157, 18, 266, 314));
    leftPanel.setLayout(null);
    rowLabel2.setFont(new Font(decryptString(""), 1, 12));
    rowLabel2.setText(decryptString(""));
    rowLabel2.setBounds(new Rectangle(17, 143, 59, 23));
    pick20.setBounds(new Rectangle(88, 143, 36, 23));
    pick20.addMouseListener(new TicketDialog2_pick20_mouseAdapter(this));
    pick20.addKeyListener(new TicketDialog2_pick20_keyAdapter(this));
    // pick20 uses differently named focus adapters from the other spinners; its handlers are still
    // onFocusLost9 and onPick20Focus.
    pick20.addFocusListener(new FocusGainLossRelay(this));
    pick20.addFocusListener(new TicketDialog2_pick20_focusAdapter(this));
    pick20.setFont(new Font(decryptString(""), 1, 12));
    pick20.setHorizontalAlignment(SwingConstants.CENTER);
    rowLabel0.setFont(new Font(decryptString(""), 1, 12));
    rowLabel0.setText(decryptString(""));
    rowLabel0.setBounds(new Rectangle(17, 83, 59, 23));
    pick31.setFont(new Font(decryptString(""), 1, 12));
    pick31.setHorizontalAlignment(SwingConstants.CENTER);
    pick31.setBounds(new Rectangle(165, 173, 36, 23));
    pick31.addMouseListener(new TicketDialog2_pick31_mouseAdapter(this));
    pick31.addKeyListener(new TicketDialog2_pick31_keyAdapter(this));
    pick31.addFocusListener(new TicketDialog2_pick31_focusLostAdapter(this));
    pick31.addFocusListener(new TicketDialog2_pick31_focusGainedAdapter(this));
    pick00.setFont(new Font(decryptString(""), 1, 12));
    pick00.setHorizontalAlignment(SwingConstants.CENTER);
    pick00.setBounds(new Rectangle(88, 83, 36, 23));
    pick00.addMouseListener(new TicketDialog2_pick00_mouseAdapter(this));
    pick00.addKeyListener(new TicketDialog2_pick00_keyAdapter(this));
    // pick00's focus adapters are also named differently; onFocusLost19 or onFocusLost20 and
    // onPick00Focus are the handlers that fit them.
    pick00.addFocusListener(new FocusGainAdapter(this));
    pick00.addFocusListener(new FocusGainedAdapter(this));
    pick00.addFocusListener(new TicketDialog2_pick00_focusLostAdapter(this));
    pick50.setBounds(new Rectangle(88, 233, 36, 23));
    pick50.addMouseListener(new TicketDialog2_pick50_mouseAdapter(this));
    pick50.addFocusListener(new TicketDialog2_pick50_focusLostAdapter(this));
    pick50.addFocusListener(new TicketDialog2_pick50_focusGainedAdapter(this));
    pick50.addKeyListener(new TicketDialog2_pick50_keyAdapter(this));
    pick50.setFont(new Font(decryptString(""), 1, 12));
    pick50.setHorizontalAlignment(SwingConstants.CENTER);
    rowLabel5.setFont(new Font(decryptString(""), 1, 12));
    rowLabel5.setText(decryptString(""));
    rowLabel5.setBounds(new Rectangle(17, 232, 59, 23));
    captionLabel.setFont(new Font(decryptString(""), 1, 12));
    captionLabel.setRequestFocusEnabled(false);
    captionLabel.setHorizontalAlignment(SwingConstants.CENTER);
    captionLabel.setText(decryptString(""));
    captionLabel.setBounds(new Rectangle(33, 60, 112, 23));

    deleteButton.addActionListener(new DeleteButtonListener(this));
    submitButton.addActionListener(new SubmitButtonListener(this));
    deleteButton.addFocusListener(new DeleteButtonFocusListener(this));
    indexLabel.setFont(new Font(decryptString(""), 1, 12));
    indexLabel.setRequestFocusEnabled(false);
    indexLabel.setHorizontalAlignment(SwingConstants.CENTER);
    indexLabel.setText(decryptString(""));
    indexLabel.setBounds(new Rectangle(33, 36, 42, 21));
    indexField.setFont(new Font(decryptString(""), 1, 12));
    // The display starts at slot 1, which matches initState showing numbers[0] on firstBoard.
    indexField.setValue(1);
    indexField.setLocation(77, 38);
    // The arrow buttons never take focus, so clicking them does not fire the focus handlers that
    // commit the board; the move itself goes through actionPerformed.
    indexField.upButton.setRequestFocusEnabled(false);
    indexField.downButton.setRequestFocusEnabled(false);
    indexField.setBorder(BorderFactory.createLineBorder(new Color(0, 146, 64), 2));
    indexField.textField.setBorder(BorderFactory.createLineBorder(new Color(0, 146, 64), 1));
    // Keys typed into the index text go to onIndexKey, which clamps the value and shows the
    // matching mask.
    indexField.textField.addKeyListener(new TicketDialog2_indexField_keyAdapter(this));
    countField.setBackground(new Color(255, 248, 203));
    countField.setEnabled(false);
    countField.setFont(new Font(decryptString(""), 1, 12));
    countField.setRequestFocusEnabled(false);
    countField.setHorizontalAlignment(SwingConstants.CENTER);
    countField.setBounds(new Rectangle(170, 36, 35, 21));
    ofLabel.setFont(new Font(decryptString(""), 1, 12));
    ofLabel.setRequestFocusEnabled(false);
    ofLabel.setHorizontalAlignment(SwingConstants.CENTER);
    ofLabel.setText(decryptString(""));
    ofLabel.setBounds(new Rectangle(145, 36, 20, 21));
    nextButton.addFocusListener(new TicketDialog2_nextButton_focusAdapter(this));
    nextButton.addActionListener(new NextButtonListener(this));
    applyButton.addActionListener(new ApplyButtonListener(this));
    applyButton.addFocusListener(new TicketDialog2_applyButton_focusAdapter(this));
    titleLabel.setFont(new Font(decryptString(""), 1, 14));
    titleLabel.setText(decryptString(""));
    titleLabel.setBounds(new Rectangle(9, 15, 214, 26));
    // All fourteen spinners, the row and column labels, the marks and titleLabel go on rightPanel;
    // its bounds define their coordinate origin.
    rightPanel.add(columnLabel1, null);
    rightPanel.add(headerLabel, null);
    rightPanel.add(rowLabel0, null);
    rightPanel.add(rowLabel1, null);
    rightPanel.add(rowLabel2, null);
    rightPanel.add(rowLabel3, null);
    rightPanel.add(rowLabel4, null);
    rightPanel.add(rowLabel5, null);
    rightPanel.add(rowLabel6, null);
    rightPanel.add(columnLabel0, null);
    rightPanel.add(pick00, null);
    rightPanel.add(pick10, null);
    rightPanel.add(pick20, null);
    rightPanel.add(pick30, null);
    rightPanel.add(pick40, null);
    rightPanel.add(pick50, null);
    rightPanel.add(pick60, null);
    rightPanel.add(leftMark1, null);
    rightPanel.add(leftMark2, null);
    rightPanel.add(leftMark3, null);
    rightPanel.add(leftMark4, null);
    rightPanel.add(leftMark5, null);
    rightPanel.add(leftMark6, null);
    rightPanel.add(pick01, null);
    rightPanel.add(pick11, null);
    rightPanel.add(rightMark1, null);
    rightPanel.add(pick21, null);
    rightPanel.add(rightMark2, null);
    rightPanel.add(pick31, null);
    rightPanel.add(rightMark3, null);
    rightPanel.add(pick41, null);
    rightPanel.add(rightMark4, null);
    rightPanel.add(pick51, null);
    rightPanel.add(rightMark5, null);
    rightPanel.add(pick61, null);
    rightPanel.add(rightMark6, null);
    rightPanel.add(titleLabel, null);
    rightPanel.add(leftMark0, null);
    rightPanel.add(rightMark0, null);
    panel.add(submitButton, null);
    panel.add(applyButton, null);
    panel.add(leftPanel, null);
    // model is sized for a single column 112 wide and 269 high with 19-pixel rows.
    model = new TicketModel(drawInfo.economyClass);
    model.setRowHeight(19);
    model.setColumns(1);
    model.setWidth(112);
    model.setHeight(269);
    // The session id goes in as the second constructor argument here and as the third for
    // secondBoard.
    firstBoard = new BoardPanel(drawInfo.economyClass,
        GameState.session.getId(), 0L, false, null, null);
    firstBoard.setLayout(null);
    firstBoard.setBounds(new Rectangle(30, 90, 112, 190));
    // This dialog listens on the table: Tab in keyPressed moves focus to inputField, and any key
    // release in keyReleased commits the board.
    firstBoard.table.setEnabled(true);
    firstBoard.table.addMouseListener(this);
    firstBoard.table.addKeyListener(this);
    secondBoard = new BoardPanel(drawInfo.economyClass,
        0L, GameState.session.getId(), false, null, null);
    secondBoard.setLayout(null);
    secondBoard.setBounds(new Rectangle(33, 90, 112, 190));
    panel.add(secondBoard, null);
    leftPanel.add(firstBoard, null);
    submitButton.setBounds(new Rectangle(171, 344, 66, 18));
    deleteButton.setBounds(new Rectangle(279, 344, 66, 18));
    nextButton.setBounds(new Rectangle(537, 344, 66, 18));
    applyButton.setBounds(new Rectangle(385, 344, 106, 19));
    panel.add(captionLabel, null);
    panel.add(deleteButton, null);
    panel.add(nextButton, null);
    panel.add(rightPanel, null);
    // leftPanel was added at 446 already. Adding it again removes it first and appends it at the
    // end of panel's child list, which changes its painting order.
    panel.add(leftPanel, null);
    getContentPane().add(panel, null);
    leftPanel.add(indexField, null);
    leftPanel.add(ofLabel, null);
    leftPanel.add(countField, null);
    leftPanel.add(indexLabel, null);
    leftPanel.add(hintLabel, null);
    leftPanel.add(inputField, null);
    leftPanel.add(searchButton, null);
    leftPanel.add(clearAllButton, null);
    leftPanel.add(closeButton, null);
    leftPanel.add(saveButton, null);
    // Focus order is nextButton, then the index text, then the table; from the table, Tab reaches
    // inputField through keyPressed.
    nextButton.setNextFocusableComponent(indexField.textField);
    indexField.textField.setNextFocusableComponent(firstBoard.table);
  }

  /**
   * Runs the steps in order. Masks and picks are loaded and checked first, while the spinners
   * exist only as field initialisers; then buildLayout creates firstBoard; only after that can the
   * first mask be drawn. Any exception is printed and the dialog is still titled, centred and
   * sized.
   */
  private void initState() {
    try {
      // The snapshot is zeroed, so if any loaded mask is nonzero, hasChanged reports a change and
      // the first updateEnabling runs its full enable pass.
      for (int i = 0; i < snapshot.length; i++) {
        snapshot[i] = 0;
      }

      seed = readSeed();
      bitCounter = new BitCounter(seed);
      numbers = loadNumbers();
      filledCount = countFilled();
      picks = loadPicks();
      updateEnabling();
      // With no masks, every pick spinner starts disabled and countField stays empty.
      if (filledCount != 0) {
        countField.setText(new Integer(filledCount).toString());
        // Re-taking the snapshot after updateEnabling is harmless, since that call already saved
        // it at its end.
        saveSnapshot();
        fillFields(picks);
      }
      else {
        countField.setText("");
        disableFields();
      }
      buildLayout();
      firstBoard.clearMarks();
      // Shows the mask for slot 1, which matches the indexField value set in buildLayout.
      firstBoard.restoreMarks(numbers[0]);
      pack();
    }
    catch (Exception e) {
      e.printStackTrace();

    }
    Dimension scr = this.getToolkit().getScreenSize();
    setTitle(title);
    // Centres a 725-pixel-wide window by subtracting its size from the screen size; the vertical
    // offset uses 400 while the height is 405.
    setBounds( (scr.width - 725) / 2, (scr.height - 400) / 2, 725, 405);
    setResizable(false);
    validate();
  }

  /**
   * Closes without calling saveTicket, so edits made in this dialog stay out of the session.
   */
  void onCloseClick(ActionEvent e) {
    dispose();
  }

  private long readSeed() {
    return GameState.session.getId();
  }

  /**
   * A zero session id closes the dialog right after it opens; otherwise focus starts in
   * inputField.
   */
  void onWindowOpened(WindowEvent e) {
    if (seed == 0) {
      MessageBox.showMessage(this, decryptString(""),
          decryptString(""));
      dispose();
    }
    else {
      inputField.requestFocus();
    }
  }

  void onSaveClick(ActionEvent e) {
    saveAndClose();
  }

  void onClearClick(ActionEvent e) {
    clearCurrent();
  }

  /**
   * Validates pick00 when it loses focus. checkRange clears a value above the entry count or the
   * spinner maximum, checkOrder in mode 0 clears this lower field if it exceeds pick01, readFields
   * refreshes picks, and overLimit clears it again if column 0 now sums past the count. The final
   * text, or -1 when empty, is stored in picks[0][0].
   */
  void onPick00Focus(FocusEvent e) {
    checkRange(pick00);
    checkOrder(pick00, pick01, 0);
    readFields();
    // Example: with 5 masks and column 0 holding 3 in row 0 and 4 in row 1, the sum 7 exceeds 5,
    // so this field is emptied and the message shows 5.
    if (overLimit(0)) {
      pick00.setText("");
      showLimitError(countFilled());
      pick00.requestFocus();
    }
    if (pick00.getText().length() != 0) {
      picks[0][0] = new Integer(pick00.getText()).intValue();
    }
    else {
      picks[0][0] = -1;
    }
  }

  /**
   * Counts the filled masks whose BitCounter count is at least rowCount, scanning only the first
   * countFilled slots. Example: masks counting 1, 3 and 4 give 2 for rowCount 3.
   */
  private int countAtLeast(int rowCount) {
    int elements = 0;
    int limit = countFilled();
    for (int i = 0; i < limit; i++) {
      if (new BitCounter(numbers[i]).count() >= rowCount) {
        elements++;
      }
    }
    return elements;
  }

  /**
   * Returns the largest BitCounter count among the filled masks, or 0 when there are none;
   * updateEnabling uses it to decide how many pick rows to enable.
   */
  private int maxValue() {
    int value = 0;
    int k = countFilled();
    for (int i = 0; i < k; i++) {
      BitCounter bitCounter1 = new BitCounter(numbers[i]);
      if (bitCounter1.count() >= value) {
        value = bitCounter1.count();
      }
    }
    return value;
  }

  /**
   * Sets the spinner's upper limit before it handles the key. Rows 0 and 1 may go up to the total
   * entry count, and row r from 2 on only up to the number of masks counting at least r. Example:
   * for row 3 with masks counting 2, 3 and 5, the limit is 2.
   */
  private void onPickKey(NumberSpinner numberField, KeyEvent e, int
      ticketNumbersRule) {
    filledCount = countFilled();
    if (ticketNumbersRule == 0 || ticketNumbersRule == 1) {
      numberField.maxValue = countFilled();
    }
    else {
      numberField.maxValue = countAtLeast(ticketNumbersRule);
    }
    numberField.handleKey(e);

  }

  /**
   * Brings picks and the spinners in line with the current masks. It runs only when numbers
   * differs from snapshot. It empties picks that exceed the count or their row limit, or that push
   * column 0 over the count, clears rows past the capped maximum mask count, redisplays, and
   * enables rows 0 to n for a maximum count n from 1 to 6, or no row for 0.
   */
  private void updateEnabling() {
    int newEnableRule = maxValue();
    int k = countFilled();
    boolean shiftRequired = false;
    boolean newlySelectedFound = false;
    int row = 0;
    // Capped at 6 because picks has rows 0 to 6 only.
    if (newEnableRule > 6) {
      newEnableRule = 6;
    }
    if (hasChanged()) {
      for (row = 0; row < picks.length; row++) {
        for (int col = 0; col < 2; col++) {
          // overLimit is re-evaluated per row, so clearing one cell can bring the column sum back
          // within bounds. Example: with 4 masks and column 0 holding 3 in row 0 and 2 in row 1,
          // row 0's cell is cleared, leaving 2, and row 1 keeps its value.
          if (picks[row][col] > k || overLimit(col) || picks[row][col] >
              countAtLeast(row)) {
            picks[row][col] = -1;
          }
        }
        // Runs on every row pass, but clearing rows past newEnableRule gives the same result each
        // time.
        clearRowsBelow(newEnableRule);
      }
      fillFields(picks);
      switch (newEnableRule) {
        case 0:
          pick01.setEnabled(false);
          pick00.setEnabled(false);
          pick11.setEnabled(false);
          pick10.setEnabled(false);
          pick21.setEnabled(false);
          pick20.setEnabled(false);
          pick31.setEnabled(false);
          pick30.setEnabled(false);
          pick41.setEnabled(false);
          pick40.setEnabled(false);
          pick51.setEnabled(false);
          pick50.setEnabled(false);
          pick61.setEnabled(false);
          pick60.setEnabled(false);
          break;
        case 1:
          pick01.setEnabled(true);
          pick00.setEnabled(true);
          pick11.setEnabled(true);
          pick10.setEnabled(true);
          pick21.setEnabled(false);
          pick20.setEnabled(false);
          pick31.setEnabled(false);
          pick30.setEnabled(false);
          pick41.setEnabled(false);
          pick40.setEnabled(false);
          pick51.setEnabled(false);
          pick50.setEnabled(false);
          pick61.setEnabled(false);
          pick60.setEnabled(false);
          break;
        case 2:
          pick01.setEnabled(true);
          pick00.setEnabled(true);
          pick11.setEnabled(true);
          pick10.setEnabled(true);
          pick21.setEnabled(true);
          pick20.setEnabled(true);
          pick31.setEnabled(false);
          pick30.setEnabled(false);
          pick41.setEnabled(false);
          pick40.setEnabled(false);
          pick51.setEnabled(false);
          pick50.setEnabled(false);
          pick61.setEnabled(false);
          pick60.setEnabled(false);
          break;
        case 3:
          pick01.setEnabled(true);
          pick00.setEnabled(true);
          pick11.setEnabled(true);
          pick10.setEnabled(true);
          pick21.setEnabled(true);
          pick20.setEnabled(true);
          pick31.setEnabled(true);
          pick30.setEnabled(true);
          pick41.setEnabled(false);
          pick40.setEnabled(false);
          pick51.setEnabled(false);
          pick50.setEnabled(false);
          pick61.setEnabled(false);
          pick60.setEnabled(false);
          break;
        case 4:
          pick01.setEnabled(true);
          pick00.setEnabled(true);
          pick11.setEnabled(true);
          pick10.setEnabled(true);
          pick21.setEnabled(true);
          pick20.setEnabled(true);
          pick31.setEnabled(true);
          pick30.setEnabled(true);
          pick41.setEnabled(true);
          pick40.setEnabled(true);
          pick51.setEnabled(false);
          pick50.setEnabled(false);
          pick61.setEnabled(false);
          pick60.setEnabled(false);
          break;
        case 5:
          pick01.setEnabled(true);
          pick00.setEnabled(true);
          pick11.setEnabled(true);
          pick10.setEnabled(true);
          pick21.setEnabled(true);
          pick20.setEnabled(true);
          pick31.setEnabled(true);
          pick30.setEnabled(true);
          pick41.setEnabled(true);
          pick40.setEnabled(true);
          pick51.setEnabled(true);
          pick50.setEnabled(true);
          pick61.setEnabled(false);
          pick60.setEnabled(false);
          break;
        case 6:
          pick01.setEnabled(true);
          pick00.setEnabled(true);
          pick11.setEnabled(true);
          pick10.setEnabled(true);
          pick21.setEnabled(true);
          pick20.setEnabled(true);
          pick31.setEnabled(true);
          pick30.setEnabled(true);
          pick41.setEnabled(true);
          pick40.setEnabled(true);
          pick51.setEnabled(true);
          pick50.setEnabled(true);
          pick61.setEnabled(true);
          pick60.setEnabled(true);
          break;
      }

    }
    // Runs even when nothing changed, so the next call reacts only to masks edited after this one.
    saveSnapshot();

  }

  /**
   * Besides reporting a difference, it copies numbers into snapshot as soon as it finds one.
   */
  private boolean hasChanged() {
    for (int i = 0; i < numbers.length; i++) {
      if (numbers[i] != snapshot[i]) {
        saveSnapshot();
        return true;
      }
    }
    return false;
  }

  private void saveSnapshot() {
    for (int i = 0; i < snapshot.length; i++) {
      snapshot[i] = numbers[i];
    }
  }

  /**
   * Rebuilds picks from the spinner texts: every cell is first set to -1, so an empty field stays
   * empty. Non-empty text goes through Integer parsing, which throws NumberFormatException on
   * anything that is not a plain integer.
   */
  private void readFields() {

//	set values of pick array to undefined
    for (int e = 0; e < picks.length; e++) {
      for (int y = 0; y < 2; y++) {
        picks[e][y] = -1;
      }
    }
    if (pick00.getText().length() != 0) {
      picks[0][0] = new Integer(pick00.getText()).intValue();

    }
    if (pick01.getText().length() != 0) {
      picks[0][1] = new Integer(pick01.getText()).intValue();
    }
    if (pick10.getText().length() != 0) {
      picks[1][0] = new Integer(pick10.getText()).intValue();
    }
    if (pick11.getText().length() != 0) {
      picks[1][1] = new Integer(pick11.getText()).intValue();
    }
    if (pick20.getText().length() != 0) {
      picks[2][0] = new Integer(pick20.getText()).intValue();
    }
    if (pick21.getText().length() != 0) {
      picks[2][1] = new Integer(pick21.getText()).intValue();
    }
    if (pick30.getText().length() != 0) {
      picks[3][0] = new Integer(pick30.getText()).intValue();
    }
    if (pick31.getText().length() != 0) {
      picks[3][1] = new Integer(pick31.getText()).intValue();
    }
    if (pick40.getText().length() != 0) {
      picks[4][0] = new Integer(pick40.getText()).intValue();
    }
    if (pick41.getText().length() != 0) {
      picks[4][1] = new Integer(pick41.getText()).intValue();
    }
    if (pick50.getText().length() != 0) {
      picks[5][0] = new Integer(pick50.getText()).intValue();
    }
    if (pick51.getText().length() != 0) {
      picks[5][1] = new Integer(pick51.getText()).intValue();
    }
    if (pick60.getText().length() != 0) {
      picks[6][0] = new Integer(pick60.getText()).intValue();
    }
    if (pick61.getText().length() != 0) {
      picks[6][1] = new Integer(pick61.getText()).intValue();
    }
  }

  /**
   * Writes back only when something differs from the session: the stored count from
   * findTicketIndex, the masks or the picks. On a write, both size fields in GameState.config are
   * set to -1. With no entries left, the session records of both types are removed; otherwise
   * putGame stores the count, masks and picks under type indexW + 2.
   */
  private void saveTicket() {
    boolean dataEntered = false;
    // Start from the stored count, so that the comparison below sees whether entries were added or
    // removed.
    filledCount = findTicketIndex();
    readFields();
    if (filledCount != countFilled()) {
      dataEntered = true;
      filledCount = countFilled();
    }
    else if (numbersChanged()) {
      dataEntered = true;
    }
    else if (picksChanged()) {
      dataEntered = true;
    }
    if (dataEntered) {
      GameState.config.compressedSize = -1;
      GameState.config.size = -1;
      if (filledCount == 0) {
        GameState.session.removeRecord(GameState.indexW
            + 2);
        GameState.session.removeRecord(GameState.indexX +
            2);
      }
      else {
        GameState.session.putGame(GameState.indexW + 2,
            filledCount, numbers, picks);
      }
    }
  }

  /**
   * Scans session entries from 1 on, skipping entry 0. It returns the count of the first entry of
   * type indexW + 2, or 0 when there is none.
   */
  protected int findTicketIndex() {

    for (int i = 1; i < GameState.session.entries.size(); i++) {
      if (GameState.session.typeAt(i) == GameState.indexW
          + 2) {
        return GameState.session.countAt(i);
      }
    }
    return 0;
  }

  /**
   * Copies the masks of the first session entry of either type into a fresh 99-slot array, leaving
   * unused slots at zero. A stored array longer than 99 would overflow it.
   */
  protected long[] loadNumbers() {
    long[] arr = new long[99];
    long[] nT = null;
    int i = 1;
    while (i < GameState.session.entries.size()) {
      if (GameState.session.typeAt(i) ==
          GameState.indexW +
          2 || GameState.session.typeAt(i) == GameState.indexX + 2) {
        nT = GameState.session.getRecordMasks(i);
        for (int j = 0; j < nT.length; j++) {
          arr[j] = nT[j];
        }
        return arr;
      }
      i++;
    }
    return arr;
  }

  /**
   * Returns the session's ranges for the first entry of either type as they come; with no such
   * entry, it returns a fresh table of -1 values.
   */
  protected int[][] loadPicks() {
    int[][] arr = new int[7][2];
    for (int row = 0; row < arr.length; row++) {
      for (int col = 0; col < 2; col++) {
        arr[row][col] = -1;
      }
    }
    for (int i = 1; i < GameState.session.entries.size(); i++) {
      if (GameState.session.typeAt(i) ==
          GameState.indexW +
          2 || GameState.session.typeAt(i) == GameState.indexX + 2) {
        return GameState.session.rangesAt(i);
      }
    }
    return arr;
  }

  /**
   * Compares the edited masks with a fresh load from the session; saveTicket uses it when the
   * count alone has not changed.
   */
  private boolean numbersChanged() {
    long[] state = loadNumbers();
    for (int i = 0; i < state.length; i++) {
      if (state[i] != numbers[i]) {
        return true;
      }
    }
    return false;
  }

  /**
   * Same comparison for picks, cell by cell across all seven rows.
   */
  private boolean picksChanged() {
    int[][] state = loadPicks();
    for (int i = 0; i < state.length; i++) {
      for (int j = 0; j < 2; j++) {
        if (state[i][j] != picks[i][j]) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Shows each cell, with -1 displayed as an empty field; the parameter shadows the picks field,
   * so any table can be displayed.
   */
  private void fillFields(int[][] picks) {
    if (picks[0][0] != -1) {
      pick00.setText(new Integer(picks[0][0]).toString());
    }
    else {
      pick00.setText("");
    }
    if (picks[0][1] != -1) {
      pick01.setText(new Integer(picks[0][1]).toString());
    }
    else {
      pick01.setText("");
    }
    if (picks[1][0] != -1) {
      pick10.setText(new Integer(picks[1][0]).toString());
    }
    else {
      pick10.setText("");
    }
    if (picks[1][1] != -1) {
      pick11.setText(new Integer(picks[1][1]).toString());
    }
    else {
      pick11.setText("");
    }
    if (picks[2][0] != -1) {
      pick20.setText(new Integer(picks[2][0]).toString());
    }
    else {
      pick20.setText("");
    }
    if (picks[2][1] != -1) {
      pick21.setText(new Integer(picks[2][1]).toString());
    }
    else {
      pick21.setText("");
    }
    if (picks[3][0] != -1) {
      pick30.setText(new Integer(picks[3][0]).toString());
    }
    else {
      pick30.setText("");
    }
    if (picks[3][1] != -1) {
      pick31.setText(new Integer(picks[3][1]).toString());
    }
    else {
      pick31.setText("");
    }
    if (picks[4][0] != -1) {
      pick40.setText(new Integer(picks[4][0]).toString());
    }
    else {
      pick40.setText("");
    }
    if (picks[4][1] != -1) {
      pick41.setText(new Integer(picks[4][1]).toString());
    }
    else {
      pick41.setText("");
    }
    if (picks[5][0] != -1) {
      pick50.setText(new Integer(picks[5][0]).toString());
    }
    else {
      pick50.setText("");
    }
    if (picks[5][1] != -1) {
      pick51.setText(new Integer(picks[5][1]).toString());
    }
    else {
      pick51.setText("");
    }
    if (picks[6][0] != -1) {
      pick60.setText(new Integer(picks[6][0]).toString());
    }
    else {
      pick60.setText("");
    }
    if (picks[6][1] != -1) {
      pick61.setText(new Integer(picks[6][1]).toString());
    }
    else {
      pick61.setText("");
    }

  }

  void onDeleteClick(ActionEvent e) {
    submitTicket();
  }

  private void clearFields() {
    pick00.setText("");
    pick01.setText("");
    pick10.setText("");
    pick11.setText("");
    pick20.setText("");
    pick21.setText("");
    pick30.setText("");
    pick31.setText("");
    pick40.setText("");
    pick41.setText("");
    pick50.setText("");
    pick51.setText("");
    pick60.setText("");
    pick61.setText("");
    for (int i = 0; i < picks.length; i++) {
      for (int j = 0; j < 2; j++) {
        picks[i][j] = -1;
      }
    }
  }

  /**
   * Opens the selection dialog through showDuplicateWarning.
   */
  void onSelectClick(ActionEvent e) {
    showDuplicateWarning();
  }

  /**
   * Column-1 variant: checkOrder gets mode 1, so pick01 is the field cleared when it is below
   * pick00. overLimit always returns false for column 1, so only the range and order checks can
   * empty it.
   */
  void pick01_focusLost(FocusEvent e) {
    checkRange(pick01);
    checkOrder(pick00, pick01, 1);
    readFields();
    if (overLimit(1)) {
      pick01.setText("");
      pick01.requestFocus();
    }
    if (pick01.getText().length() != 0) {
      picks[0][1] = new Integer(pick01.getText()).intValue();
    }
    else {
      picks[0][1] = -1;
    }
  }

  /**
   * Compares only when both fields hold text. Mode 0 empties and refocuses the lower field, mode 1
   * the upper; any other mode clears nothing but still shows the warning. Example: low 5, high 3,
   * mode 1 empties the upper field.
   */
  private void checkOrder(NumberSpinner low, NumberSpinner high, int
      testMode) {
    int lowNumber = 0;
    int highNumber = 0;
    if (low.getText().length() != 0) {
      lowNumber = new Integer(low.getText()).intValue();
    }
    if (high.getText().length() != 0) {
      highNumber = new Integer(high.getText()).intValue();
    }
    if (low.getText().length() != 0 && high.getText().length() != 0 &&
        lowNumber > highNumber) {
      switch (testMode) {
        case 0:
          low.setText("");
          low.requestFocus();
          break;
        case 1:
          high.setText("");
          high.requestFocus();
          break;
      }
      showDuplicateWarning2();
    }
  }

  /**
   * Row 1 lower field, with the same sequence as onPick00Focus: range, order against pick11, then
   * the column-0 limit with its message.
   */
  void pick10_focusLost(FocusEvent e) {
    checkRange(pick10);
    checkOrder(pick10, pick11, 0);
    readFields();
    if (overLimit(0)) {
      pick10.setText("");
      showLimitError(countFilled());
      pick10.requestFocus();
    }
    if (pick10.getText().length() != 0) {
      picks[1][0] = new Integer(pick10.getText()).intValue();
    }
    else {
      picks[1][0] = -1;
    }
  }

  /**
   * Row 1 upper field; like pick01_focusLost, it shows no limit message, because overLimit(1) is
   * always false.
   */
  void onPick11Focus(FocusEvent e) {
    checkRange(pick11);
    checkOrder(pick10, pick11, 1);
    readFields();
    if (overLimit(1)) {
      pick11.setText("");
      pick11.requestFocus();
    }
    if (pick11.getText().length() != 0) {
      picks[1][1] = new Integer(pick11.getText()).intValue();
    }
    else {
      picks[1][1] = -1;
    }
  }

  /**
   * Rows 2 to 6 repeat these two patterns, each pair checked against its own partner field and
   * stored in its own picks cell.
   */
  void onPick20Focus(FocusEvent e) {
    checkRange(pick20);
    checkOrder(pick20, pick21, 0);
    readFields();
    if (overLimit(0)) {
      pick20.setText("");
      showLimitError(countFilled());
      pick20.requestFocus();
    }
    if (pick20.getText().length() != 0) {
      picks[2][0] = new Integer(pick20.getText()).intValue();
    }
    else {
      picks[2][0] = -1;
    }
  }

  void onPick21Focus(FocusEvent e) {
    checkRange(pick21);
    checkOrder(pick20, pick21, 1);
    readFields();
    if (overLimit(1)) {
      pick21.setText("");
      pick21.requestFocus();
    }
    if (pick21.getText().length() != 0) {
      picks[2][1] = new Integer(pick21.getText()).intValue();
    }
    else {
      picks[2][1] = -1;
    }
  }

  void onPick30Focus(FocusEvent e) {
    checkRange(pick30);
    checkOrder(pick30, pick31, 0);
    readFields();
    if (overLimit(0)) {
      pick30.setText("");
      showLimitError(countFilled());
      pick30.requestFocus();
    }
    if (pick30.getText().length() != 0) {
      picks[3][0] = new Integer(pick30.getText()).intValue();
    }
    else {
      picks[3][0] = -1;
    }
  }

  void onPick31Focus(FocusEvent e) {
    checkRange(pick31);
    checkOrder(pick30, pick31, 1);
    readFields();
    if (overLimit(1)) {
      pick31.setText("");
      pick31.requestFocus();
    }
    if (pick31.getText().length() != 0) {
      picks[3][1] = new Integer(pick31.getText()).intValue();
    }
    else {
      picks[3][1] = -1;
    }
  }

  void onPick40Focus(FocusEvent e) {
    checkRange(pick40);
    checkOrder(pick40, pick41, 0);
    readFields();
    if (overLimit(0)) {
      pick40.setText("");
      showLimitError(countFilled());
      pick40.requestFocus();
    }
    if (pick40.getText().length() != 0) {
      picks[4][0] = new Integer(pick40.getText()).intValue();
    }
    else {
      picks[4][0] = -1;
    }

  }

  void onPick41Focus(FocusEvent e) {
    checkRange(pick41);
    checkOrder(pick40, pick41, 1);
    readFields();
    if (overLimit(1)) {
      pick41.setText("");
      pick41.requestFocus();
    }
    if (pick41.getText().length() != 0) {
      picks[4][1] = new Integer(pick41.getText()).intValue();
    }
    else {
      picks[4][1] = -1;
    }
  }

  void onPick51Focus(FocusEvent e) {
    checkRange(pick51);
    checkOrder(pick50, pick51, 1);
    readFields();
    if (overLimit(1)) {
      pick51.setText("");
      pick51.requestFocus();
    }
    if (pick51.getText().length() != 0) {
      picks[5][1] = new Integer(pick51.getText()).intValue();
    }
    else {
      picks[5][1] = -1;
    }

  }

  void onPick50Focus(FocusEvent e) {
    checkRange(pick50);
    checkOrder(pick50, pick51, 0);
    readFields();
    if (overLimit(0)) {
      pick50.setText("");
      showLimitError(countFilled());
      pick50.requestFocus();
    }
    if (pick50.getText().length() != 0) {
      picks[5][0] = new Integer(pick50.getText()).intValue();
    }
    else {
      picks[5][0] = -1;
    }
  }

  void onPick60Focus(FocusEvent e) {
    checkRange(pick60);
    checkOrder(pick60, pick61, 0);
    readFields();
    if (overLimit(0)) {
      pick60.setText("");
      showLimitError(countFilled());
      pick60.requestFocus();
    }
    if (pick60.getText().length() != 0) {
      picks[6][0] = new Integer(pick60.getText()).intValue();
    }
    else {
      picks[6][0] = -1;
    }
  }

  void onPick61Focus(FocusEvent e) {
    checkRange(pick61);
    checkOrder(pick60, pick61, 1);
    readFields();
    if (overLimit(1)) {
      pick61.setText("");
      pick61.requestFocus();
    }
    if (pick61.getText().length() != 0) {
      picks[6][1] = new Integer(pick61.getText()).intValue();
    }
    else {
      picks[6][1] = -1;
    }
  }

  /**
   * Empties the field and reports the spinner maximum when its value is above the entry count or
   * above maxValue, which onPickKey set for that row. The parameter shadows the numbers field.
   */
  private void checkRange(NumberSpinner numbers) {
    if (numbers.getText().length() != 0 && (countFilled() < new Integer(
        numbers.getText()).intValue() || (numbers.maxValue < new Integer(
        numbers.getText()).intValue()))) {
      numbers.setText("");
      showRangeError(numbers.maxValue);
      numbers.requestFocus();
      return;
    }
  }

  /**
   * Reloads masks and picks from the session, narrows every mask with the seed, and with at least
   * two masks reapplies the enabling rules. It returns 0 when neither picks nor masks changed, 2
   * when all picks are empty or fewer than two masks remain, and 1 otherwise.
   */
  protected int checkSubmit() {

    numbers = loadNumbers();
    saveSnapshot();
    picks = loadPicks();
    int[][] originalPicks = new int[7][2];
    for (int i = 0; i < originalPicks.length; i++) {
      for (int j = 0; j < originalPicks[i].length; j++) {
        originalPicks[i][j] = picks[i][j];
      }
    }
    // True when pruneBits removed an entry; a mask that was only narrowed does not count.
    boolean pruned = pruneBits(readSeed(), numbers);
    int fc = countFilled();
    if (fc >= 2) {
      boolean picksChanged = false;
      updateEnabling();
      for (int row = 0; row < originalPicks.length; row++) {
        for (int col = 0; col < originalPicks[row].length; col++) {
          if (originalPicks[row][col] != picks[row][col]) {
            picksChanged = true;
            // Pushing col to the row length and row to the last row ends both loops after their
            // increments, working as a double break.
            col = originalPicks[row].length;
            row = originalPicks.length - 1;
          }

        }
      }
      if (!picksChanged && !pruned) {
        return 0;
      }
      filledCount = fc;
      // 14 empty fields (-1 each) bring the sum back to 0
      int pi = 14;
      // Each cell is at least -1, so the total reaches 0 only when all fourteen are -1.
      for (int i = 0; i < picks.length; i++) {
        for (int j = 0; j < 2; j++) {
          pi += picks[i][j];
        }
      }
      if (pi == 0) {
        return 2;
      }
      return 1;
    }
    return 2;
  }

  /**
   * ANDs each filled mask with fl. An entry that changes is dropped when it becomes 0 or equals
   * another entry; otherwise it keeps the narrowed mask. After a removal, i is stepped back so
   * that the slot shifted into place is checked too. Example: fl 0110 with masks 0111 and 0110
   * narrows the first to 0110, finds it matches the second, and removes it.
   */
  private boolean pruneBits(long fl,
                            long numbers[]) {
    boolean pruned = false;
    long number = (long) 0;
    int fC = countFilled();
    for (int i = 0; i < fC; i++) {
      number = numbers[i] & fl;
      if (number != numbers[i]) {
        for (int j = 0; j < fC; j++) {
          if (number != 0) {
            if (number == numbers[j] && j != i) {
              number = 0;
              j = fC;
              removeAt(i);
              i--;
              pruned = true;

            }
            else {
              numbers[i] = number;
            }
          }
          else {
            pruned = true;
            removeAt(i);
            i--;
            j = fC;
          }
        }
      }
    }
    // True only when an entry was removed; a mask that was only narrowed leaves it false.
    return pruned;
  }

  /**
   * The spinner handles the key first; on Enter with text present, that text is marked on the
   * board and the field is emptied for the next entry.
   */
  void onInputKey(KeyEvent e) {
    inputField.handleKey(e);
    if (e.getKeyCode() == KeyEvent.VK_ENTER && inputField.getText().length() > 0) {
      firstBoard.mark(inputField.getText(), true);
      inputField.setText("");
    }
  }

  /**
   * Left and right arrows are ignored. Any other key edits the index, which is then clamped: above
   * the count it is reset to the count without redrawing the board, and below 1 it becomes 1.
   * Example: with countField at 4, typing 7 shows 4. Otherwise the mask for that slot is drawn.
   */
  void onIndexKey(KeyEvent e) {
    int code = e.getKeyCode();
    if (code != KeyEvent.VK_LEFT && code != KeyEvent.VK_RIGHT) {
      indexField.handleKey(e);
      if (indexField.textField.getText().compareTo("") == 0) {
        indexField.setValue("");
      }
      if (indexField.textField.getText().length() == 0) {
        return;
      }
      int val = new Integer(indexField.textField.getText()).intValue();
      // An empty countField allows slot 1 only, so a new list can show its first empty slot.
      int max = countField.getText().length() == 0 ? 1 :
          new Integer(countField.getText()).intValue();
      if (val > max) {
        indexField.textField.setText(new
            Integer(max).toString());
        return;
      }
      if (val < 1) {
        val = 1;
        indexField.setValue(val);
      }
      firstBoard.clearMarks();
      firstBoard.restoreMarks(numbers[val - 1]);
      filledCount = countFilled();
      // The count is shown as at least 1, so a list with no masks still displays one slot.
      if (filledCount == 0) {
        filledCount++;
      }
      countField.setText(new Integer(filledCount).toString());
      return;
    }
  }

  /**
   * Moves between slots while committing the board. direction above 0 treats boxIndex - 2 as the
   * slot just left, and below 0 treats boxIndex, or slot 0 for boxIndex 1, as that slot.
   * countField must hold a number here, or the parse throws.
   */
  void commitAndMove(int direction) {
    if (indexField.textField.getText().length() != 0) {
      int boxIndex = new Integer(indexField.textField.getText()).intValue();
      int increment = direction;
      long mask = firstBoard.getMarkedBits();
      filledCount = new Integer(countField.getText()).intValue();
      if (increment > 0) {

        // A marked board is stored in the slot just left. The next slot is then drawn, or counted
        // as new when it is empty.
        if (mask != 0) {
          if (numbers[boxIndex - 2] != mask) {
            numbers[boxIndex - 2] = mask;
          }
          firstBoard.clearMarks();
          if (numbers[boxIndex - 1] != 0) {
            filledCount = countFilled();
            firstBoard.restoreMarks(numbers[boxIndex - 1]);
          }
          else {
            filledCount++;
          }
        }
        else {
          // An empty board removes the slot just left and steps the index back one; when that slot
          // was already empty, only the index moves.
          if (numbers[boxIndex - 2] != 0) {
            removeAt(boxIndex - 2);
            firstBoard.clearMarks();
            firstBoard.restoreMarks(numbers[boxIndex - 1]);
            filledCount = countFilled();
            indexField.setValue(new Integer(indexField.getValue()).intValue() - 1);
          }
          else {
            indexField.setValue(boxIndex - 1);
          }
        }

      }
      else if (increment < 0) {
        int index = boxIndex;
        if (boxIndex == 1) {
          index = 0;
        }
        if (mask != 0) {
          if (numbers[index] != mask) {
            numbers[index] = mask;
          }
          filledCount = countFilled();
        }
        else {
          if (numbers[boxIndex - 1] != 0 || index == 0) {
            removeAt(index);
            firstBoard.clearMarks();
            firstBoard.restoreMarks(numbers[boxIndex - 1]);
            filledCount = countFilled();

          }
        }
        firstBoard.clearMarks();
        firstBoard.restoreMarks(numbers[boxIndex - 1]);

      }
      else {
        firstBoard.clearMarks();
        firstBoard.restoreMarks(numbers[direction - 1]);
        if (numbers[boxIndex - 1] != mask && mask != 0) {
          numbers[boxIndex - 1] = mask;
        }
        else if (mask == 0) {
          filledCount = boxIndex;
          if (numbers[boxIndex - 1] != 0) {
            removeAt(boxIndex - 1);
            firstBoard.clearMarks();
            firstBoard.restoreMarks(numbers[boxIndex - 1]);
          }
        }
      }
      countField.setText(new Integer(filledCount).toString());
      updateEnabling();
    }
  }

  /**
   * Counts nonzero slots over all 99 entries, so it does not stop at the first zero.
   */
  private int countFilled() {
    int count = 0;

    for (int i = 0; i < numbers.length; i++) {
      if (numbers[i] != 0) {
        count++;
      }
    }
    return count;
  }

  /**
   * navigate(0) re-places the board at the current slot. An empty board removes that entry; a
   * marked one is stored and the next slot is selected.
   */
  void onHelpClick(ActionEvent e) {
    navigate(0);
  }

  /**
   * Shifts every later mask down by one and zeroes the last slot; location must lie between 0 and
   * 98.
   */
  private void removeAt(int location) {

    for (int i = location; i < numbers.length - 1; i++) {
      numbers[i] = numbers[i + 1];
    }
    numbers[numbers.length - 1] = 0;
  }

  /**
   * All fourteen spinners are disabled; used when no masks are loaded.
   */
  private void disableFields() {
    pick01.setEnabled(false);
    pick00.setEnabled(false);
    pick11.setEnabled(false);
    pick10.setEnabled(false);
    pick21.setEnabled(false);
    pick20.setEnabled(false);
    pick31.setEnabled(false);
    pick30.setEnabled(false);
    pick41.setEnabled(false);
    pick40.setEnabled(false);
    pick51.setEnabled(false);
    pick50.setEnabled(false);
    pick61.setEnabled(false);
    pick60.setEnabled(false);
  }

  /**
   * Any focus landing in the entry spinner first stores the board's marks, so a mask drawn on the
   * board is counted before more input.
   */
  void inputField_focusGained(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  /**
   * Column 1 is never limited. For column 0, the non-empty, nonzero values must sum to at most the
   * entry count. Example: 5 masks with 2 and 4 in column 0 give 6, so it returns true.
   */
  private boolean overLimit(int col) {
    if (col == 1) {
      return false;
    }
    int numbers = countFilled();
    int pickSum = 0;
    for (int row = 0; row < picks.length; row++) {
      if (picks[row][col] != -1 && picks[row][col] != 0) {
        pickSum += picks[row][col];
      }
    }
    if (numbers < pickSum) {
      return true;
    }
    return false;

  }

  /**
   * Empties every row after the given one; for row 6 or above, nothing is cleared.
   */
  private void clearRowsBelow(int row) {
    boolean picksUndefined = false;
    for (int i = picks.length - 1; i > row; i--) {
      for (int j = 0; j < 2; j++) {
        if (picks[i][j] != -1) {
          picksUndefined = true;
        }
        picks[i][j] = -1;
      }
    }
  }

  /**
   * Stores the board's marks in the shown slot. An empty board over a stored mask goes through
   * navigate(0), which removes that entry. Example: clearing slot 3 while numbers[2] is set
   * removes it and then shows the mask shifted into slot 3. The index must lie from 1 to 99.
   */
  private void commitCurrent() {
    if (indexField.textField.getText().length() == 0) {
      return;
    }
    long mask = firstBoard.getMarkedBits();
    int boxIndex = new Integer(indexField.textField.getText()).intValue();
    if (mask != 0) {
      if (numbers[boxIndex - 1] != mask) {
        numbers[boxIndex - 1] = mask;
      }
    }
    else if (numbers[boxIndex - 1] != 0) {
      navigate(0);
    }
  }

  /**
   * Like the focus handlers below, it stores the board and reapplies the enabling rules, so the
   * spinners reflect the masks before the user moves on.
   */
  void closeButton_focusLost(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  void searchButton_focusGained(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  void pick61_focusGained(FocusEvent e) {
    commitCurrent();
    updateEnabling();

  }

  void pick21_focusGained(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  void pick30_focusGained(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  void onFocusLost9(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  void pick51_focusGained(FocusEvent e) {
    commitCurrent();
    updateEnabling();

  }

  void pick10_focusGained(FocusEvent e) {commitCurrent();
                                    updateEnabling();
  }

  void pick60_focusGained(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  void pick11_focusGained(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  void nextButton_focusGained(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  /**
   * Runs only while a slot is shown. It opens TicketDialog4 on the seed, and on a result of 1 with
   * a nonzero selection it draws that selection on the board. When the selection equals the
   * current marks, a message is shown first; an empty selection only shows a message.
   */
  private void showDuplicateWarning() {
    if (indexField.textField.getText().length() != 0) {
      TicketDialog4 selectDialog = new TicketDialog4(this, 1,
          seed, true);
      selectDialog.show();
      if (selectDialog.getResult() == 1) {
        long s = selectDialog.getSelectionMask();
        if (s != 0) {
          long current = firstBoard.getMarkedBits() - s;
          if (current == 0) {
            MessageBox.showMessage(this, decryptString(""),
                decryptString(""));
          }
          firstBoard.restoreMarks(s);
        }
        else {
          MessageBox.showMessage(this, decryptString(""),
                       decryptString(""));
        }
      }
    }
  }

  /**
   * Asks first when the board has marks; on yes, it empties the board and calls navigate(0), which
   * with an empty board removes the shown entry.
   */
  private void clearCurrent() {
    if (indexField.textField.getText().length() == 0) {
      return;
    }
    if (firstBoard.getMarkedCount() > 0) {
      int n = MessageBox.confirm(decryptString(""),
                           title);
      if (n == MessageBox.YES)
      {
        firstBoard.clearMarks();
        navigate(0);

      }
    }
  }

  /**
   * Empties the board, rereads the pick fields into picks and reapplies the enabling rules;
   * numbers is not written here.
   */
  private void saveAndClose() {
    if (indexField.textField.getText().length() != 0) {
      firstBoard.clearMarks();
      readFields();
      updateEnabling();
    }
  }

  /**
   * Text still in inputField can be marked on the board after a confirmation, then the board is
   * placed at the shown slot. It stops with a message on an empty board inside the list, on a
   * duplicate, or when only one entry exists. Otherwise, and after canSubmit agrees, it saves and
   * closes, unless updateEnabling changed picks, in which case it warns and stays open.
   */
  private void submitTicket() {
    // Copy taken before any enabling pass, so the check below can tell whether updateEnabling
    // cleared picks the user had entered.
    int[][] originalPick = copyPicks();
    if (inputField.getText().length() > 0) {
      if (MessageBox.confirm(decryptString(""),
          title) == MessageBox.YES) {
        firstBoard.mark(inputField.getText(), true);
        updateEnabling();
      }
      inputField.setText("");
    }
    int index = new Integer(indexField.getValue()).intValue();
    int status = placeEntry(index - 1);
    int cfc = countFilled();
    updateEnabling();
    // Status 1 past the last entry means an empty trailing slot, which falls through to the submit
    // checks.
    if (status == 1) {
      if (index <= cfc) {
        MessageBox.showMessage(decryptString(""),
            title);
        return;
      }
    }
    else if (status == 2) {
      showDuplicateAt(index - 1);
      return;
    }
    else if (cfc > 0 && cfc < 2) {
      MessageBox.showMessage(decryptString(""),
          title);
      return;
    }
    if (canSubmit()) {
      boolean noDiff = true;
      check: for (int i = 0; i < picks.length; i++) {
        for (int j = 0; j < 2; j++) {
          if (originalPick[i][j] != picks[i][j]) {
            warnIncomplete();
            noDiff = false;
            break check;
          }
        }
      }
      if (noDiff) {
        saveTicket();
        dispose();
      }
    }
    else {
      pick00.requestFocus();
    }
  }

  void onClearAllClick(ActionEvent e) {
    clearAll();
  }

  /**
   * Only with at least one mask and a confirmed prompt: it empties picks, spinners, all masks and
   * the board, then goes back to slot 1 with an empty count.
   */
  void clearAll() {
    if (countFilled() > 0) {
      if (confirmClear()) {
        for (int i = 0; i < picks.length; i++) {
          for (int j = 0; j < 2; j++) {
            picks[i][j] = -1;
          }
        }
        fillFields(picks);
        for (int i = 0; i < numbers.length; i++) {
          numbers[i] = 0;
        }
        firstBoard.clearMarks();
        indexField.setValue(1);
        countField.setText("");
      }
    }
  }

  /**
   * True when the dialog answer equals GameState.indexOne; every other answer counts as no.
   */
  private boolean confirmClear() {
    if (MessageBox.confirm(this,
        decryptString(""),
        decryptString("")) ==
        GameState.indexOne) {
      return true;
    }
    return false;
  }

  void clearAllButton_focusGained(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  void onShowHelp(ActionEvent e) {
    GameState.openPage(decryptString(""));
  }

  /**
   * Row 0 and row 1 use rule 0 and 1, which onPickKey treats alike: the limit is the total entry
   * count.
   */
  void onPick00Key(KeyEvent e) {
    onPickKey(pick00, e, 0);
  }

  void onPick01Key(KeyEvent e) {
    // arrow up/down in an empty upper field copies the lower value
    if (pick00.getText().length() != 0 && pick01.getText().length() == 0
        && (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN)) {
      pick01.setText(pick00.getText());
      return;
    }
    onPickKey(pick01, e, 0);
  }

  void onPick10Key(KeyEvent e) {
    onPickKey(pick10, e, 1);
  }

  /**
   * Same up and down shortcut as onPick01Key, for row 1; other keys go to onPickKey with rule 1.
   */
  void onPick11Key(KeyEvent e) {
    if (pick10.getText().length() != 0 && pick11.getText().length() == 0
        && (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN)) {
      pick11.setText(pick10.getText());
      return;
    }
    onPickKey(pick11, e, 1);
  }

  void onPick20Key(KeyEvent e) {
    onPickKey(pick20, e, 2);
  }

  void onPick21Key(KeyEvent e) {
    if (pick20.getText().length() != 0 && pick21.getText().length() == 0
        && (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN)) {
      pick21.setText(pick20.getText());
      return;
    }
    onPickKey(pick21, e, 2);
  }

  void onPick30Key(KeyEvent e) {
    onPickKey(pick30, e, 3);
  }

  void onPick31Key(KeyEvent e) {
    if (pick30.getText().length() != 0 && pick31.getText().length() == 0
        && (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN)) {
      pick31.setText(pick30.getText());
      return;
    }
    onPickKey(pick31, e, 3);
  }

  void onPick40Key(KeyEvent e) {
    onPickKey(pick40, e, 4);
  }

  void onPick41Key(KeyEvent e) {
    if (pick40.getText().length() != 0 && pick41.getText().length() == 0
        && (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN)) {
      pick41.setText(pick40.getText());
      return;
    }
    onPickKey(pick41, e, 4);
  }

  void onPick50Key(KeyEvent e) {
    onPickKey(pick50, e, 5);
  }

  void onPick51Key(KeyEvent e) {
    if (pick50.getText().length() != 0 && pick51.getText().length() == 0
        && (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN)) {
      pick51.setText(pick50.getText());
      return;
    }
    onPickKey(pick51, e, 5);
  }

  void onPick60Key(KeyEvent e) {
    onPickKey(pick60, e, 6);
  }

  void onPick61Key(KeyEvent e) {
    if (pick60.getText().length() != 0 && pick61.getText().length() == 0
        && (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN)) {
      pick61.setText(pick60.getText());
      return;
    }
    onPickKey(pick61, e, 6);
  }

  /**
   * Acts only when no mask is stored yet but the board has marks. That mask becomes entry 1,
   * updateEnabling enables the rows its count allows, and the clicked field takes focus.
   */
  void commitBeforePick(NumberSpinner field) {
    if (countFilled() == 0 && firstBoard.getMarkedBits() != 0) {
      commitCurrent();
      updateEnabling();
      field.requestFocus();
    }
  }

  void onPick00Click(MouseEvent e) {
    commitBeforePick(pick00);
  }

  void onPick01Click(MouseEvent e) {
    commitBeforePick(pick01);
  }

  void onPick10Click(MouseEvent e) {
    commitBeforePick(pick10);
  }

  void onPick11Click(MouseEvent e) {
    commitBeforePick(pick11);
  }

  void onPick20Click(MouseEvent e) {
    commitBeforePick(pick20);
  }

  void onPick21Click(MouseEvent e) {
    commitBeforePick(pick21);
  }

  void onPick30Click(MouseEvent e) {
    commitBeforePick(pick30);
  }

  void onPick31Click(MouseEvent e) {
    commitBeforePick(pick31);
  }

  void onPick40Click(MouseEvent e) {
    commitBeforePick(pick40);
  }

  void onPick41Click(MouseEvent e) {
    commitBeforePick(pick41);
  }

  void onPick50Click(MouseEvent e) {
    commitBeforePick(pick50);
  }

  void onPick51Click(MouseEvent e) {
    commitBeforePick(pick51);
  }

  void onPick60Click(MouseEvent e) {
    commitBeforePick(pick60);
  }

  void onPick61Click(MouseEvent e) {
    commitBeforePick(pick61);
  }

  void pick40_focusGained(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  void pick41_focusGained(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  void pick01_focusGained(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  void pick31_focusGained(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  void onFocusLost19(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  void onFocusLost20(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  void pick50_focusGained(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  void deleteButton_focusGained(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  public void mouseClicked(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
  }

  public void mouseReleased(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void keyTyped(KeyEvent e) {
  }

  /**
   * Compares classes rather than instances, so any component of the table's class would match; Tab
   * hands focus to inputField.
   */
  public void keyPressed(KeyEvent e) {
    if (e.getSource().getClass() == firstBoard.table.getClass()) {
      if (e.getKeyCode() == KeyEvent.VK_TAB) {
        inputField.requestFocus();
      }
    }
  }

  /**
   * Every key release in the table stores the board, so marks made by keyboard count at once.
   */
  public void keyReleased(KeyEvent e) {
    if (e.getSource().getClass() == firstBoard.table.getClass()) {
      commitCurrent();
      updateEnabling();
    }
  }

  /**
   * The down arrow calls navigate(-1). The up arrow calls navigate(1), and when the value has
   * reached 99 it reselects the last slot, 98.
   */
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    if (source == indexField.downButton) {
      navigate( -1);
    }
    if (source == indexField.upButton) {
      navigate(1);
      if (new Integer(indexField.getValue()).intValue() ==
          numbers.length) {
        selectIndex(numbers.length - 1);
      }
    }
  }

  void applyButton_focusLost(FocusEvent e) {
    commitCurrent();
    updateEnabling();
  }

  /**
   * The limit is appended to the message text; both this and showLimitError show the maximum the
   * field may hold.
   */
  private void showRangeError(int max) {
    MessageBox.showMessage(this,
        new StringBuffer().append(decryptString("")).
        append(max).toString(), decryptString(""));
  }

  private void showDuplicateWarning2() {
    MessageBox.showMessage(this,
        decryptString(""),
        decryptString(""));
  }

  private void showLimitError(int max) {
    MessageBox.showMessage(this,
        new StringBuffer().append(decryptString("")).append(max).toString(),
                 decryptString(""));
  }

  /**
   * The 1-based value v is turned into a slot: v - 2 for direction 1, v - 1 for 0 and -1, never
   * below 0. The board is placed there, then slot plus direction is selected. Example: for v = 3,
   * direction 1 places slot 1 and shows slot 2; direction -1 places slot 2 and shows slot 1.
   */
  private void navigate(int direction) {
    if (indexField.getValue().length() == 0) {
      return;
    }
    int index = new Integer(indexField.getValue()).intValue();
    if (direction > 0) {
      index = index - 2;
    }
    else if (direction == 0) {
      index = index - 1;
      // Direction 0 continues as a forward move, so a marked board advances to the next slot.
      direction = 1;
    }
    if (index < 0) {
      index = 0;
    }
    int s = placeEntry(index);
    // An empty board over a filled slot removes it. Going back from the last entry selects the
    // slot before; otherwise the same slot, now holding the next mask, is shown.
    if (s == 1) {
      if (index < countFilled()) {
        removeAt(index);
        if (index == countFilled() && direction < 0) {
          selectIndex(index - 1);
        }
        else {
          selectIndex(index);
        }
        return;
      }
    }
    else if (s == 2) {
      indexField.textField.setText(new Integer(index + 1).toString());
      showDuplicateAt(index);
      return;
    }
    else if (direction < 0 && index == 0) {
      index = 1;
    }
    selectIndex(index + direction);
  }

  /**
   * Finds the first other slot holding the board's mask and reports its 1-based position, or 0
   * when none matches.
   */
  private void showDuplicateAt(int index) {
    int position = 0;
    long mask = firstBoard.getMarkedBits();
    int fc = countFilled();
    for (int i = 0; i < countFilled(); i++) {
      if (i != index) {
        if (numbers[i] == mask) {
          position = i + 1;
          i = fc;
        }
      }
    }
    MessageBox.showMessage(new StringBuffer().
                 append(decryptString("")).
                 append(position).append(decryptString("")).
                 toString(), title);
  }

  /**
   * Returns 2 when another slot already holds the board's mask, and 0 after storing the mask at
   * index. Only a positive mask is stored; zero, or a value with the sign bit set, returns 1
   * without a write. index must lie from 0 to 98.
   */
  private int placeEntry(int index) {
    long mask = firstBoard.getMarkedBits();
    int fc = countFilled();
    if (mask > 0) {
      for (int i = 0; i < fc; i++) {
        if (i != index) {
          if (numbers[i] == mask) {
            return 2;
          }
        }
      }
      if (index < fc && index > -1) {
        numbers[index] = mask;
      }
      else {
        numbers[index] = mask;
      }
      return 0;
    }
    return 1;
  }

  /**
   * A slot inside the list shows its mask with the count unchanged; a slot past it shows an empty
   * board and counts one more entry. Example: with 3 masks, selectIndex(3) shows an empty board
   * with index and count 4, and selectIndex(5) shows the same. Slot 99 is reduced to 98.
   */
  private void selectIndex(int index) {
    int fC = 0;
    long mask = 0;
    if (index == numbers.length) {
      index--;
    }
    fC = countFilled();
    if (index < fC && index >= 0) {
      fC = countFilled();
      mask = numbers[index];
    }
    else {
      fC = countFilled() + 1;
    }
    firstBoard.clearMarks();
    firstBoard.restoreMarks(mask);
    updateEnabling();
    if (index <= countFilled()) {
      indexField.textField.setText(new Integer(index + 1).toString());
    }
    else {
      indexField.textField.setText(new Integer(fC).toString());
    }
    countField.setText(new Integer(fC).toString());
  }

  /**
   * With masks present and every pick empty, the user must confirm; a yes equals
   * GameState.indexOne. With no masks, or any pick set, it returns true.
   */
  private boolean canSubmit() {
    if (countFilled() > 0) {
      // 14 empty fields (-1 each) bring the sum back to 0
      int picksIndicator = 14;
      for (int row = 0; row < picks.length; row++) {
        for (int col = 0; col < 2; col++) {
          picksIndicator += picks[row][col];
        }
      }
      if (picksIndicator == 0) {
        int n = MessageBox.confirm(this,
            decryptString(""),
            decryptString(""));
        if (n == GameState.indexOne) {
          return true;
        }
        else {
          return false;
        }
      }
    }
    return true;

  }

  /**
   * Shown by submitTicket when updateEnabling has changed picks the user had entered.
   */
  private void warnIncomplete() {
    MessageBox.showMessage(decryptString(""),
                 title);
  }

  /**
   * Row-by-row copy of picks, so later changes to picks leave the copy as it was.
   */
  private int[][] copyPicks() {
    int[][] oriPicks = new int[7][2];
    for (int i = 0; i < oriPicks.length; i++) {
      for (int j = 0; j < oriPicks[i].length; j++) {
        oriPicks[i][j] = picks[i][j];
      }
    }
    return oriPicks;
  }

  // XOR with a repeating five-value key
  private static String decryptString(String x)  {
    // Each character is XORed with a value chosen by its position modulo 5, so the result has the
    // same length, and running it again on the result gives back the input.
    char[] r = x.toCharArray();
    int d = r.length;
    for(int i = 0; i < d; i++) {
        r[i] ^= i % 5 == 0x0 ? 0x78 : i % 5 == 0x01 ? 0x6B : i % 5 == 0x02 ? 0x68 : i % 5 == 0x3 ? 0x34 : 0x65;
    }
    return new String(r);
  }
}
