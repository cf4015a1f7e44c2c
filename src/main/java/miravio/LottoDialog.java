/*
 * A modal-capable Swing dialog that lets the user choose a data source through a RecordDialog,
 * enter six numbers plus a separate seventh in spinners, and run a background HistogramTask that
 * counts into eight buckets. startDraw validates the inputs, turns the picks into BitCounter masks
 * and hands them to the worker on its own thread. It also starts a 100 ms Swing Timer with a
 * PollTimerListener. updateProgress, which the static triggerProgress exposes, reads the worker's
 * histogram and count, redraws the progress bar and the result table, and restores the controls
 * once the count reaches issueNumber. GameState's title, version, config and session are copied by
 * loadSettings at construction. saveSettings writes that copy back on exit, so choices made in
 * showSettingsDialog last only while the dialog is open. updateProgress and stopDraw use worker
 * and pollTimer, so startDraw must have run first.
 */
package miravio;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.Border;

import app.dialogs.RecordDialog;
import app.dialogs.BitWriter;
import app.dialogs.ZipRecord;
import ui.Colors;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NumberFormatter;
import ui.NumberSpinner;
import ui.StyledButton;

/**
 * Select Field Dialog
 */
public class LottoDialog extends JDialog implements ActionListener {
  /**
   * Row count of the result table, bucket count passed to the worker, and length of prizeCounts;
   * buildPrizeLabels reads all eight histogram entries.
   */
  private static final int SLOT_COUNT  = 8;
  private static final int MAX_COUNT   = 10000;
  /**
   * Length of progressValues; FIELD_COUNT+2, that is 7, is also the number of pick spinners that
   * onFieldChanged and readPicks walk.
   */
  private static final int FIELD_COUNT = 5;

  //Variables
  private long         totalCost    = 0;
  /**
   * Mask from a BitCounter built from the seventh pick alone; computeExtraCost leaves it 0 when
   * that field is empty or repeats a main pick.
   */
  private long         extraCost    = 0;
  /**
   * Size reported by GameState.config.getSize(); -1 and 0 are refused by startDraw, and the value
   * is both the divisor of the progress percentage and the count at which a run is complete.
   */
  private long         issueNumber   = 0;
  /**
   * Only ever set to 0, by exitApp, and returned unchanged by getResultCode.
   */
  private int          resultCode    = 0;
  private int          mode          = 0;
  /**
   * Latest histogram copied from the worker, one count per bucket.
   */
  private int[]        prizeCounts    = null;
  /**
   * Five floats reordered from the histogram by toProgressValues.
   */
  private float[]      progressValues = null;
  /**
   * Timer, worker and thread are replaced with fresh instances on every successful startDraw.
   */
  private Timer        pollTimer     = null;
  private HistogramTask worker       = null;
  Thread               workerThread  = null;
  /**
   * Copy of GameState.title taken by loadSettings, so saveSettings can restore it on exit.
   */
  private String       savedName     = "";
  /**
   * Copy of GameState.version, restored in the same way.
   */
  private String       savedCode     = "";
  /**
   * Holds a copy of GameState.config made by loadSettings and written back by saveSettings.
   */
  private ZipRecord  profile       = new ZipRecord("");
  /**
   * Holds a copy of GameState.session, handled like profile.
   */
  private BitWriter  preferences   = new BitWriter();
  /**
   * Becomes true on the first started run; after that, any key pressed in a pick field first
   * blanks the result table.
   */
  private boolean      hasRun        = false;
  Border               lineBorder;
  Border               loweredBorder;

  // Controls
  StyledButton  exitButton        = new StyledButton(GameState.loadIcon(LottoDialog.decryptString("")));
  StyledButton  backButton        = new StyledButton(GameState.loadIcon(LottoDialog.decryptString("")));
  StyledButton  selectButton      = new StyledButton(GameState.loadIcon(LottoDialog.decryptString("")));
  StyledButton  startButton       = new StyledButton(GameState.loadIcon(LottoDialog.decryptString("")));
  StyledButton  stopButton        = new StyledButton(GameState.loadIcon(LottoDialog.decryptString("")));
  /**
   * Colours for read-only fields and the result table, the two group panels, the window, the
   * progress bar and the viewport.
   */
  Color        fieldBackground  = new Color(255, 248, 203);
  Color        panelBackground  = new Color(228, 244, 210);
  Color        frameBackground  = new Color(171, 203, 171);
  Color        textColor        = new Color(0, 0, 144);
  Color        viewportBackground = new Color(241, 255, 247);
  JLabel       rightLabel        = new JLabel();
  JLabel       leftLabel         = new JLabel();
  JLabel       separatorLabel   = new JLabel();
  JLabel       titleLabel        = new JLabel();
  JLabel       statusLabel       = new JLabel();
  JLabel       percentLabel      = new JLabel();
  JScrollPane  resultScroll      = new JScrollPane();
  JTextField   nameField        = new JTextField();
  JTextField   amountField      = new JTextField();
  /**
   * Seven spinners built the same way; the first six are the main picks, and the seventh, placed
   * after the separator label, is checked separately by computeExtraCost.
   */
  NumberSpinner pickField1 = new NumberSpinner(2, 1, 49, 1);
  NumberSpinner pickField2 = new NumberSpinner(2, 1, 49, 1);
  NumberSpinner pickField3 = new NumberSpinner(2, 1, 49, 1);
  NumberSpinner pickField4 = new NumberSpinner(2, 1, 49, 1);
  NumberSpinner pickField5 = new NumberSpinner(2, 1, 49, 1);
  NumberSpinner pickField6 = new NumberSpinner(2, 1, 49, 1);
  NumberSpinner pickField7 = new NumberSpinner(2, 1, 49, 1);
  /**
   * Initial empty table; initComponents replaces it before anything is shown.
   */
  EntryTable    resultTable      = createResultTable((String[]) null);
  JProgressBar  progressBar      = new JProgressBar();
  JPanel        inputPanel       = new JPanel();
  JPanel        buttonPanel      = new JPanel();

  /**
   * Window events are enabled before building, so window listeners and handlers see them from the
   * start.
   */
  public LottoDialog(Frame frame, int mode, boolean modal) {
    super(frame);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    initialize(mode, modal);
  }

