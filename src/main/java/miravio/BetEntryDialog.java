/*
 * Moves stored draw records between the database and a serialized file in a working directory,
 * behind a dialog where the user picks categories, a number range, a year range and one of three
 * file modes. Export runs two queries through the shared GameState connection and counts the
 * in-range rows. It then writes a header holding those counts, reruns the queries and writes each
 * row as a tagged record. Import reads the header and records back, passing each record to
 * FareCalculator or FareQuery after backing up four files. Both sides compare processed counts
 * with the header counts; on a mismatch export deletes its file and import copies the backups
 * back.
 */
package miravio;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import app.dbmanager.DbConnection;
import app.entry.FareCalculator;
import app.entry.FareQuery;
import ui.GroupTitleBorder;
import ui.NumberFormatter;
import ui.StyledButton;

/**
 * Export and import both write into the same count, range and stored* fields, so after either call
 * those fields hold the values of the last row or header handled.
 */
public class BetEntryDialog extends JDialog {
  JPanel         contentPanel = new JPanel();

  JPanel         drawPanel = new JPanel();

  /**
   * The three icon labels load their images while the fields are initialised, which runs before
   * the constructor body, so buildUi only has to position them.
   */
  JLabel         firstIconLabel = new JLabel(new ImageIcon(
            GameState.getResourceUrl(decodeString(""))));

  JCheckBox      checkFirst = new JCheckBox();

  JCheckBox      checkSecond = new JCheckBox();

  JLabel         secondIconLabel = new JLabel(new ImageIcon(
            GameState.getResourceUrl(decodeString(""))));

  JCheckBox      checkThird = new JCheckBox();

  JLabel         thirdIconLabel = new JLabel(new ImageIcon(
            GameState.getResourceUrl(decodeString(""))));

  JPanel         inputPanel = new JPanel();

  JLabel         firstNumberLabel = new JLabel();

  JTextField     firstNumberField = new JTextField();

  JLabel         secondNumberLabel = new JLabel();

  JTextField     secondNumberField = new JTextField();

  JLabel         yearFromLabel = new JLabel();

  JTextField     yearFromField = new JTextField();

  JTextField     yearToField = new JTextField();

  JLabel         yearToLabel = new JLabel();

  JButton        infoButton = new StyledButton(
            GameState.loadIcon(
                    decodeString("")));

  JButton        closeButton = new StyledButton(GameState.loadIcon(
            decodeString("")));

  /**
   * In this class only onCancel writes this flag, and it sets it to false.
   */
  boolean        accepted = false;

  GroupTitleBorder drawBorder;

  GroupTitleBorder inputBorder;

  /**
   * Stays null until the first showResult or showStatus; a non-null value is the sign that the old
   * labels must be removed before new ones are added.
   */
  JLabel         resultLabelMain = null;

  JLabel         resultLabelAbove = null;

  JLabel         resultLabelBelow = null;

  JButton        exportButton = new JButton();

  JButton        importButton = new JButton();

  JCheckBox      modeOneCheck = new JCheckBox();

  JCheckBox      modeTwoCheck = new JCheckBox();

  JCheckBox      modeThreeCheck = new JCheckBox();

  final static String emptyString = "";

  static final String basePath = GameState.basePath;

  /**
   * Every file path in the class is built by appending a file name to this directory path, so
   * changing it moves exports, imports and backups together.
   */
  static final String storageDirectory = BetEntryDialog.basePath + decodeString(""); //$NON-NLS-1$

  /**
   * Rebuilt from storageDirectory on each ensureDirectory and clearDirectory call, so it never
   * holds a stale path between them.
   */
  java.io.File   storageDirectoryFile = null;

  String         fileSuffix = decodeString(""); //$NON-NLS-1$
  
  /**
   * Set by selectedFileName at the start of each export or import and used later to delete a
   * failed export.
   */
  String         currentFileName = emptyString;

  /**
   * The three candidate file names all share fileSuffix; selectedFileName returns fileNameD for
   * mode three, fileNameC for mode two and fileNameB for mode one.
   */
  String         fileNameD = decodeString("")
          + fileSuffix;

  String         fileNameB = decodeString("")
          + fileSuffix;

  String         fileNameC = decodeString("")
          + fileSuffix;

  /**
   * Opened by openOutputFile; writeHeader wraps it in objectOutput, so writeHeader must run before
   * any writeRecord call.
   */
  FileOutputStream outputStream = null;

  FileInputStream inputStream = null;

  /**
   * Created over inputStream in importFromFile before readHeader and the record readers use it.
   */
  ObjectInputStream objectInput;

  ObjectOutputStream objectOutput;

  /**
   * Created on the first backup or restore and then retargeted with setFiles, so one copier serves
   * all four file pairs.
   */
  FileCopier fileCopier = null;

  String filePrefix = GameState.withPrefix(decodeString(""));

  /**
   * Index i pairs fileNames[i] with the backup path built from fileSuffixes[i], so both arrays
   * must keep the same length and order.
   */
  String[]       fileSuffixes = { decodeString(""), decodeString(""), //$NON-NLS-1$ //$NON-NLS-2$
            decodeString(""), decodeString("") }; //$NON-NLS-1$ //$NON-NLS-2$

  String[] fileNames = { filePrefix + fileSuffixes[0],
          filePrefix + fileSuffixes[1], filePrefix + fileSuffixes[2],
          filePrefix + fileSuffixes[3] };

  /**
   * These five values form the first five header ints; selectedTotal is also overwritten by each
   * record read or written.
   */
  int firstNumber = 0, secondNumber = 0, yearFrom = 0, yearTo = 0, selectedTotal = 0;

  /**
   * Filled by the counting passes on export, or from the file header on import, and compared with
   * the actual record counts afterwards.
   */
  int expectedCountOne = 0, expectedCountTwo = 0;

  /**
   * Tag ints written before each record; the import loop uses them to choose the reader.
   */
  int recordTypeOne = 1, recordTypeTwo = 2;

  FareCalculator recordOneCodec = new FareCalculator();

  int storedFirst = 0, storedSecond = 0, storedThird = 0;

  /**
   * The length 7 fixes how many count ints each type-one record carries; writeRecordOne and
   * readStreamRecordOne both loop over this length.
   */
  int[] storedCounts = new int[7];

  /**
   * The length 5 fixes the number of rate doubles in a type-one record, on both the write and read
   * side.
   */
  double[] storedRates = new double[5];

  int storedFlag = 0;

  double storedRateLow = 0.0, storedRateHigh = 0.0;

  java.sql.Date  storedDate;

  FareQuery recordTwoCodec = new FareQuery();

  /**
   * The length 5 fixes the number of value doubles in a type-two record; readStreamRecordTwo loops
   * over this array's length.
   */
  double[]       storedValues = new double[5];

  double         storedAmountA = 0.0, storedAmountB = 0.0;

  int            storedCode = 0;

  /**
   * Builds and packs the layout, then replaces the packed size with fixed bounds centred as if the
   * dialog were 600x360; on a 1920x1080 screen x = (1920-600)/2 = 660 and y = (1080-360)/2 = 360.
   * An exception in buildUi is only printed, so the dialog still gets its bounds.
   */
  public BetEntryDialog(Frame parent, String title, boolean modal) {
    super(parent, title, modal);
    try {
      buildUi();
      pack();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    Dimension dim = getToolkit().getScreenSize();
    setBounds((dim.width - 600) / 2, (dim.height - 360) / 2, 550, 360);
    setResizable(false);
    validate();
  }

  /**
   * Same as the Frame constructor, but with a width of 600.
   */
  public BetEntryDialog(JDialog parent, String title, boolean modal) {
    super(parent, title, modal);
    try {
      buildUi();
      pack();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    Dimension dim = getToolkit().getScreenSize();
    setBounds((dim.width - 600) / 2, (dim.height - 360) / 2, 600, 360);
    setResizable(false);
    validate();
  }

  /**
   * Uses a fresh owner JDialog and always makes the dialog modal.
   */
  public BetEntryDialog(String title) {
    this(new JDialog(), title, true);
  }

  /**
   * All containers use null layouts, so every component needs explicit bounds. Because
   * contentPanel sits at x = -16, every child shows 16 pixels left of its stated x. Each listener
   * is an adapter object built with this dialog.
   */
  void buildUi() throws Exception {
    drawBorder = new GroupTitleBorder(decodeString(""));
    inputBorder = new GroupTitleBorder(decodeString(""));
    contentPanel.setLayout(null);
    getContentPane().setLayout(null);
    contentPanel.setBackground(new Color(171, 203, 171));
    contentPanel.setBounds(new Rectangle(-16, 1, 700, 400));
    this.setForeground(new Color(171, 203, 171));
    addWindowListener(new BetEntryDialog_this_windowAdapter(this));
    drawPanel.setBackground(new Color(228, 244, 210));
    drawPanel.setBorder(drawBorder);
    drawPanel.setBounds(new Rectangle(66, 28, 384, 69));
    drawPanel.setLayout(null);
    firstIconLabel.setBounds(new Rectangle(14, 28, 20, 19));
    checkFirst.setBackground(new Color(228, 244, 210));
    checkFirst.setFont(new Font(decodeString(""), 1, 12));
    // The focus chain runs checkFirst, checkSecond, checkThird, firstNumberField, yearFromField,
    // secondNumberField, yearToField, so focus moves row by row; handleFirstCheckKey's right arrow
    // relies on the first link.
    checkFirst.setNextFocusableComponent(checkSecond);
    checkFirst.setHorizontalTextPosition(SwingConstants.LEFT);
    checkFirst.setText(decodeString(""));
    checkFirst.setBounds(new Rectangle(46, 29, 70, 17));
    checkFirst.addKeyListener(new BetEntryDialog_checkFirst_keyAdapter(this));
    checkSecond.setBounds(new Rectangle(171, 29, 70, 17));
    checkSecond.addKeyListener(new BetEntryDialog_checkSecond_keyAdapter(this));
    checkSecond.setText(decodeString(""));
    checkSecond.setHorizontalTextPosition(SwingConstants.LEFT);
    checkSecond.setBackground(new Color(228, 244, 210));
    checkSecond.setFont(new Font(decodeString(""), 1, 12));
    checkSecond.setNextFocusableComponent(checkThird);
    checkSecond.setToolTipText("");
    secondIconLabel.setBounds(new Rectangle(139, 28, 20, 19));
    checkThird.setBounds(new Rectangle(292, 29, 70, 17));
    checkThird.addKeyListener(new BetEntryDialog_checkThird_keyAdapter(this));
    checkThird.setText(decodeString(""));
    checkThird.setHorizontalTextPosition(SwingConstants.LEFT);
    checkThird.setBackground(new Color(228, 244, 210));
    checkThird.setFont(new Font(decodeString(""), 1, 12));
    checkThird.setNextFocusableComponent(firstNumberField);
    thirdIconLabel.setBounds(new Rectangle(260, 28, 20, 19));
    inputPanel.setBackground(new Color(228, 244, 210));
    inputPanel.setBorder(inputBorder);
    inputPanel.setBounds(new Rectangle(67, 114, 382, 116));
    inputPanel.setLayout(null);
    firstNumberLabel.setFont(new Font(decodeString(""), 1, 12));
    firstNumberLabel.setRequestFocusEnabled(false);
    firstNumberLabel.setText(decodeString(""));
    firstNumberLabel.setBounds(new Rectangle(14, 34, 98, 19));
    firstNumberField.setNextFocusableComponent(yearFromField);
    firstNumberField.setText(""); //$NON-NLS-1$
    firstNumberField.setBounds(new Rectangle(118, 34, 38, 19));
    firstNumberField.addKeyListener(new BetEntryDialog_firstNumberField_keyAdapter(this));
    secondNumberLabel.setBounds(new Rectangle(14, 72, 98, 19));
    secondNumberLabel.setFont(new Font(decodeString(""), 1, 12));
    secondNumberLabel.setRequestFocusEnabled(false);
    secondNumberLabel.setText(decodeString(""));
    secondNumberField.setBounds(new Rectangle(118, 72, 38, 19));
    secondNumberField.addKeyListener(new BetEntryDialog_secondNumberField_keyAdapter(this));
    secondNumberField.setNextFocusableComponent(yearToField);
    secondNumberField.setText(""); //$NON-NLS-1$
    yearFromLabel.setBounds(new Rectangle(201, 34, 98, 19));
    yearFromLabel.setFont(new Font(decodeString(""), 1, 12));
    yearFromLabel.setRequestFocusEnabled(false);
    yearFromLabel.setToolTipText("");
    yearFromLabel.setText(decodeString(""));
    yearFromField.setBounds(new Rectangle(306, 34, 38, 19));
    yearFromField.addKeyListener(new BetEntryDialog_yearFromField_keyAdapter(this));
    yearFromField.setNextFocusableComponent(secondNumberField);
    yearFromField.setText(""); //$NON-NLS-1$
    yearToField.setText(""); //$NON-NLS-1$
    yearToField.setBounds(new Rectangle(306, 72, 38, 19));
    yearToField.addKeyListener(new BetEntryDialog_yearToField_keyAdapter(this));
    yearToLabel.setText(decodeString(""));
    yearToLabel.setFont(new Font(decodeString(""), 1, 12));
    yearToLabel.setRequestFocusEnabled(false);
    yearToLabel.setToolTipText("");
    yearToLabel.setBounds(new Rectangle(201, 72, 98, 19));
    infoButton.setBackground(new Color(171, 203, 171));
    infoButton.setBounds(new Rectangle(295, 251, 84, 40));
    // Focus moves from the info button to the close button.
    infoButton.setNextFocusableComponent(closeButton);
    infoButton.addActionListener(new BetEntryDialog_infoButton_actionAdapter(this));
    closeButton.setBackground(new Color(171, 203, 171));
    closeButton.setBounds(new Rectangle(394, 252, 78, 34));
    closeButton.addActionListener(new BetEntryDialog_closeButton_actionAdapter(this));
    exportButton.setBackground(new Color(171, 203, 171));
    exportButton.setBounds(new Rectangle(49, 260, 113, 19));
    exportButton.setForeground(Color.white);
    exportButton.setText(decodeString(""));
    exportButton.addActionListener(new BetEntryDialog_exportButton_actionAdapter(this));
    importButton.setBackground(new Color(171, 203, 171));
    importButton.setBounds(new Rectangle(180, 261, 113, 19));
    importButton.setForeground(Color.white);
    importButton.setText(decodeString(""));
    importButton
            .addActionListener(new BetEntryDialog_importButton_actionAdapter(this));
    // The three mode boxes sit directly on contentPanel, to the right of both bordered panels;
    // their action handlers keep at most one ticked.
    modeOneCheck.setBackground(new Color(171, 203, 171));
    modeOneCheck.setText(decodeString(""));
    modeOneCheck.setBounds(new Rectangle(465, 128, 101, 20));
    modeOneCheck.addActionListener(new BetEntryDialog_modeOneCheck_actionAdapter(this));
    modeTwoCheck.setBackground(new Color(171, 203, 171));
    modeTwoCheck.setText(decodeString(""));
    modeTwoCheck.setBounds(new Rectangle(465, 159, 101, 20));
    modeTwoCheck.addActionListener(new BetEntryDialog_modeTwoCheck_actionAdapter(this));
    modeThreeCheck.setBackground(new Color(171, 203, 171));
    modeThreeCheck.setText(decodeString(""));
    modeThreeCheck.setBounds(new Rectangle(465, 189, 101, 20));
    modeThreeCheck.addActionListener(new BetEntryDialog_modeThreeCheck_actionAdapter(this));
    // Components are added only after they are configured; inputPanel and drawPanel are themselves
    // children of contentPanel, which is the one child of the content pane.
    drawPanel.add(firstIconLabel, null);
    drawPanel.add(checkFirst, null);
    drawPanel.add(checkSecond, null);
    drawPanel.add(secondIconLabel, null);
    drawPanel.add(checkThird, null);
    drawPanel.add(thirdIconLabel, null);
    contentPanel.add(modeOneCheck, null);
    contentPanel.add(modeTwoCheck, null);
    contentPanel.add(modeThreeCheck, null);
    contentPanel.add(importButton, null);
    contentPanel.add(infoButton, null);
    contentPanel.add(exportButton, null);
    contentPanel.add(closeButton, null);
    contentPanel.add(inputPanel, null);
    inputPanel.add(firstNumberLabel, null);
    inputPanel.add(firstNumberField, null);
    inputPanel.add(secondNumberField, null);
    inputPanel.add(secondNumberLabel, null);
    inputPanel.add(yearFromLabel, null);
    inputPanel.add(yearFromField, null);
    inputPanel.add(yearToField, null);
    inputPanel.add(yearToLabel, null);
    contentPanel.add(drawPanel, null);
    getContentPane().add(contentPanel, null);
  }

  /**
   * Delegates to onOkHook, which is empty here; because the hook is package-private and not final,
   * a subclass can override it.
   */
  void onOkPressed(ActionEvent e) {
    onOkHook();
  }

  void onOkHook() {
  }

  /**
   * Clears the accepted flag before disposing, so a caller reading it after the dialog closes sees
   * false.
   */
  void onCancel(ActionEvent e) {
    accepted = false;
    dispose();
  }

  void onInfoPressed(ActionEvent e) {
    GameState.openPage(decodeString(""));
  }

  /**
   * Trims the field text to at most two digits not above a bound string. Arrow keys return at once
   * so caret moves never edit. Enter moves focus to yearFromField, but the trimming below still
   * runs.
   */
  void filterFirstNumberKey(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_RIGHT
            || e.getKeyCode() == KeyEvent.VK_DOWN) {
      return;
    }
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      yearFromField.requestFocus();
    }
    String charseq = new String();
    charseq = firstNumberField.getText();
    if (charseq.length() == 0) {
      return;
    }
    // Only the last character is tested: for "1a" the code 97 is outside 48..57, so the text
    // becomes "1". A non-digit in the middle of the text is not caught here.
    char checkChar = charseq.charAt(charseq.length() - 1);
    if (checkChar < 48 || checkChar > 57) {
      charseq = charseq.substring(0, charseq.length() - 1);
    }
    // length is taken after the non-digit cut. For "123" it is 3 > 2, giving "12". At exactly two
    // characters, a text lexicographically greater than the bound loses its last digit.
    int length = charseq.length();
    if (length > 2) {
      charseq = charseq.substring(0, length - 1);
    }
    if (length == 2) {
      if (charseq.compareTo(decodeString("")) > 0) {
        charseq = charseq.substring(0, length - 1);
      }
    }
    firstNumberField.setText(charseq);
  }