  /**
   * Component build errors are printed and the layout still goes ahead, so the dialog can show up
   * partly built rather than fail.
   */
  private void initialize(int mode, boolean modal) {
    try {
      this.mode = mode;
      initComponents();
    } catch(Exception e) {
      e.printStackTrace();
    }
    pack();
    // The fixed 650x450 size overrides what pack computed, because every child uses absolute
    // bounds.
    setSize(new Dimension(650,450));
    Dimension dim = getSize();
    getLocation();
    Toolkit tool = Toolkit.getDefaultToolkit();
    Dimension screenSize = tool.getScreenSize();
    // Centres the window on the screen; on a 1920x1080 screen, for example, the location is
    // ((1920-650)/2, (1080-450)/2) = (635, 315).
    setLocation(((int)screenSize.getWidth()-dim.width)/2 , ((int)screenSize.getHeight()-dim.height)/2);
    // Modality is set only after layout and positioning are done.
    setModal(modal);
  }

  //Build and lay out the components
  private void initComponents() throws Exception {
    // Builds a fresh table with eight labelled rows and empty value cells.
    resultTable = createResultTable((String[]) null);

    setTitle(LottoDialog.decryptString(""));
    addWindowListener( new LottoDialog_this_windowAdapter(this));
    // With a null layout, every component must get an explicit setBounds, and any size change
    // means editing these pixel rectangles by hand.
    getContentPane().setLayout(null);
    getContentPane().setBackground(frameBackground);
    setResizable(false);
    lineBorder = BorderFactory.createLineBorder(frameBackground, 2);
    loweredBorder = BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(), lineBorder);
    leftLabel.setFont(new Font(LottoDialog.decryptString(""), 1, 12));
    leftLabel.setText(LottoDialog.decryptString(""));
    leftLabel.setBounds(new Rectangle(49, 26, 56, 17));
    nameField.setBackground(fieldBackground);
    nameField.setFont(new Font(LottoDialog.decryptString(""), 1, 12));
    // The name and amount fields are read-only displays; only loadSettings and showSettingsDialog
    // write to them.
    nameField.setRequestFocusEnabled(false);
    nameField.setToolTipText(LottoDialog.decryptString(""));
    nameField.setEditable(false);
    nameField.setHorizontalAlignment(SwingConstants.CENTER);
    nameField.setBounds(new Rectangle(104, 24, 168, 21));
    rightLabel.setFont(new Font(LottoDialog.decryptString(""), 1, 12));
    rightLabel.setText(LottoDialog.decryptString(""));
    rightLabel.setBounds(new Rectangle(342, 26, 65, 17));
    amountField.setBackground(fieldBackground);
    amountField.setFont(new Font(LottoDialog.decryptString(""), 1, 12));
    amountField.setRequestFocusEnabled(false);
    amountField.setToolTipText(LottoDialog.decryptString(""));
    amountField.setEditable(false);
    amountField.setHorizontalAlignment(SwingConstants.CENTER);
    amountField.setBounds(new Rectangle(403, 24, 104, 21));
    selectButton.setBounds(new Rectangle(199, 51, 201, 26));
    // Focus runs in a cycle: select button, pick fields one to seven, start, back, exit, then back
    // to select.
    selectButton.setNextFocusableComponent(pickField1);
    selectButton.setOpaque(false);
    selectButton.setToolTipText(LottoDialog.decryptString(""));
    selectButton.addActionListener(new SelectButtonListener(this));
    separatorLabel.setFont(new Font(LottoDialog.decryptString(""), 1, 14));
    separatorLabel.setText("");
    separatorLabel.setBounds(new Rectangle(320, 24, 14, 21));
    pickField1.setFont(new Font(LottoDialog.decryptString(""), 1, 12));
    pickField1.setNextFocusableComponent(pickField2);
    pickField1.setHorizontalAlignment(SwingConstants.CENTER);
    pickField1.setBounds(new Rectangle(16, 24, 30, 21));
    // Each pick field gets its own focus adapter and key listener, each built with a reference to
    // this dialog.
    pickField1.addFocusListener(new LottoDialog_pickField1_focusAdapter(this));
    pickField1.addKeyListener(new FirstFieldKeyListener(this));
    pickField2.setFont(new Font(LottoDialog.decryptString(""), 1, 12));
    pickField2.setNextFocusableComponent(pickField3);
    pickField2.setHorizontalAlignment(SwingConstants.CENTER);
    pickField2.setBounds(new Rectangle(67, 24, 30, 21));
    pickField2.addFocusListener(new LottoDialog_pickField2_focusAdapter(this));
    pickField2.addKeyListener(new SecondFieldKeyListener(this));
    pickField3.setFont(new Font(LottoDialog.decryptString(""), 1, 12));
    pickField3.setNextFocusableComponent(pickField4);
    pickField3.setHorizontalAlignment(SwingConstants.CENTER);
    pickField3.setBounds(new Rectangle(117, 24, 30, 21));
    pickField3.addFocusListener(new LottoDialog_pickField3_focusAdapter(this));
    pickField3.addKeyListener(new ThirdFieldKeyListener(this));
    pickField4.setFont(new Font(LottoDialog.decryptString(""), 1, 12));
    pickField4.setNextFocusableComponent(pickField5);
    pickField4.setHorizontalAlignment(SwingConstants.CENTER);
    pickField4.setBounds(new Rectangle(168, 24, 30, 21));
    pickField4.addFocusListener(new LottoDialog_pickField4_focusAdapter(this));
    pickField4.addKeyListener(new FourthFieldKeyListener(this));
    pickField5.setFont(new Font(LottoDialog.decryptString(""), 1, 12));
    pickField5.setNextFocusableComponent(pickField6);
    pickField5.setHorizontalAlignment(SwingConstants.CENTER);
    pickField5.setBounds(new Rectangle(218, 24, 30, 21));
    pickField5.addFocusListener(new LottoDialog_pickField5_focusAdapter(this));
    pickField5.addKeyListener(new FifthFieldKeyListener(this));
    pickField6.setFont(new Font(LottoDialog.decryptString(""), 1, 12));
    pickField6.setNextFocusableComponent(pickField7);
    pickField6.setHorizontalAlignment(SwingConstants.CENTER);
    pickField6.setBounds(new Rectangle(269, 24, 30, 21));
    pickField6.addFocusListener(new LottoDialog_pickField6_focusAdapter(this));
    pickField6.addKeyListener(new SixthFieldKeyListener(this));
    pickField7.setFont(new Font(LottoDialog.decryptString(""), 1, 12));
    pickField7.setNextFocusableComponent(startButton);
    pickField7.setHorizontalAlignment(SwingConstants.CENTER);
    pickField7.setBounds(new Rectangle(335, 24, 30, 21));
    pickField7.addFocusListener(new LottoDialog_pickField7_focusAdapter(this));
    pickField7.addKeyListener(new SeventhFieldKeyListener(this));
    startButton.setBounds(new Rectangle(380, 21, 208, 27));
    startButton.setNextFocusableComponent(backButton);
    startButton.setOpaque(false);
    startButton.setToolTipText(LottoDialog.decryptString(""));
    startButton.addActionListener(new StartButtonListener(this));
    // The stop button shares the start button's bounds but is not added here; startDraw, stopDraw
    // and updateProgress swap the two inside buttonPanel, so only one is there at a time.
    stopButton.setBounds(new Rectangle(380, 21, 208, 27));
    stopButton.setOpaque(false);
    stopButton.setToolTipText(LottoDialog.decryptString(""));
    stopButton.addActionListener(new StopButtonListener(this));
    backButton.setBounds(new Rectangle(46, 382, 67, 22));
    backButton.setNextFocusableComponent(exitButton);
    backButton.setOpaque(false);
    backButton.addActionListener(new BackButtonListener(this));
    exitButton.setBounds(new Rectangle(527, 382, 67, 22));
    exitButton.setBorder(null);
    exitButton.setNextFocusableComponent(selectButton);
    exitButton.setOpaque(false);
    exitButton.addActionListener(new ExitButtonListener(this));
    titleLabel.setFont(new Font(LottoDialog.decryptString(""), 1, 14));
    titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
    titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    titleLabel.setText(LottoDialog.decryptString(""));
    titleLabel.setBounds(new Rectangle(239, 174, 166, 17));
    // Fixes the scroll pane's bounds and border and shows the current table in it.
    fillResultScroll();
    statusLabel.setBounds(new Rectangle(125, 387, 138, 15));
    statusLabel.setFont(new Font(LottoDialog.decryptString(""), 1, 12));
    statusLabel.setText(LottoDialog.decryptString(""));
    // The status label, progress bar and percent label stay hidden until updateProgress first
    // runs.
    statusLabel.setVisible(false);
    progressBar.setBounds(new Rectangle(264, 387, 208, 16));
    progressBar.setValue(0);
    progressBar.setVisible(false);
    progressBar.setBorder(null);
    percentLabel.setBounds(new Rectangle(485, 387, 42, 17));
    percentLabel.setFont(new Font(LottoDialog.decryptString(""), 1, 12));
    percentLabel.setVisible(false);
    inputPanel.setBackground(panelBackground);
    inputPanel.setBounds(new Rectangle(26, 13, 594, 87));
    inputPanel.setLayout(null);
    inputPanel.setBorder(new GroupTitleBorder(LottoDialog.decryptString("")));
    buttonPanel.setBackground(panelBackground);
    buttonPanel.setBounds(new Rectangle(26, 106, 594, 61));
    buttonPanel.setLayout(null);
    buttonPanel.setBorder(new GroupTitleBorder(LottoDialog.decryptString("")));
    inputPanel.add(amountField, null);
    inputPanel.add(leftLabel, null);
    inputPanel.add(nameField, null);
    inputPanel.add(rightLabel, null);
    inputPanel.add(selectButton, null);
    buttonPanel.add(startButton, null);
    buttonPanel.add(pickField1, null);
    buttonPanel.add(pickField2, null);
    buttonPanel.add(pickField3, null);
    buttonPanel.add(pickField4, null);
    buttonPanel.add(pickField5, null);
    buttonPanel.add(pickField6, null);
    buttonPanel.add(separatorLabel, null);
    buttonPanel.add(pickField7, null);
    getContentPane().add(exitButton, null);
    getContentPane().add(backButton, null);
    getContentPane().add(resultScroll, null);
    getContentPane().add(titleLabel, null);
    getContentPane().add(inputPanel, null);
    getContentPane().add(statusLabel, null);
    getContentPane().add(progressBar, null);
    getContentPane().add(percentLabel, null);
    getContentPane().add(buttonPanel, null);
    // Runs last because it writes into nameField and amountField, which must already be set up.
    loadSettings();
  }

  public void actionPerformed(ActionEvent e) {
    // Closes without calling saveSettings, so unlike exitApp it leaves GameState as it is.
    if (e.getSource() == backButton)
      closeDialog();
  }

  /**
   * Sends focus to the select button when no source is chosen yet (both display fields empty);
   * otherwise to the first pick.
   */
  void focusFirstField(WindowEvent e) {
    if (nameField.getText().equals("") &&
        amountField.getText().equals("")) {
      selectButton.requestFocus();
    }
    else {
      pickField1.requestFocus();
    }
  }

  //Stop the worker and exit when the window is closing
  void onWindowClosing(WindowEvent e) {
    // Stops the worker before the timer, then clears the references; with the timer stopped,
    // updateProgress is not polled again and cannot read a worker that is now null.
    if (worker!=null) {
      worker.stop();
      worker = null;
    }
    if (pollTimer!=null && pollTimer.isRunning()) pollTimer.stop();
    workerThread = null;
    // exitApp restores the saved GameState and then closes; closeDialog finds worker already null
    // and skips stopping it again.
    exitApp();
  }

  /**
   * After a finished or stopped run, the first keystroke clears the old results before the spinner
   * handles the key.
   */
  void onFirstFieldKey(KeyEvent e) {
    if (hasRun) {
      resultTable = createResultTable((String[]) null);
      fillResultScroll();
      pickField1.requestFocus();
    }
    pickField1.handleKey(e);
    if ((pickField1.getText().length() == 1) && (pickField1.getText().equals(""))) {
      pickField1.setText("");
    }
    else if (e.getKeyCode() == KeyEvent.VK_ENTER ||
             e.getKeyCode() == KeyEvent.VK_TAB ||
             e.getKeyCode() == KeyEvent.VK_SPACE) {
      // For example, if the third field holds 12 and 12 is committed here, onFieldChanged blanks
      // this field and focus stays on it.
      onFieldChanged(pickField1.getText(), 0, pickField1);
      if (pickField1.getText().length() != 0) pickField2.requestFocus();
    }
  }

  /**
   * Leaving the field by mouse also runs the duplicate check.
   */
  void onFirstFieldFocusLost(FocusEvent e) {
    onFieldChanged(pickField1.getText(), 0, pickField1);
  }

  /**
   * Same steps as onFirstFieldKey, using index 1 and moving on to the third field.
   */
  void onSecondFieldKey(KeyEvent e) {
    if (hasRun) {
      resultTable = createResultTable((String[]) null);
      fillResultScroll();
      pickField2.requestFocus();
    }
    pickField2.handleKey(e);
    if ((pickField2.getText().length() == 1) && (pickField2.getText().equals(""))) {
      pickField2.setText("");
    }
    else if (e.getKeyCode() == KeyEvent.VK_ENTER ||
             e.getKeyCode() == KeyEvent.VK_TAB ||
             e.getKeyCode() == KeyEvent.VK_SPACE) {
      onFieldChanged(pickField2.getText(), 1, pickField2);
      if (pickField2.getText().length() != 0) pickField3.requestFocus();
    }
  }

  void onSecondFieldFocusLost(FocusEvent e) {
    onFieldChanged(pickField2.getText(), 1, pickField2);
  }

  /**
   * Same steps as onFirstFieldKey, using index 2 and moving on to the fourth field.
   */
  void onThirdFieldKey(KeyEvent e) {
    if (hasRun) {
      resultTable = createResultTable((String[]) null);
      fillResultScroll();
      pickField3.requestFocus();
    }
    pickField3.handleKey(e);
    if ((pickField3.getText().length() == 1) && (pickField3.getText().equals(""))) {
      pickField3.setText("");
    }
    else if (e.getKeyCode() == KeyEvent.VK_ENTER ||
             e.getKeyCode() == KeyEvent.VK_TAB ||
             e.getKeyCode() == KeyEvent.VK_SPACE) {
      onFieldChanged(pickField3.getText(), 2, pickField3);
      if (pickField3.getText().length() != 0) pickField4.requestFocus();
    }
  }

  void onThirdFieldFocusLost(FocusEvent e) {
    onFieldChanged(pickField3.getText(), 2, pickField3);
  }

  /**
   * Same steps as onFirstFieldKey, using index 3 and moving on to the fifth field.
   */
  void onFourthFieldKey(KeyEvent e) {
    if (hasRun) {
      resultTable = createResultTable((String[]) null);
      fillResultScroll();
      pickField4.requestFocus();
    }
    pickField4.handleKey(e);
    if ((pickField4.getText().length() == 1) && (pickField4.getText().equals(""))) {
      pickField4.setText("");
    }
    else if (e.getKeyCode() == KeyEvent.VK_ENTER ||
             e.getKeyCode() == KeyEvent.VK_TAB ||
             e.getKeyCode() == KeyEvent.VK_SPACE) {
      onFieldChanged(pickField4.getText(), 3, pickField4);
      if (pickField4.getText().length() != 0) pickField5.requestFocus();
    }
  }

  void onFourthFieldFocusLost(FocusEvent e) {
    onFieldChanged(pickField4.getText(), 3, pickField4);
  }

  /**
   * Same steps as onFirstFieldKey, using index 4 and moving on to the sixth field.
   */
  void onFifthFieldKey(KeyEvent e) {
    if (hasRun) {
      resultTable = createResultTable((String[]) null);
      fillResultScroll();
      pickField5.requestFocus();
    }
    pickField5.handleKey(e);
    if ((pickField5.getText().length() == 1) && (pickField5.getText().equals(""))) {
      pickField5.setText("");
    }
    else if (e.getKeyCode() == KeyEvent.VK_ENTER ||
             e.getKeyCode() == KeyEvent.VK_TAB ||
             e.getKeyCode() == KeyEvent.VK_SPACE) {
      onFieldChanged(pickField5.getText(), 4, pickField5);
      if (pickField5.getText().length() != 0) pickField6.requestFocus();
    }
  }

  void onFifthFieldFocusLost(FocusEvent e) {
    onFieldChanged(pickField5.getText(), 4, pickField5);
  }

  /**
   * Same steps as onFirstFieldKey, using index 5 and moving on to the seventh field.
   */
  void onSixthFieldKey(KeyEvent e) {
    if (hasRun) {
      resultTable = createResultTable((String[]) null);
      fillResultScroll();
      pickField6.requestFocus();
    }
    pickField6.handleKey(e);
    if ((pickField6.getText().length() == 1) && (pickField6.getText().equals(""))) {
      pickField6.setText("");
    }
    else if (e.getKeyCode() == KeyEvent.VK_ENTER ||
             e.getKeyCode() == KeyEvent.VK_TAB ||
             e.getKeyCode() == KeyEvent.VK_SPACE) {
      onFieldChanged(pickField6.getText(), 5, pickField6);
      if (pickField6.getText().length() != 0) pickField7.requestFocus();
    }
  }

  void onSixthFieldFocusLost(FocusEvent e) {
    onFieldChanged(pickField6.getText(), 5, pickField6);
  }

  /**
   * The seventh field uses index 6 and, on commit, hands focus to the start button instead of
   * another field.
   */
  void onSeventhFieldKey(KeyEvent e) {
    if (hasRun) {
      resultTable = createResultTable((String[]) null);
      fillResultScroll();
      pickField7.requestFocus();
    }
    pickField7.handleKey(e);
    if ((pickField7.getText().length() == 1) && (pickField7.getText().equals(""))) {
      pickField7.setText("");
    }
    else if (e.getKeyCode() == KeyEvent.VK_ENTER ||
             e.getKeyCode() == KeyEvent.VK_TAB ||
             e.getKeyCode() == KeyEvent.VK_SPACE) {
      onFieldChanged(pickField7.getText(), 6, pickField7);
      if (pickField7.getText().length() != 0) startButton.requestFocus();
    }
  }

  void onSeventhFieldFocusLost(FocusEvent e) {
    onFieldChanged(pickField7.getText(), 6, pickField7);
  }

  void onOpenClicked(ActionEvent e) {
    // Opens the source picker; on acceptance it changes GameState and clears the results.
    showSettingsDialog();
  }

  void onStartClicked(ActionEvent e) {
    startDraw();
  }

  void onStopClicked(ActionEvent e) {
    stopDraw();
  }

  void onExitClicked(ActionEvent e) {
    exitApp();
  }

  void onHelpClicked(ActionEvent e) {
    // Opens a page through GameState.openPage.
    showInfo();
  }

  //Close the dialog
  void closeDialog() {
    // Asks a running worker to stop before the window is disposed; exitApp and the window-closing
    // path both end here.
    if (worker!=null) worker.stop();
    dispose();
  }

  //Return the result code
  public int getResultCode() {
    return resultCode;
  }

  //Create the result EntryTable
  private EntryTable createResultTable(String[] valArray) {
    // Builds a read-only two-column table with SLOT_COUNT rows, whose first-column labels join
    // decoded text with numbers taken from the row index i.
    Object[][] ResultData = null;
    String[] columnNames = { LottoDialog.decryptString(""), LottoDialog.decryptString("") };
    ResultData = new Object[SLOT_COUNT][columnNames.length];
    for (int i=0; i<SLOT_COUNT; i++) {
      // Rows 0 and 1 show i+1; rows 2 to 4 show i+1 and 8-i-1 (for example 3 and 5 for i=2); rows
      // 5 to 7 show only 8-i-1, which gives 2, 1 and 0.
      if (i==0)
        ResultData[i][0] = (new StringBuffer().append(i+1).append(LottoDialog.decryptString(""))).toString();
      else if (i==1)
        ResultData[i][0] = (new StringBuffer().append(i+1).append(LottoDialog.decryptString(""))).toString();
      else if (i>=2 && i<=4)
        ResultData[i][0] = (new StringBuffer().append(i+1).append(LottoDialog.decryptString("")).append(8-i-1).append(LottoDialog.decryptString(""))).toString();
      else if (i==6)
        ResultData[i][0] = (new StringBuffer().append(LottoDialog.decryptString("")).append(8-i-1).append(LottoDialog.decryptString(""))).toString();
      else
        ResultData[i][0] = (new StringBuffer().append(LottoDialog.decryptString("")).append(8-i-1).append(LottoDialog.decryptString(""))).toString();
    }
    // Value cells are filled by index from valArray; with a null array, the second column stays
    // null and shows blank.
    if (valArray!=null) {
      for (int i=0; i<valArray.length; i++)
        ResultData[i][1] = valArray[i];
    }
    EntryTable resulttable = new EntryTable(ResultData, columnNames);
    resulttable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    resulttable.setBackground(fieldBackground);
    resulttable.getTableHeader().setBackground(Colors.headerBackground);
    // A disabled table can't be edited or selected by the user, so it serves only as a display.
    resulttable.setEnabled(false);
    return resulttable;
  }

  /**
   * Must run after every table rebuild: JViewport.add replaces the viewport's single view, and
   * without this call the old table object stays on screen.
   */
  private void fillResultScroll() {
    resultScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    resultScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
    resultScroll.getViewport().setBackground(viewportBackground);
    resultScroll.setBorder(null);
    resultScroll.setBounds(new Rectangle(172, 197, 300, 187));
    resultScroll.setBorder(loweredBorder);
    resultScroll.getViewport().add(resultTable, null);
  }

  /**
   * True only when both the name and the amount fields show text, which happens after loadSettings
   * or showSettingsDialog has set a titled source.
   */
  private boolean hasInputs() {
    boolean hasone = false;
    if (!nameField.getText().equals("") &&
        !amountField.getText().equals(""))
      hasone = true;
    return hasone;
  }

  /**
   * Parses the first six non-empty fields with new Integer, which throws NumberFormatException on
   * text that is not a number. First occurrences go into vnums in field order and repeats into
   * vdups. The seventh field is not read here.
   */
  private Vector collectPicks() {
    Vector vnums = new Vector();
    Vector vdups = new Vector();
    Integer IntInstance = null;
    String  countString = "";
    if (!pickField1.getText().equals("")) {
      IntInstance = new Integer(pickField1.getText());
      if (vnums.contains(IntInstance) == false)
        vnums.addElement(IntInstance);
      else {
        vdups.addElement(IntInstance);
      }
    }
    if (!pickField2.getText().equals("")) {
      IntInstance = new Integer(pickField2.getText());
      if (vnums.contains(IntInstance) == false)
        vnums.addElement(IntInstance);
      else {
        vdups.addElement(IntInstance);
      }
    }
    if (!pickField3.getText().equals("")) {
      IntInstance = new Integer(pickField3.getText());
      if (vnums.contains(IntInstance) == false)
        vnums.addElement(IntInstance);
      else {
        vdups.addElement(IntInstance);
      }
    }
    if (!pickField4.getText().equals("")) {
      IntInstance = new Integer(pickField4.getText());
      if (vnums.contains(IntInstance) == false)
        vnums.addElement(IntInstance);
      else {
        vdups.addElement(IntInstance);
      }
    }
    if (!pickField5.getText().equals("")) {
      IntInstance = new Integer(pickField5.getText());
      if (vnums.contains(IntInstance) == false)
        vnums.addElement(IntInstance);
      else {
        vdups.addElement(IntInstance);
      }
    }
    if (!pickField6.getText().equals("")) {
      IntInstance = new Integer(pickField6.getText());
      if (vnums.contains(IntInstance) == false)
        vnums.addElement(IntInstance);
      else {
        vdups.addElement(IntInstance);
      }
    }
    // With any repeat, the user sees a message listing the repeats, the extra copies are cleared
    // along with the seventh field, and null comes back so startDraw stops. The two branches
    // differ only in the message text, which depends on the count. For example, fields 5,9,5,-,9,3
    // give vnums [5,9,3] and vdups [5,9], which takes the second branch.
    if (vdups.size()==1) {
      MessageBox.showMessage(this, new StringBuffer().append(LottoDialog.decryptString("")).append(vdups.toString()).append(LottoDialog.decryptString("")).toString(),LottoDialog.decryptString(""));
      removeDuplicatePicks(vnums, vdups);
      pickField7.setText("");
      vnums    = null;
      IntInstance = null;
    }
    else if (vdups.size()>1) {
      MessageBox.showMessage(this, new StringBuffer().append(LottoDialog.decryptString("")).append(vdups.toString()).append(LottoDialog.decryptString("")).toString(),LottoDialog.decryptString(""));
      removeDuplicatePicks(vnums, vdups);
      pickField7.setText("");
      vnums    = null;
      IntInstance = null;
    }
    return vnums;
  }

  /**
   * Walks from the sixth field back to the first, clearing a field only while its value is still
   * in v2 and removing one copy each time, so every value keeps its earliest field. Tracing
   * 5,9,5,-,9,3 with v2 [5,9]: the fifth field is cleared, then the third, leaving 5,9,-,-,-,3.
   * Focus ends on the lowest field cleared, because the last requestFocus call wins.
   */
  private void removeDuplicatePicks(Vector v1, Vector v2) {
    Integer IntInstance = null;
    IntInstance = pickField6.getText().equals("") ? null : new Integer(pickField6.getText());
    // Vector.contains(null) is false for these vectors, so empty fields, mapped to null, are never
    // touched.
    if (v1.contains(IntInstance) && v2.contains(IntInstance)) {
      pickField6.setText("");
      v2.remove(IntInstance);
      pickField6.requestFocus();
    }
    IntInstance = pickField5.getText().equals("") ? null : new Integer(pickField5.getText());
    if (v1.contains(IntInstance) && v2.contains(IntInstance)) {
      pickField5.setText("");
      v2.remove(IntInstance);
      pickField5.requestFocus();
    }
    IntInstance = pickField4.getText().equals("") ? null : new Integer(pickField4.getText());
    if (v1.contains(IntInstance) && v2.contains(IntInstance)) {
      pickField4.setText("");
      v2.remove(IntInstance);
      pickField4.requestFocus();
    }
    IntInstance = pickField3.getText().equals("") ? null : new Integer(pickField3.getText());
    if (v1.contains(IntInstance) && v2.contains(IntInstance)) {
      pickField3.setText("");
      v2.remove(IntInstance);
      pickField3.requestFocus();
    }
    IntInstance = pickField2.getText().equals("") ? null : new Integer(pickField2.getText());
    if (v1.contains(IntInstance) && v2.contains(IntInstance)) {
      pickField2.setText("");
      v2.remove(IntInstance);
      pickField2.requestFocus();
    }
    IntInstance = pickField1.getText().equals("") ? null : new Integer(pickField1.getText());
    if (v1.contains(IntInstance) && v2.contains(IntInstance)) {
      pickField1.setText("");
      v2.remove(IntInstance);
      pickField1.requestFocus();
    }
  }

  /**
   * Copies histogram buckets 6, 7, 5, 4 and 3, in that order, into the first five floats. valCount
   * must be at least 5 and histArray at least 8 long; buckets 0 to 2 are not used.
   */
  private float[] toProgressValues(int[] histArray, int valCount) {
    float[] fvals = new float[valCount];
    fvals[0] = histArray[6];
    fvals[1] = histArray[7];
    fvals[2] = histArray[5];
    fvals[3] = histArray[4];
    fvals[4] = histArray[3];
    return fvals;
  }

  /**
   * Turns the histogram into one styled string per table row, reversing the bucket order except
   * for the first two rows: row 0 gets bucket 6, row 1 gets bucket 7, then rows 2 to 7 get buckets
   * 5 down to 0. A zero or negative count gives an empty styled string. For example, a value of 3
   * in bucket 6 puts a formatted 3 in the first row.
   */
  private String[] buildPrizeLabels(int[] histArray) {
    String[] prizeArray = new String[histArray.length];
    NumberFormatter fmt = new NumberFormatter();
    if (histArray[6]>0)
      prizeArray[0] = fmt.applyFont(NumberFormatter.format(histArray[6]), new Font(LottoDialog.decryptString(""), 1, 12));
    else
      prizeArray[0] = fmt.applyFont("", new Font(LottoDialog.decryptString(""), 1, 12));
    if (histArray[7]>0)
      prizeArray[1] = fmt.applyFont(NumberFormatter.format(histArray[7]), new Font(LottoDialog.decryptString(""), 1, 12));
    else
      prizeArray[1] = fmt.applyFont("", new Font(LottoDialog.decryptString(""), 1, 12));
    if (histArray[5]>0)
      prizeArray[2] = fmt.applyFont(NumberFormatter.format(histArray[5]), new Font(LottoDialog.decryptString(""), 1, 12));
    else
      prizeArray[2] = fmt.applyFont("", new Font(LottoDialog.decryptString(""), 1, 12));
    if (histArray[4]>0)
      prizeArray[3] = fmt.applyFont(NumberFormatter.format(histArray[4]), new Font(LottoDialog.decryptString(""), 1, 12));
    else
      prizeArray[3] = fmt.applyFont("", new Font(LottoDialog.decryptString(""), 1, 12));
    if (histArray[3]>0)
      prizeArray[4] = fmt.applyFont(NumberFormatter.format(histArray[3]), new Font(LottoDialog.decryptString(""), 1, 12));
    else
      prizeArray[4] = fmt.applyFont("", new Font(LottoDialog.decryptString(""), 1, 12));
    if (histArray[2]>0)
      prizeArray[5] = fmt.applyFont(NumberFormatter.format(histArray[2]), new Font(LottoDialog.decryptString(""), 1, 12));
    else
      prizeArray[5] = fmt.applyFont("", new Font(LottoDialog.decryptString(""), 1, 12));
    if (histArray[1]>0)
      prizeArray[6] = fmt.applyFont(NumberFormatter.format(histArray[1]), new Font(LottoDialog.decryptString(""), 1, 12));
    else
      prizeArray[6] = fmt.applyFont("", new Font(LottoDialog.decryptString(""), 1, 12));
    if (histArray[0]>0)
      prizeArray[7] = fmt.applyFont(NumberFormatter.format(histArray[0]), new Font(LottoDialog.decryptString(""), 1, 12));
    else
      prizeArray[7] = fmt.applyFont("", new Font(LottoDialog.decryptString(""), 1, 12));
    return prizeArray;
  }

  /**
   * Clears the six main picks and leaves the seventh field as it is.
   */
  private void clearPicks() {
    pickField1.setText("");
    pickField2.setText("");
    pickField3.setText("");
    pickField4.setText("");
    pickField5.setText("");
    pickField6.setText("");
  }

  /**
   * Returns 0 when the seventh field is empty. Otherwise it parses that field, and when the value
   * is not among the main picks it returns the mask of a BitCounter built from that single value.
   * When it repeats a main pick, the user sees a message, the field is cleared and 0 comes back;
   * for example, picks [4,11] with 11 in the seventh field give 0.
   */
  private long computeExtraCost(Vector v1) {
    Integer IntInstance = null;
    String  countString = "";
    Vector  stdPicks    = null;
    long    ri          = 0;
    if (!pickField7.getText().equals("")) {
      stdPicks = new Vector();
      IntInstance = new Integer(pickField7.getText());
      if (v1.contains(IntInstance) == false) {
        stdPicks.addElement(IntInstance);
        BitCounter bc = new BitCounter(stdPicks);
        ri = bc.mask;
      }
      else {
        MessageBox.showMessage(this, LottoDialog.decryptString(""), LottoDialog.decryptString(""));
        pickField7.setText("");
        ri = 0;
      }
    }
    return ri;
  }

  private void resetProgress() {
  }

  private void showInfo() {
    // Passes decoded text to GameState.openPage.
    GameState.openPage(LottoDialog.decryptString(""));
  }

  //Update the progress bar with new values
  private void updateProgress() {
    // Each call shows the progress widgets and reads the worker's histogram and count, then sets
    // the percentage by integer division: 2,500 counted out of 10,000 gives 25. The result table
    // is rebuilt on every call while a histogram is available.
    int cumcount = 0;
    progressBar.setBackground(panelBackground);
    progressBar.setForeground(textColor);
    progressBar.setBorder(BorderFactory.createLoweredBevelBorder());
    progressBar.setVisible(true);
    statusLabel.setVisible(true);
    percentLabel.setVisible(true);
    prizeCounts = worker.getHistogram();
    cumcount    = worker.getCounted();
    int ii      = (int)((cumcount*100)/issueNumber);
    progressBar.setValue(ii);
    percentLabel.setText((new StringBuffer().append(new Integer(ii).toString()).append(LottoDialog.decryptString(""))).toString());
    if (prizeCounts != null) {
      progressValues = toProgressValues(prizeCounts,FIELD_COUNT);
      resultTable = null;
      resultTable = createResultTable(buildPrizeLabels(prizeCounts));
      fillResultScroll();
      // Completion is detected by exact equality with issueNumber; the closing steps then re-read
      // the final histogram, wait one second and redraw a last time.
      if (issueNumber>0 && issueNumber==cumcount) {
        progressBar.setValue(100);
        percentLabel.setText(LottoDialog.decryptString(""));
        prizeCounts    = worker.getHistogram();
        cumcount       = worker.getCounted();
        // The one-second sleep holds the caller's thread before the final table is drawn.
        pauseBriefly();
        progressValues = toProgressValues(prizeCounts,FIELD_COUNT);
        resultTable    = null;
        resultTable    = createResultTable(buildPrizeLabels(prizeCounts));
        fillResultScroll();
        progressBar.setVisible(false);
        statusLabel.setVisible(false);
        percentLabel.setVisible(false);
        resetProgress();
        // Stops polling, puts the start button back in place of the stop button, and re-enables
        // the buttons that startDraw disabled.
        pollTimer.stop();
        buttonPanel.remove(stopButton);
        buttonPanel.add(startButton, null);
        buttonPanel.validate();
        startButton.requestFocus();
        selectButton.setEnabled(true);
        backButton.setEnabled(true);
        exitButton.setEnabled(true);
      }
    }
  }

  /**
   * An interrupt ends the wait early and is otherwise ignored.
   */
  private void pauseBriefly() {
    try {
      Thread.sleep(1000);
    }
    catch(InterruptedException e){};
  }

  //Restore the saved settings and close the dialog
  private void exitApp() {
    // saveSettings puts GameState back to the copy made when the dialog opened, which undoes any
    // source chosen in the meantime.
    resultCode = 0;
    saveSettings();
    closeDialog();
  }

  /**
   * An empty value is ignored. Otherwise it compares the value as text against all seven fields;
   * if any other field matches, only the field at index is blanked and refocused. All seven fields
   * are then rewritten from the array. The match is on text, so "7" and "07" do not count as
   * equal.
   */
  private void onFieldChanged(String newVal, int index, NumberSpinner fld) {
    if (newVal.compareTo("") != 0) {
      String[] lst  = new String[FIELD_COUNT+2];
      String   nval = newVal;
      readPicks(lst);
      for(int ix=0; ix<FIELD_COUNT+2; ix++) {
        if (lst[ix].compareTo(nval)==0 && ix!=index) {
          lst[index] = "";
          fld.requestFocus();
        }
      }
      pickField1.setText(lst[0]);
      pickField2.setText(lst[1]);
      pickField3.setText(lst[2]);
      pickField4.setText(lst[3]);
      pickField5.setText(lst[4]);
      pickField6.setText(lst[5]);
      pickField7.setText(lst[6]);
    }
  }

  /**
   * lst must hold at least seven entries; they are filled in field order.
   */
  private void readPicks(String[] lst) {
    lst[0] = pickField1.getText();
    lst[1] = pickField2.getText();
    lst[2] = pickField3.getText();
    lst[3] = pickField4.getText();
    lst[4] = pickField5.getText();
    lst[5] = pickField6.getText();
    lst[6] = pickField7.getText();
  }

  //Display the settings dialog
  private void showSettingsDialog() {
    // Result 1 counts as acceptance. The chosen id, path, summary and stats then go straight into
    // GameState, but savedName and the other copies are not updated, so exitApp still restores the
    // earlier values.
    RecordDialog di = new RecordDialog(this, 0, GameState.limit200, true);
    di.show();
    if (di.getResult() == 1) {
      GameState.title = di.selectedId;
      GameState.version = di.selectedPath;
      GameState.config.copyFrom(di.summary);
      GameState.session.copyFrom(di.stats);
      nameField.setText(GameState.title);
      nameField.setCaretPosition(0);
      NumberFormatter fmt = new NumberFormatter();
      // A size of -1 with a title gives special amount text; any other size with a title is shown
      // formatted; an empty title clears the amount field.
      issueNumber      = (new Long(GameState.config.getSize())).longValue();
      if (!GameState.title.equals("") && issueNumber==-1) {
        amountField.setText(LottoDialog.decryptString(""));
      }
      else if (!GameState.title.equals("") && issueNumber!=-1) {
        amountField.setText(NumberFormatter.format(issueNumber));
      }
      else {
        amountField.setText("");
      }
      // Old results belong to the previous source, so the table is cleared and focus moves to the
      // first pick.
      resultTable = createResultTable((String[]) null);
      fillResultScroll();
      pickField1.requestFocus();
    }
  }

  /**
   * Checks run in a fixed order: a titled source with size -1, then missing source fields, then
   * size 0; each shows a message and sends focus back to the select button. Only after these does
   * it collect the picks.
   */
  private void startDraw() {
    Vector     picks    = null;
    long       cost     = 0;
    // Both arrays are reset on every click, even when a check then fails.
    prizeCounts      = new int[SLOT_COUNT];
    progressValues   = new float[FIELD_COUNT];
    if (!nameField.getText().equals("") && issueNumber==-1) {
      MessageBox.showMessage(this, LottoDialog.decryptString(""), LottoDialog.decryptString(""));
      selectButton.requestFocus();
    }
    else if (!hasInputs()) {
      MessageBox.showMessage(this, LottoDialog.decryptString(""), LottoDialog.decryptString(""));
      selectButton.requestFocus();
    }
    else if (issueNumber==0) {
      MessageBox.showMessage(this, LottoDialog.decryptString(""), LottoDialog.decryptString(""));
      selectButton.requestFocus();
    }
    else {
      picks = collectPicks();
      // A null from collectPicks means the duplicates were already reported; an empty vector shows
      // its own message and a blank table.
      if (picks != null) {
        if (picks.size()>0) {
          if (hasRun) {
            resultTable = createResultTable((String[]) null);
            fillResultScroll();
          }
          hasRun      = true;
          BitCounter bc = new BitCounter(picks);
          // The main picks and the seventh pick become two separate masks, which the worker
          // receives as its two references.
          totalCost = bc.mask;
          extraCost = computeExtraCost(picks);
          // Select, back and exit stay disabled until the run completes in updateProgress or is
          // stopped in stopDraw.
          selectButton.setEnabled(false);
          backButton.setEnabled(false);
          exitButton.setEnabled(false);
          pollTimer = null;
          // When this method runs on the event dispatch thread, Swing Timer ticks are delivered on
          // that same thread and can't interleave with it, so the worker is assigned before the
          // first poll even though the timer starts first.
          pollTimer = new Timer(100, new PollTimerListener(this));
          pollTimer.start();
          worker = null;
          worker = new HistogramTask();
          worker.setReferenceA(totalCost);
          worker.setReferenceB(extraCost);
          // The bucket count matches SLOT_COUNT, which buildPrizeLabels and toProgressValues index
          // into.
          worker.setBucketCount(SLOT_COUNT);
          workerThread = null;
          workerThread  = new Thread(worker);
          workerThread.start();
          // Swapping the start button for the stop button in the panel, then validating it, keeps
          // only one of the two buttons in the shared spot.
          buttonPanel.remove(startButton);
          buttonPanel.add(stopButton, null);
          buttonPanel.validate();
          stopButton.requestFocus();
        }
        else {
          resultTable = null;
          resultTable = createResultTable((String[]) null);
          fillResultScroll();
          MessageBox.showMessage(this, LottoDialog.decryptString(""), LottoDialog.decryptString(""));
        }
      }
    }
  }

  static void triggerProgress(LottoDialog ref) {
    // Gives code outside the instance a way to run the private updateProgress.
    ref.updateProgress();
  }

  /**
   * Needs worker and pollTimer from an earlier startDraw. Partial results are thrown away: the
   * table is cleared and the progress widgets are hidden.
   */
  private void stopDraw() {
    worker.stop();
    pollTimer.stop();
    buttonPanel.remove(stopButton);
    buttonPanel.add(startButton, null);
    buttonPanel.validate();
    selectButton.setEnabled(true);
    backButton.setEnabled(true);
    exitButton.setEnabled(true);
    progressBar.setVisible(false);
    statusLabel.setVisible(false);
    percentLabel.setVisible(false);
    resultTable = createResultTable((String[]) null);
    fillResultScroll();
    startButton.requestFocus();
  }

  private void loadSettings() {
    // Copies the current shared state field by field, so that saveSettings can restore it later.
    profile.copyFrom(GameState.config);
    preferences.copyFrom(GameState.session);
    savedName = GameState.title;
    savedCode = GameState.version;
    nameField.setText(GameState.title);
    nameField.setCaretPosition(0);
    NumberFormatter fmt = new NumberFormatter();
    issueNumber      = (new Long(GameState.config.getSize())).longValue();
    // Uses the same three-way amount display as showSettingsDialog.
    if (!GameState.title.equals("") && issueNumber==-1) {
      amountField.setText(LottoDialog.decryptString(""));
    }
    else if (!GameState.title.equals("") && issueNumber!=-1) {
      amountField.setText(NumberFormatter.format(issueNumber));
    }
    else {
      amountField.setText("");
    }
  }

  private void saveSettings() {
    // Writes the copy from loadSettings back into GameState.
    GameState.title = savedName;
    GameState.version = savedCode;
    GameState.config.copyFrom(profile);
    GameState.session.copyFrom(preferences);
  }

  //Decode an obfuscated string with a rotating five-value XOR key
  private static String decryptString(String p1) {
    // Each character is XORed with one of five constants chosen by its position modulo 5, so
    // positions 0, 5, 10 use the same constant; the length is kept, and because XOR undoes itself,
    // running the output through again gives back the input.
    int i1, i4;
    char[] ca1  = p1.toCharArray();
    for(i1=0, i4=ca1.length; i1<i4; ca1[i1]^=(i1%5==0?103:(i1%5==1?65:(i1%5==2?53:(i1%5==3?11:49)))), i1++);
    return new String(ca1);
  }

}