  /**
   * Same two-digit trimming as filterFirstNumberKey, applied to the second number; Enter moves
   * focus to yearToField.
   */
  void filterSecondNumberKey(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_RIGHT
            || e.getKeyCode() == KeyEvent.VK_DOWN) {
      return;
    }
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      yearToField.requestFocus();
    }
    String charseq = new String();
    charseq = secondNumberField.getText();
    if (charseq.length() == 0) {
      return;
    }
    char checkChar = charseq.charAt(charseq.length() - 1);
    if (checkChar < 48 || checkChar > 57) {
      charseq = charseq.substring(0, charseq.length() - 1);
    }
    int length = charseq.length();
    if (length > 2) {
      charseq = charseq.substring(0, length - 1);
    }
    if (length == 2) {
      if (charseq.compareTo(decodeString("")) > 0) {
        charseq = charseq.substring(0, length - 1);
      }
    }
    secondNumberField.setText(charseq);
  }

  /**
   * Same scheme for four-digit years. Enter is handled before the arrow-key return, with the same
   * effect as in the number filters.
   */
  void filterYearFromKey(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      secondNumberField.requestFocus();
    }
    if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_RIGHT
            || e.getKeyCode() == KeyEvent.VK_DOWN) {
      return;
    }
    String checkString = new String();
    checkString = yearFromField.getText();
    if (checkString.length() == 0) {
      return;
    }
    char checkChar = checkString.charAt(checkString.length() - 1);
    if (checkChar < 48 || checkChar > 57) {
      checkString = checkString.substring(0, checkString.length() - 1);
    }
    int length = checkString.length();
    // A fifth character is dropped, so "20251" becomes "2025".
    if (length > 4) {
      checkString = checkString.substring(0, length - 1);
    }
    // At four characters the text is checked against an upper and a lower bound string; a year
    // outside either one loses its last digit and is left at three digits for retyping.
    if (length == 4) {
      if (checkString.compareTo(decodeString("")) > 0) {
        checkString = checkString.substring(0, length - 1);
      }
      if (checkString.compareTo(decodeString("")) < 0) {
        checkString = checkString.substring(0, length - 1);
      }
    }
    yearFromField.setText(checkString);
  }

  /**
   * Same four-digit filtering as filterYearFromKey for the upper year; Enter moves focus to
   * exportButton so the range can be exported straight away.
   */
  void filterYearToKey(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      exportButton.requestFocus();
    }
    if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_RIGHT
            || e.getKeyCode() == KeyEvent.VK_DOWN) {
      return;
    }
    String checkString = new String();
    checkString = yearToField.getText();
    if (checkString.length() == 0) {
      return;
    }
    char checkChar = checkString.charAt(checkString.length() - 1);
    if (checkChar < 48 || checkChar > 57) {
      checkString = checkString.substring(0, checkString.length() - 1);
    }
    int length = checkString.length();
    if (length > 4) {
      checkString = checkString.substring(0, length - 1);
    }
    if (length == 4) {
      if (checkString.compareTo(decodeString("")) > 0) {
        checkString = checkString.substring(0, length - 1);
      }
      if (checkString.compareTo(decodeString("")) < 0) {
        checkString = checkString.substring(0, length - 1);
      }
    }
    yearToField.setText(checkString);
  }

  /**
   * Gives the first category box focus as soon as the window opens, so the keyboard handlers work
   * without a click.
   */
  void onWindowOpened(WindowEvent e) {
    checkFirst.requestFocus();
  }

  /**
   * Creates three new labels on each call rather than updating old ones; they sit at y 285, 300
   * and 315. Export passes type 1 and import passes type 2; any other type leaves the upper label
   * empty. update(getGraphics()) paints right away instead of waiting for a later repaint.
   */
  void showResult(int count, int countCompare, int type) {
    if (resultLabelMain != null) {
      contentPanel.remove(resultLabelMain);
      contentPanel.remove(resultLabelAbove);
      contentPanel.remove(resultLabelBelow);
    }

    resultLabelMain = new JLabel();
    resultLabelMain.setBounds(new Rectangle(200, 300, 200, 20));
    resultLabelMain.setFont(new Font(decodeString(""), 1, 14));
    resultLabelMain.setHorizontalAlignment(SwingConstants.CENTER);
    resultLabelAbove = new JLabel();
    resultLabelAbove.setBounds(new Rectangle(200, 285, 200, 20));
    resultLabelAbove.setFont(new Font(decodeString(""), 1, 14));
    resultLabelAbove.setHorizontalAlignment(SwingConstants.CENTER);
    resultLabelBelow = new JLabel();
    resultLabelBelow.setBounds(new Rectangle(200, 315, 200, 20));
    resultLabelBelow.setFont(new Font(decodeString(""), 1, 14));
    resultLabelBelow.setHorizontalAlignment(SwingConstants.CENTER);
    String strCount = new String(NumberFormatter.format(count));
    String strCountCompare = new String(NumberFormatter.format(countCompare));
    resultLabelMain.setText(decodeString("") + strCount);
    switch (type) {
      case (1):
        resultLabelAbove.setText(decodeString(""));
        break;
      case (2):
        resultLabelAbove.setText(decodeString(""));
        break;
    }
    resultLabelBelow.setText(decodeString("") + strCountCompare);
    contentPanel.add(resultLabelMain, null);
    contentPanel.add(resultLabelAbove, null);
    contentPanel.add(resultLabelBelow, null);
    update(getGraphics());
    return;
  }

  /**
   * Left and right arrows move focus around the three boxes as a ring: right from the first goes
   * through getNextFocusableComponent, set to checkSecond in buildUi, and left wraps to the third.
   * Enter toggles the box.
   */
  void handleFirstCheckKey(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
      checkFirst.getNextFocusableComponent().requestFocus();
    }
    if (e.getKeyCode() == KeyEvent.VK_LEFT) {
      checkThird.requestFocus();
    }
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      checkFirst.setSelected(!checkFirst.isSelected());
    }
  }

  /**
   * Right goes to the third box and left to the first; Enter toggles the second box.
   */
  void handleSecondCheckKey(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
      checkThird.requestFocus();
    }
    if (e.getKeyCode() == KeyEvent.VK_LEFT) {
      checkFirst.requestFocus();
    }
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      checkSecond.setSelected(!checkSecond.isSelected());
    }
  }

  /**
   * Closes the ring: right wraps to the first box and left goes to the second.
   */
  void handleThirdCheckKey(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
      checkFirst.requestFocus();
    }
    if (e.getKeyCode() == KeyEvent.VK_LEFT) {
      checkSecond.requestFocus();
    }
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      checkThird.setSelected(!checkThird.isSelected());
    }
  }

  void onExportPressed(ActionEvent e) {
    exportToFile();
  }

  /**
   * Validates input, builds the queries, counts the matching rows, writes the header and then the
   * records, and checks the written counts against the header.
   */
  private void exportToFile() {
    // If the directory cannot be created the method returns at once, before any cursor change or
    // message.
    if (!ensureDirectory()) return;
    // A null name means no mode box is ticked; the user gets an error and nothing is written.
    currentFileName = selectedFileName();
    if (currentFileName == null) {
      JOptionPane.showMessageDialog(null,
              decodeString(""),
              emptyString, JOptionPane.ERROR_MESSAGE);
      return;
    }
    // openOutputFile deletes any existing file of the same name before opening a new stream.
    openOutputFile(currentFileName);
    java.util.Date date = new java.util.Date();
    java.sql.Date sqlDate = new java.sql.Date(date.getTime());

    boolean flag = false;
    int tag = 1;
    // The wait cursor is set on both this panel and the parent, so each early return below has to
    // reset both.
    contentPanel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    this.getParent().setCursor(new Cursor(Cursor.WAIT_CURSOR));
    // Empty fields get default text before parsing, so the Integer parsing below sees text in
    // every field.
    if (firstNumberField.getText().length() == 0) firstNumberField
            .setText("");
    if (secondNumberField.getText().length() == 0) secondNumberField
            .setText(decodeString(""));
    if (yearFromField.getText().length() == 0) yearFromField
            .setText(decodeString(""));
    // java.sql.Date.toString gives yyyy-mm-dd, so the first four characters are the current year,
    // which becomes the default upper year.
    String strDate = new String(sqlDate.toString()).substring(0, 4);
    if (yearToField.getText().length() == 0) {
      yearToField.setText(strDate);
    }
    // Parsing depends on the fields holding only digits, which the key filters maintain.
    firstNumber = new Integer(firstNumberField.getText()).intValue();
    secondNumber = new Integer(secondNumberField.getText()).intValue();
    yearFrom = new Integer(yearFromField.getText()).intValue();
    yearTo = new Integer(yearToField.getText()).intValue();
    // Checks run in order: the lower year must be at least 1985, it must not exceed the upper
    // year, and within a single year the first number must not exceed the second. With both years
    // 2000, first 10 and second 5, only the third check fails and focus goes to the first number.
    if (yearFrom < 1985) {
      JOptionPane.showMessageDialog(null,
              decodeString(""),
              decodeString(""), JOptionPane.ERROR_MESSAGE);
      yearFromField.requestFocus();
      contentPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      this.getParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      return;
    }
    if (yearFrom > yearTo) {
      JOptionPane.showMessageDialog(null,
              decodeString(""), decodeString(""), JOptionPane.ERROR_MESSAGE);
      yearFromField.requestFocus();
      contentPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      this.getParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      return;
    }
    if ((yearFrom == yearTo && firstNumber > secondNumber)) {
      JOptionPane.showMessageDialog(null,
              decodeString(""),
              decodeString(""), JOptionPane.ERROR_MESSAGE);
      firstNumberField.requestFocus();
      contentPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      this.getParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      return;
    }
    // Ticking none or all three boxes is handled the same way: all three get ticked, selectedTotal
    // becomes the sum of the three FareCalculator constants, and flag stops any category fragment
    // from being added to the queries.
    if ((!checkFirst.isSelected()
      && !checkSecond.isSelected() && !checkThird.isSelected())
      || (checkFirst.isSelected() && checkSecond.isSelected() && checkThird
      .isSelected())) {
      flag = true;
      checkFirst.setSelected(true);
      checkSecond.setSelected(true);
      checkThird.setSelected(true);
      selectedTotal = (FareCalculator.economyClass + FareCalculator.firstClass + FareCalculator.businessClass);
    }
    // All queries go through this one shared statement, which is why each result set is closed
    // before the next execute.
    DbConnection session = GameState.spriteBack.activeConnection;
    new String("");
    new String("");
    new String("");
    // Each query starts from a prefix with the year field values spliced in between fragments.
    String baseQuery =
            decodeString("")
                    + yearFromField.getText()
                    + decodeString("") + yearToField.getText();
    String compareQuery =
            decodeString("")
                    + yearFromField.getText()
                    + decodeString("")
                    + yearToField.getText();
    String thirdQuery =
            decodeString("")
                    + yearFromField.getText()
                    + decodeString("")
                    + yearToField.getText();
    // Runs only when some but not all boxes are ticked: an opening fragment is added, then one
    // fragment per ticked box carrying its FareCalculator constant, and selectedTotal grows by
    // each constant.
    if (!flag) {
      baseQuery += decodeString("");
      compareQuery += decodeString("");
      thirdQuery += decodeString("");
      if (checkFirst.isSelected()) {
        selectedTotal += FareCalculator.economyClass;
        baseQuery +=
                decodeString("") + new Integer(FareCalculator.economyClass).toString()
                        + decodeString("");
        compareQuery +=
                decodeString("") + new Integer(FareCalculator.economyClass).toString()
                        + decodeString("");
        thirdQuery += decodeString("") + new Integer(FareCalculator.economyClass).toString()
                + decodeString("");
      }
      if (checkSecond.isSelected()) {
        baseQuery +=
                decodeString("") + new Integer(FareCalculator.businessClass).toString()
                        + decodeString("");
        compareQuery +=
                decodeString("") + new Integer(FareCalculator.businessClass).toString()
                        + decodeString("");
        thirdQuery +=
                decodeString("") + new Integer(FareCalculator.economyClass).toString()
                        + decodeString("");
        selectedTotal += FareCalculator.businessClass;
      }
      if (checkThird.isSelected()) {
        baseQuery += decodeString("") + new Integer(FareCalculator.firstClass).toString();
        compareQuery += decodeString("") + new Integer(FareCalculator.firstClass).toString();
        thirdQuery += decodeString("") + new Integer(FareCalculator.firstClass).toString();
        selectedTotal += FareCalculator.firstClass;
      }
      // If the next-to-last character is 'r', the last four characters are cut off, removing a
      // trailing joiner left by the last fragment added.
      if (baseQuery.charAt(baseQuery.length() - 2) == 'r') {
        baseQuery = baseQuery.substring(0, baseQuery.length() - 4);
      }
      baseQuery += "";
      if (compareQuery.charAt(compareQuery.length() - 2) == 'r') {
        compareQuery = compareQuery.substring(0, compareQuery.length() - 4);
      }
      compareQuery += "";
      if (thirdQuery.charAt(thirdQuery.length() - 2) == 'r') {
        thirdQuery = thirdQuery.substring(0, thirdQuery.length() - 4);
      }
      thirdQuery += "";
    }
    String firstQuery = baseQuery + decodeString("");
    String secondQuery = compareQuery + decodeString("");
    ResultSet resultSet = null;
    int countA = 0;
    int countB = 0;
    try {
      session.statement.execute(firstQuery);
      resultSet = session.statement.getResultSet();

      // The bounds are each year field's text followed by its number field's text, so year 1990
      // with number 12 gives "199012"; every range test below compares these as strings.
      String searchString = new String();
      searchString = firstNumberField.getText();
      if (searchString.length() < 2) {
        searchString = emptyString + searchString;
      }
      String yearStringOne = new String();
      yearStringOne = yearFromField.getText() + searchString;
      searchString = secondNumberField.getText();
      if (searchString.length() < 2) {
        searchString = emptyString + searchString;
      }
      String yearStringTwo = new String();
      yearStringTwo = yearToField.getText() + searchString;
      new String();
      // The first pass only counts. With bounds "199012" and "199520", a row of year 1993 and
      // number 40 forms "199340", which is in range; year 1995 with 30 forms "199530", which is
      // above the upper bound and skipped.
      while (resultSet.next()) {
        String numberString;
        numberString =
                new Integer(resultSet.getInt(
                        decodeString(""))).toString();
        if (numberString.length() < 2) {
          numberString = emptyString + numberString;
        }
        // year followed by the number, compared as text against the entered range
        String composite = new Integer(resultSet.getInt(decodeString(""))).toString() + numberString;
        if (composite.compareTo(yearStringOne) < 0
                || composite.compareTo(yearStringTwo) > 0) {
          continue;
        }
        countA++;
      }
      // Both counts must be known before writeHeader runs, because the header stores them as the
      // expected counts.
      expectedCountOne = countA;
      resultSet.close();
      session.statement.execute(secondQuery);
      resultSet = session.statement.getResultSet();
      while (resultSet.next()) {
        String secondNumberString;
        secondNumberString =
                new Integer(resultSet.getInt(
                        decodeString(""))).toString();
        if (secondNumberString.length() < 2) {
          secondNumberString = emptyString + secondNumberString;
        }
        String secondCombination = new Integer(resultSet.getInt(decodeString("")))
                .toString()
                + secondNumberString;
        if (secondCombination.compareTo(yearStringOne) < 0
                || secondCombination.compareTo(yearStringTwo) > 0) {
          continue;
        }
        countB++;
      }
      expectedCountTwo = countB;
      resultSet.close();
      writeHeader();

      // The counts are reset so the second passes count only the rows actually written, by
      // rerunning the same queries.
      countA = 0;
      countB = 0;

      session.statement.execute(firstQuery);
      resultSet = session.statement.getResultSet();
      while (resultSet.next()) {
        String thirdNumberString;
        thirdNumberString =
                new Integer(resultSet.getInt(
                        decodeString(""))).toString();
        if (thirdNumberString.length() < 2) {
          thirdNumberString = emptyString + thirdNumberString;
        }
        String thirdCombination = new Integer(resultSet.getInt(decodeString(""))).toString()
                + thirdNumberString;
        if (thirdCombination.compareTo(yearStringOne) < 0
                || thirdCombination.compareTo(yearStringTwo) > 0) {
          continue;
        }
        // A row whose column read or file write fails is skipped and not counted.
        if (readDbRecordOne(resultSet)) {
          countA++;
        } else {
          continue;
        }
      }
      resultSet.close();
      // If fewer or more records were written than the header promised, from a failed write or a
      // changed result, the file is closed and deleted and the method returns without showResult.
      if (countA != expectedCountOne) {
        outputStream.close();
        if (deleteOutputFile(currentFileName)) {
          showStatus(decodeString(""));
        }
        return;
      }
      System.out.println(decodeString("")
              + countA
              + decodeString(""));

      session.statement.execute(secondQuery);
      resultSet = session.statement.getResultSet();
      while (resultSet.next()) {
        String fourthNumberString = new Integer(resultSet.getInt(
                decodeString("")))
                .toString();
        if (fourthNumberString.length() < 2) {
          fourthNumberString = emptyString + fourthNumberString;
        }
        String fourthCombination = new Integer(resultSet.getInt(decodeString(""))).toString()
                + fourthNumberString;
        if (fourthCombination.compareTo(yearStringOne) < 0
                || fourthCombination.compareTo(yearStringTwo) > 0) {
          continue;
        }
        if (readDbRecordTwo(resultSet)) {
          countB++;
        } else {
          continue;
        }
      }
      resultSet.close();
      // Flushing before closing pushes buffered record bytes into the file, so a matching export
      // leaves a complete file.
      objectOutput.flush();
      outputStream.close();
      if (countB != expectedCountTwo) {
        outputStream.close();
        if (deleteOutputFile(currentFileName))
          showStatus(decodeString(""));
        return;
      }
      System.out.println(decodeString("")
              + countB
              + decodeString(""));
    } catch (SQLException sqle) {
      System.out.print(decodeString(""));
      try {
        outputStream.close();
      } catch (IOException e2) {
        e2.printStackTrace();
      }
      if (deleteOutputFile(currentFileName))
        showStatus(decodeString(""));
      return;
    } catch (IOException e1) {
      e1.printStackTrace();
    }
    showResult(countA, countB, tag);
    contentPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    this.getParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    return;
  }

  /**
   * Deletes an existing file of that name, then opens a fresh stream; returns false only if the
   * stream cannot be opened.
   */
  private boolean openOutputFile(String fileName) {
    File file = new File(storageDirectory
            + ""
            + fileName);
    if (file.exists()) {
      file.delete();
    }
    try {
      outputStream = new FileOutputStream(storageDirectory
              + ""
              + fileName);
      return true;
    } catch (FileNotFoundException e) {
      return false;
    }
  }

  /**
   * Creating the ObjectOutputStream writes its stream header. The seven ints follow in the fixed
   * order that readHeader reads back.
   */
  private boolean writeHeader() {
    try {
      objectOutput = new ObjectOutputStream(outputStream);
      objectOutput.writeInt(yearFrom);
      objectOutput.writeInt(yearTo);
      objectOutput.writeInt(firstNumber);
      objectOutput.writeInt(secondNumber);
      objectOutput.writeInt(selectedTotal);
      objectOutput.writeInt(expectedCountOne);
      objectOutput.writeInt(expectedCountTwo);
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * Record layout after the tag: four ints, the count ints, the rate doubles, an int, two doubles
   * and the Date written as an object. readStreamRecordOne must read these in the same order.
   */
  private boolean writeRecordOne(int drawid, int drawClass, int n1, int n2,
          int n3Counts[], double n4Rates[], int n5, double n6, double n7,
          Date n8) {
    try {
      objectOutput.writeInt(recordTypeOne);
      objectOutput.writeInt(drawid);
      objectOutput.writeInt(drawClass);
      objectOutput.writeInt(n1);
      objectOutput.writeInt(n2);
      for (int i = 0; i < n3Counts.length; i++)
        objectOutput.writeInt(n3Counts[i]);
      for (int i = 0; i < n4Rates.length; i++)
        objectOutput.writeDouble(n4Rates[i]);
      objectOutput.writeInt(n5);
      objectOutput.writeDouble(n6);
      objectOutput.writeDouble(n7);
      objectOutput.writeObject(n8);
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * Copies the current row's columns into the shared fields, including selectedTotal, then writes
   * them as a type-one record. An SQL error returns false before anything is written.
   */
  private boolean readDbRecordOne(ResultSet record) {
    try {
      storedFirst = record.getInt(decodeString(""));
      storedSecond = record.getInt(decodeString(""));
      storedThird = record.getInt(decodeString(""));
      selectedTotal = record.getInt(decodeString(""));
      storedCounts[0] = record.getInt(decodeString(""));
      storedCounts[1] = record.getInt(decodeString(""));
      storedCounts[2] = record.getInt(decodeString(""));
      storedCounts[3] = record.getInt(decodeString(""));
      storedCounts[4] = record.getInt(decodeString(""));
      storedCounts[5] = record.getInt(decodeString(""));
      storedCounts[6] = record.getInt(decodeString(""));
      storedRates[0] = record.getDouble(decodeString(""));
      storedRates[1] = record.getDouble(decodeString(""));
      storedRates[2] = record.getDouble(decodeString(""));
      storedRates[3] = record.getDouble(decodeString(""));
      storedRates[4] = record.getDouble(decodeString(""));
      storedFlag = record.getInt(decodeString(""));
      storedRateLow = record.getDouble(decodeString(""));
      storedRateHigh = record.getDouble(decodeString(""));
      storedDate = record.getDate(decodeString(""));
    } catch (SQLException e) {
      e.printStackTrace();
      return false;
    }
    // The argument order here maps storedFirst, storedSecond, storedThird and selectedTotal onto
    // the four leading ints of the record.
    return writeRecordOne(storedFirst,
            storedSecond, storedThird,
            selectedTotal, storedCounts,
            storedRates, storedFlag,
            storedRateLow, storedRateHigh,
            storedDate);
  }

  /**
   * Copies the current row into the fields for a type-two record, with selectedTotal read first;
   * an SQL error returns false without writing.
   */
  private boolean readDbRecordTwo(ResultSet record) {
    try {
      selectedTotal = record.getInt(decodeString(""));
      storedFirst = record.getInt(decodeString(""));
      storedSecond = record.getInt(decodeString(""));
      storedValues[0] = record.getDouble(decodeString(""));
      storedValues[1] = record.getDouble(decodeString(""));
      storedValues[2] = record.getDouble(decodeString(""));
      storedValues[3] = record.getDouble(decodeString(""));
      storedValues[4] = record.getDouble(decodeString(""));
      storedAmountA = record.getDouble(decodeString(""));
      storedAmountB = record.getDouble(decodeString(""));
      storedFlag = record.getInt(decodeString(""));
      storedCode = record.getInt(decodeString(""));
      storedDate = record.getDate(decodeString(""));
    } catch (SQLException e) {
      e.printStackTrace();
      return false;
    }
    return writeRecordTwo(selectedTotal, storedFirst,
            storedSecond, storedValues, storedAmountA,
            storedAmountB, storedFlag, storedCode, storedDate);
  }

  /**
   * Record layout after the tag: three ints, the value doubles, two doubles, two ints and the Date
   * as an object, in the order readStreamRecordTwo reads them.
   */
  private boolean writeRecordTwo(int n1, int n2, int n3, double n4Values[],
          double n5, double n6, int n7, int n8, Date n9) {
    try {
      objectOutput.writeInt(recordTypeTwo);
      objectOutput.writeInt(n1);
      objectOutput.writeInt(n2);
      objectOutput.writeInt(n3);
      for (int i = 0; i < n4Values.length; i++)
        objectOutput.writeDouble(n4Values[i]);
      objectOutput.writeDouble(n5);
      objectOutput.writeDouble(n6);
      objectOutput.writeInt(n7);
      objectOutput.writeInt(n8);
      objectOutput.writeObject(n9);
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  void onImportPressed(ActionEvent e) {
    importFromFile();
  }

  /**
   * Overwrites the current range, selectedTotal and expected counts with the file's values; a
   * short or unreadable header returns false.
   */
  private boolean readHeader() {
    try {
      yearFrom = objectInput.readInt();
      yearTo = objectInput.readInt();
      firstNumber = objectInput.readInt();
      secondNumber = objectInput.readInt();
      selectedTotal = objectInput.readInt();
      expectedCountOne = objectInput.readInt();
      expectedCountTwo = objectInput.readInt();
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * Reads the selected file and saves each record through the codecs. It succeeds only when both
   * record counts equal the header's counts.
   */
  private void importFromFile() {
    int countA = 0, countB = 0, readType = 0;
    contentPanel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    this.getParent().setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try {
      currentFileName = selectedFileName();
      if (currentFileName == null) {
        JOptionPane
                .showMessageDialog(
                        null,
                        decodeString(""),
                        emptyString, JOptionPane.ERROR_MESSAGE);
        return;
      }
      File file = new File(storageDirectory
              + ""
              + currentFileName);
      // When the file is missing, the loop never runs and both counts stay 0; they are then
      // checked against expected counts left by an earlier header or export.
      if (file.exists()) {
        inputStream = new FileInputStream(storageDirectory
                + ""
                + currentFileName);
        objectInput = new ObjectInputStream(inputStream);
        if (readHeader()) {
          // Backups are taken after the header reads correctly and before any record is saved, so
          // restoreFiles can copy the earlier files back.
          backupFiles();
          // Each record starts with its tag int. A record whose save returns false is counted and
          // then uncounted, so countA and countB track only the saves that worked.
          while (objectInput.available() > 0) {
            readType = objectInput.readInt();
            if (readType == recordTypeOne) {
              countA++;
              countA = readStreamRecordOne() ? countA : countA - 1;
            } else if (readType == recordTypeTwo) {
              countB++;
              countB = readStreamRecordTwo() ? countB : countB - 1;
            }
          }
        }
        inputStream.close();
      }
      // Both branches end with clearDirectory, which removes the imported file and the backup
      // copies along with every other file in the directory.
      if (!(countA == expectedCountOne && countB == expectedCountTwo)) {
        restoreFiles();
        showStatus(
                        decodeString(""));
        clearDirectory();
        return;
      } else {
        showResult(countA, countB, 2);
        contentPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        this.getParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        clearDirectory();
      }
    } catch (FileNotFoundException e1) {
      e1.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return;
  }

  /**
   * mkdir creates only the last path level, so the base path must already exist for this to return
   * true.
   */
  private boolean ensureDirectory() {
    storageDirectoryFile = new File(storageDirectory);
    if (!storageDirectoryFile.exists()) {
      return storageDirectoryFile.mkdir();
    }
    return true;
  }

  /**
   * Deletes every file in the directory, then deletes the directory itself once the length and
   * directory checks pass.
   */
  private void clearDirectory() {
    storageDirectoryFile = new File(storageDirectory);
    if (storageDirectoryFile.exists()) {
      File[] files = storageDirectoryFile.listFiles();
      for (int i = 0; i < files.length; i++) {
        files[i].delete();
      }
      if (storageDirectoryFile.length() == 0
              && storageDirectoryFile.isDirectory()) {
        storageDirectoryFile.delete();
      }
    }
  }

  /**
   * Ticking a mode box unticks the other two. Unticking it leaves none ticked, so selectedFileName
   * then returns null.
   */
  void onModeOneAction(ActionEvent e) {
    if (modeOneCheck.isSelected()) {
      modeThreeCheck.setSelected(false);
      modeTwoCheck.setSelected(false);
    }
  }

  void onModeTwoAction(ActionEvent e) {
    if (modeTwoCheck.isSelected()) {
      modeThreeCheck.setSelected(false);
      modeOneCheck.setSelected(false);
    }
  }

  void onModeThreeAction(ActionEvent e) {
    if (modeThreeCheck.isSelected()) {
      modeTwoCheck.setSelected(false);
      modeOneCheck.setSelected(false);
    }
  }

  /**
   * Mode three is checked first, then two, then one; the mode handlers normally keep at most one
   * box ticked anyway.
   */
  private String selectedFileName() {
    if (modeThreeCheck.isSelected()) {
      return fileNameD;
    } else if (modeTwoCheck.isSelected()) {
      return fileNameC;
    } else if (modeOneCheck.isSelected()) {
      return fileNameB;
    } else
      return null;
  }

  /**
   * For each i, copies fileNames[i] to its backup path in the storage directory and prints a
   * message when copy reports success.
   */
  void backupFiles() {
    for (int i = 0; i < fileNames.length; i++) {
      if (fileCopier != null) {
        fileCopier.setFiles(fileNames[i], storageDirectory
                + "" + decodeString("") //$NON-NLS-1$
              + fileSuffixes[i]);
      }
      else {
        fileCopier = new FileCopier(fileNames[i], storageDirectory
                + "" + decodeString("") + fileSuffixes[i]);
      }
      if (fileCopier.copy()) {
        System.out.println(decodeString("")
                + storageDirectory + "" + decodeString("")
                + fileSuffixes[i] + decodeString(""));
      }
    }
  }

  /**
   * Reverses backupFiles, copying each backup path over fileNames[i].
   */
  void restoreFiles() {
    for (int i = 0; i < fileNames.length; i++) {
      if (fileCopier != null) {
        fileCopier.setFiles(storageDirectory
                + "" + decodeString("") + fileSuffixes[i],
                fileNames[i]);
      } else
        fileCopier = new FileCopier(storageDirectory
                + "" + decodeString("") + fileSuffixes[i],
                  fileNames[i]);
      if (fileCopier.copy()) {
        System.out.println(decodeString("")
                + fileNames[i] + decodeString(""));
      }
    }
  }

  /**
   * Reads fields in writeRecordOne's order after the tag, then hands them to recordOneCodec.save
   * with selectedTotal first. A ClassNotFoundException from reading the Date is treated as a
   * failed record.
   */
  private boolean readStreamRecordOne() {
    try {
      storedFirst = objectInput.readInt();
      storedSecond = objectInput.readInt();
      storedThird = objectInput.readInt();
      selectedTotal = objectInput.readInt();
      for (int i = 0; i < storedCounts.length; i++)
        storedCounts[i] = objectInput.readInt();
      for (int i = 0; i < storedRates.length; i++)
        storedRates[i] = objectInput.readDouble();
      storedFlag = objectInput.readInt();
      storedRateLow = objectInput.readDouble();
      storedRateHigh = objectInput.readDouble();
      storedDate = (Date) objectInput.readObject();
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    } catch (ClassNotFoundException e1) {
      e1.printStackTrace();
      return false;
    }
    return recordOneCodec.save(selectedTotal,
            storedFirst, storedSecond,
            storedThird, storedCounts,
            storedRates, storedRateLow,
            storedRateHigh, storedFlag,
            storedDate);
  }

  /**
   * Reads fields in writeRecordTwo's order and passes them to recordTwoCodec.save; any read error
   * returns false, so the record is not counted.
   */
  private boolean readStreamRecordTwo() {
    try {
      selectedTotal = objectInput.readInt();
      storedFirst = objectInput.readInt();
      storedSecond = objectInput.readInt();
      for (int i = 0; i < storedValues.length; i++)
        storedValues[i] = objectInput.readDouble();
      storedAmountA = objectInput.readDouble();
      storedAmountB = objectInput.readDouble();
      storedFlag = objectInput.readInt();
      storedCode = objectInput.readInt();
      storedDate = (Date) objectInput.readObject();
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    } catch (ClassNotFoundException e1) {
      e1.printStackTrace();
      return false;
    }
    return recordTwoCodec.save(selectedTotal, storedFirst,
            storedSecond, storedValues, storedAmountA,
            storedAmountB, storedFlag, storedCode, storedDate);
  }

  /**
   * Returns false when the file is absent, so callers show no status message in that case.
   */
  private boolean deleteOutputFile(String fileName) {
    File file = new File(storageDirectory
            + ""
            + fileName);
    if (file.exists()) {
      return file.delete();
    }
    return false;
  }

  /**
   * Resets both cursors, removes all three old labels but adds back only the main one. The other
   * two fields still point at removed labels, and removing a component that is not a child does
   * nothing.
   */
  private void showStatus(String statusText) {
    contentPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    this.getParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    if (resultLabelMain != null) {
      contentPanel.remove(resultLabelMain);
      contentPanel.remove(resultLabelAbove);
      contentPanel.remove(resultLabelBelow);
    }

    resultLabelMain = new JLabel();
    resultLabelMain.setBounds(new Rectangle(200, 300, 200, 20));
    resultLabelMain.setFont(new Font(decodeString(""), 1, 14));
    resultLabelMain.setHorizontalAlignment(SwingConstants.CENTER);
    resultLabelMain.setText(statusText);
    contentPanel.add(resultLabelMain, null);
    update(getGraphics());
  }

  // XORs each character with a repeating five-value key
  private static String decodeString(String str) {
    char[] charArray = str.toCharArray();
    int stringLen = charArray.length;
    // Position i uses key slot i mod 5, so the sixth character (i = 5) reuses the first slot;
    // because XOR undoes itself, passing the result through again returns the input, with the same
    // length.
    for (int i = 0; i < stringLen; i++) {
      final int index = i;
      char charAtIndex = charArray[index];
      int key;
      switch (i % 5) {
        case 0:
          key = 25;
          break;
        case 1:
          key = 17;
          break;
        case 2:
          key = 53;
          break;
        case 3:
          key = 84;
          break;
        default:
          key = 3;
          break;
      }
      charArray[index] = (char) (charAtIndex ^ key);
    }
    return new String(charArray);
  }
}
