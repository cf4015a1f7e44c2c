/*
 * Builds a modal filter dialog that takes a year and day range, two mode boxes and six pattern
 * boxes. runSearch turns these into an SQL text query on GameState.spriteBack.activeConnection and
 * feeds each returned record inside the typed range into per-number counters and a set of
 * GameState row tables. In most of those tables column 0 counts hits and column 1 counts records
 * since the last hit. Conditions travel through static GameState fields: buildLayout reads them to
 * preset the form, applyResult writes back the flags and range found in the results, and
 * clearInputs zeroes them. Key adapters filter the text fields and move focus with arrow and Enter
 * keys.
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import app.dbmanager.DbConnection;
import app.entry.FareCalculator;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NumberFormatter;
import ui.StyledButton;

public class DrawFilterDialog extends JDialog
{
  private JPanel mainPanel = new JPanel();
  private JPanel inputPanel = new JPanel();
  private JLabel firstIconLabel =
      new JLabel((new ImageIcon(GameState.getResourceUrl(decodeText("")))));
  private JCheckBox flagBoxOne = new IconCheckBox();
  private JCheckBox flagBoxTwo = new IconCheckBox();
  private JLabel secondIconLabel =
      new JLabel((new ImageIcon(GameState.getResourceUrl(decodeText("")))));
  private JPanel rangePanel = new JPanel();
  private JLabel startDayLabel = new JLabel();
  private JTextField startDayField = new JTextField();
  private JLabel endDayLabel = new JLabel();
  private JTextField endDayField = new JTextField();
  private JLabel startYearLabel = new JLabel();
  private JTextField startYearField = new JTextField();
  private JTextField endYearField = new JTextField();
  private JLabel endYearLabel = new JLabel();
  private JPanel flagsPanel = new JPanel();
  private JCheckBox patternBoxOne = new IconCheckBox();
  private JCheckBox patternBoxTwo = new IconCheckBox();
  private JCheckBox patternBoxThree = new IconCheckBox();
  private JCheckBox patternBoxFour = new IconCheckBox();
  private JCheckBox patternBoxFive = new IconCheckBox();
  private JCheckBox patternBoxSix = new IconCheckBox();
  private JButton searchButton = new StyledButton(GameState.loadIcon(decodeText("")));
  private JButton cancelButton = new StyledButton(GameState.loadIcon(decodeText("")));
  private JButton helpButton = new StyledButton(GameState.loadIcon(decodeText("")));
  private JButton clearButton = new StyledButton(GameState.loadIcon(decodeText("")));
  /**
   * Set to true by applyResult after any search that passes the range checks, and back to false by
   * onCancel.
   */
  boolean resultReady = false;
  private GroupTitleBorder inputBorder;
  private GroupTitleBorder flagsBorder;
  private GroupTitleBorder rangeBorder;
  /**
   * Per number: column 0 counts the records in which it was drawn, and column 1 counts the records
   * since it was last drawn. It is rebuilt for each query and then copied into GameState.results.
   */
  private int [][] numberHits = new int [GameState.maxSlots][2];
  private int [][] rowStats = new int [GameState.maxSlots][9];
  /**
   * Column positions within a row of GameState.table. runSearch reads one row per drawn number to
   * build the sum, high, low and spread totals and the five bucket indices.
   */
  private int sumIndex = 0;
  private int highIndex = 1;
  private int lowIndex  = 2;
  private int spreadIndex = 3;
  private int firstBucketIndex = 4;
  private int secondBucketIndex = 5;
  private int thirdBucketIndex = 6;
  private int fourthBucketIndex = 7;
  private int fifthBucketIndex = 8;
  private ButtonGroup checkGroup = new ButtonGroup();
  /**
   * Created by showResult and removed at the start of runSearch; null means no result labels are
   * on the panel yet.
   */
  private JLabel resultLabel = null;
  private JLabel resultLabelTwo = null;
  /**
   * Scratch histogram for one record: slot g-1 counts the gaps of size g between consecutive drawn
   * numbers. It is zeroed again once copied into GameState.rowsG.
   */
  private int[] gapCounts = new int[44];
  /**
   * Raw or defaulted contents of the four range fields, used by runSearch for the query text and
   * the year-day limit keys.
   */
  private String startYearText = new String();
  private String endYearText = new String();
  private String startDayText = new String();
  private String endDayText = new String();
  /**
   * Bitwise OR of the mode and pattern columns over every record that passed the range check.
   * applyResult stores them into GameState.spare and GameState.score.
   */
  private int modeFlags = 0;
  private int patternFlags = 0;
  /**
   * Smallest and largest year-day key among accepted records; runSearch splits them back into the
   * range fields.
   */
  private String minKey = new String(decodeText(""));
  private String maxKey = new String(decodeText(""));
  /**
   * Time of the current search; its SQL form supplies the default end year.
   */
  private Date currentDate;
  private java.sql.Date currentSqlDate;
  private boolean modeChecked = false;
  private boolean patternChecked = false;
  private boolean loading = false;

  /**
   * Per-record scores, each turned from a raw total into a row index by the switch tables in
   * runSearch.
   */
  private int clusterScore;
  private int combinationScore;
  private int drawSum;
  private int decadeIndex;
  /**
   * Reset to zero for every record before the bucket totals are summed into them.
   */
  private int firstBucketScore = 0;
  private int secondBucketScore = 0;
  private int thirdBucketScore = 0;
  private int fourthBucketScore = 0;
  private int fifthBucketScore = 0;
  /**
   * Neighbour masks indexed by number, filled by counter.initNeighbours at the start of each
   * search and read by scoreCombination.
   */
  private long [] bitSetMasks = new long[50];
  private PatternScorer counter = new PatternScorer();
  /**
   * Bit n stands for number n, so a set of drawn numbers fits in one long.
   */
  private long [] singleBitMasks = new long[GameState.maxSlots];
  /**
   * Lookup from a count to its squared penalty, read by the bucket totals and by scoreCombination.
   */
  private int [] squareTable = new int[7];

  public DrawFilterDialog(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);
    // Layout errors are only printed, and the dialog still gets its fixed size and position below.
    try {
      buildLayout();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    // Centers a fixed 600 by 380 dialog. On a 1920 by 1080 screen, x is (1920-600)/2 = 660 and y
    // is (1080-380)/2 = 350.
    Dimension screenSize = getToolkit().getScreenSize();
    int x = (screenSize.width - 600)/2;
    int y = (screenSize.height - 380)/2;
    setBounds(x,y,600,380);
    setResizable(false);
    validate();
  }

  public DrawFilterDialog(JDialog dialog, String title, boolean modal)
  {
    // Same setup as the frame-owned constructor, with a dialog as owner.
    super(dialog, title, modal);
    try {
      buildLayout();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    Dimension screenSize = getToolkit().getScreenSize();
    int x = (screenSize.width - 600)/2;
    int y = (screenSize.height - 380)/2;
    setBounds(x,y,600,380);
    setResizable(false);
    validate();
  }

  public DrawFilterDialog(String title)
  {
    // Uses a new owner-less JDialog as owner and always makes the dialog modal.
    this(new JDialog(), title, true);
  }

  /**
   * Places every component with absolute bounds and wires the key, action and window adapters. It
   * then presets the boxes and fields from the conditions stored in GameState, and shows the
   * previous record count if there is one.
   */
  void buildLayout() throws Exception
  {
    inputBorder = new GroupTitleBorder(decodeText(""));
    flagsBorder = new GroupTitleBorder(decodeText(""));
    rangeBorder = new GroupTitleBorder(decodeText(""));
    // With null layouts, each component is placed only by its setBounds rectangle, so moving one
    // means editing its Rectangle.
    mainPanel.setLayout(null);
    getContentPane().setLayout(null);
    mainPanel.setBackground(new Color(171, 203, 171));
    // The panel starts 16 pixels left of the content pane, so every child appears 16 pixels
    // further left than its x value.
    mainPanel.setBounds(new Rectangle(-16, 1, 700, 400));
    setForeground(new Color(171, 203, 171));
    addWindowListener(new DrawFilterWindowAdapter(this));
    inputPanel.setBackground(new Color(228, 244, 210));
    inputPanel.setBorder(inputBorder);
    inputPanel.setBounds(new Rectangle(50, 26, 384, 69));
    inputPanel.setLayout(null);
    firstIconLabel.setBounds(new Rectangle(47, 28, 20, 19));
    flagBoxOne.setBackground(new Color(228, 244, 210));
    flagBoxOne.setFont(new Font(decodeText(""), 1, 12));
    // The tab chain runs through the mode boxes, then start day, start year, end day and end year.
    // After that come the six pattern boxes, then search, clear, cancel and help; handleFlagKeyOne
    // follows it for the Right key.
    flagBoxOne.setNextFocusableComponent(flagBoxTwo);
    flagBoxOne.setHorizontalTextPosition(SwingConstants.LEFT);
    flagBoxOne.setText(decodeText(""));
    flagBoxOne.setBounds(new Rectangle(79, 27, 87, 21));
    flagBoxOne.addKeyListener(new DrawFilterFlagOneKeyAdapter(this));
    flagBoxTwo.setBounds(new Rectangle(261, 27, 85, 21));
    flagBoxTwo.addKeyListener(new DrawFilterFlagTwoKeyAdapter(this));
    flagBoxTwo.setText(decodeText(""));
    flagBoxTwo.setHorizontalTextPosition(SwingConstants.LEFT);
    flagBoxTwo.setBackground(new Color(228, 244, 210));
    flagBoxTwo.setFont(new Font(decodeText(""), 1, 12));
    flagBoxTwo.setNextFocusableComponent(startDayField);
    secondIconLabel.setBounds(new Rectangle(229, 28, 20, 19));
    rangePanel.setBackground(new Color(228, 244, 210));
    rangePanel.setBorder(rangeBorder);
    rangePanel.setBounds(new Rectangle(52, 116, 382, 116));
    rangePanel.setLayout(null);
    startDayLabel.setFont(new Font(decodeText(""), 1, 12));
    startDayLabel.setRequestFocusEnabled(false);
    startDayLabel.setText(decodeText(""));
    startDayLabel.setBounds(new Rectangle(14, 34, 98, 19));
    startDayField.setNextFocusableComponent(startYearField);
    startDayField.setText("");
    startDayField.setBounds(new Rectangle(118, 34, 38, 19));
    startDayField.addKeyListener(new DrawFilterStartDayKeyAdapter(this));
    endDayLabel.setBounds(new Rectangle(14, 72, 98, 19));
    endDayLabel.setFont(new Font(decodeText(""), 1, 12));
    endDayLabel.setRequestFocusEnabled(false);
    endDayLabel.setText(decodeText(""));
    endDayField.setBounds(new Rectangle(118, 72, 38, 19));
    endDayField.addKeyListener(new DrawFilterEndDayKeyAdapter(this));
    endDayField.setNextFocusableComponent(endYearField);
    endDayField.setText("");
    startYearLabel.setBounds(new Rectangle(201, 34, 98, 19));
    startYearLabel.setFont(new Font(decodeText(""), 1, 12));
    startYearLabel.setRequestFocusEnabled(false);
    startYearLabel.setToolTipText("");
    startYearLabel.setText(decodeText(""));
    startYearField.setBounds(new Rectangle(306, 34, 38, 19));
    startYearField.addKeyListener(new DrawFilterStartYearKeyAdapter(this));
    startYearField.setNextFocusableComponent(endDayField);
    startYearField.setText("");
    endYearField.setNextFocusableComponent(patternBoxOne);
    endYearField.setText("");
    endYearField.setBounds(new Rectangle(306, 72, 38, 19));
    endYearField.addKeyListener(new DrawFilterEndYearKeyAdapter(this));
    endYearLabel.setText(decodeText(""));
    endYearLabel.setFont(new Font(decodeText(""), 1, 12));
    endYearLabel.setRequestFocusEnabled(false);
    endYearLabel.setToolTipText("");
    endYearLabel.setBounds(new Rectangle(201, 72, 98, 19));
    flagsPanel.setBackground(new Color(228, 244, 210));
    flagsPanel.setBorder(flagsBorder);
    flagsPanel.setBounds(new Rectangle(446, 26, 134, 206));
    flagsPanel.setLayout(null);
    patternBoxOne.setBackground(new Color(228, 244, 210));
    patternBoxOne.setFont(new Font(decodeText(""), 1, 12));
    patternBoxOne.setNextFocusableComponent(patternBoxTwo);
    patternBoxOne.setHorizontalAlignment(SwingConstants.TRAILING);
    patternBoxOne.setHorizontalTextPosition(SwingConstants.LEFT);
    patternBoxOne.setRolloverEnabled(true);
    patternBoxOne.setText(decodeText(""));
    patternBoxOne.setBounds(new Rectangle(17, 26, 100, 19));
    patternBoxOne.addKeyListener(new DrawFilterPatternOneKeyAdapter(this));
    patternBoxTwo.setText(decodeText(""));
    patternBoxTwo.setRolloverEnabled(true);
    patternBoxTwo.setFont(new Font(decodeText(""), 1, 12));
    patternBoxTwo.setNextFocusableComponent(patternBoxThree);
    patternBoxTwo.setHorizontalAlignment(SwingConstants.TRAILING);
    patternBoxTwo.setHorizontalTextPosition(SwingConstants.LEFT);
    patternBoxTwo.setBackground(new Color(228, 244, 210));
    patternBoxTwo.setBounds(new Rectangle(17, 50, 100, 19));
    patternBoxTwo.addKeyListener(new DrawFilterPatternTwoKeyAdapter(this));
    patternBoxThree.setBounds(new Rectangle(17, 73, 100, 19));
    patternBoxThree.addKeyListener(new DrawFilterPatternThreeKeyAdapter(this));
    patternBoxThree.setBackground(new Color(228, 244, 210));
    patternBoxThree.setFont(new Font(decodeText(""), 1, 12));
    patternBoxThree.setNextFocusableComponent(patternBoxFour);
    patternBoxThree.setHorizontalAlignment(SwingConstants.TRAILING);
    patternBoxThree.setHorizontalTextPosition(SwingConstants.LEFT);
    patternBoxThree.setRolloverEnabled(true);
    patternBoxThree.setText(decodeText(""));
    patternBoxFour.setBounds(new Rectangle(17, 97, 100, 19));
    patternBoxFour.addKeyListener(new DrawFilterPatternFourKeyAdapter(this));
    patternBoxFour.setBackground(new Color(228, 244, 210));
    patternBoxFour.setFont(new Font(decodeText(""), 1, 12));
    patternBoxFour.setNextFocusableComponent(patternBoxFive);
    patternBoxFour.setHorizontalAlignment(SwingConstants.TRAILING);
    patternBoxFour.setHorizontalTextPosition(SwingConstants.LEFT);
    patternBoxFour.setRolloverEnabled(true);
    patternBoxFour.setText(decodeText(""));
    patternBoxFive.setBounds(new Rectangle(17, 121, 100, 19));
    patternBoxFive.addKeyListener(new DrawFilterPatternFiveKeyAdapter(this));
    patternBoxFive.setBackground(new Color(228, 244, 210));
    patternBoxFive.setFont(new Font(decodeText(""), 1, 12));
    patternBoxFive.setNextFocusableComponent(patternBoxSix);
    patternBoxFive.setHorizontalAlignment(SwingConstants.TRAILING);
    patternBoxFive.setHorizontalTextPosition(SwingConstants.LEFT);
    patternBoxFive.setRolloverEnabled(true);
    patternBoxFive.setText(decodeText(""));
    patternBoxSix.setBounds(new Rectangle(17, 144, 100, 19));
    patternBoxSix.addKeyListener(new DrawFilterPatternSixKeyAdapter(this));
    patternBoxSix.setBackground(new Color(228, 244, 210));
    patternBoxSix.setFont(new Font(decodeText(""), 1, 12));
    patternBoxSix.setHorizontalAlignment(SwingConstants.TRAILING);
    patternBoxSix.setHorizontalTextPosition(SwingConstants.LEFT);
    patternBoxSix.setRolloverEnabled(true);
    patternBoxSix.setText(decodeText(""));
    patternBoxSix.setNextFocusableComponent(searchButton);
    searchButton.setBounds(new Rectangle(60, 269, 141, 19));
    searchButton.setNextFocusableComponent(clearButton);
    searchButton.addActionListener(new DrawFilterSearchActionAdapter(this));
    cancelButton.setBounds(new Rectangle(375, 271, 66, 18));
    cancelButton.setNextFocusableComponent(helpButton);
    cancelButton.addActionListener(new DrawFilterCancelActionAdapter(this));
    helpButton.setBounds(new Rectangle(490, 270, 66, 18));
    helpButton.addActionListener(new DrawFilterHelpActionAdapter(this));

    // Init input fields

    if ((GameState.spare & FareCalculator.economyClass) != 0)
      flagBoxOne.setSelected(true);

    // Each bit still set in GameState.spare and GameState.score from the last search re-checks its
    // box.
    if ((GameState.spare & FareCalculator.businessClass) != 0)
      flagBoxTwo.setSelected(true);

    if ((GameState.score & FareCalculator.tuesdayFlag) != 0)
      patternBoxOne.setSelected(true);

    if ((GameState.score & FareCalculator.wednesdayFlag) != 0)
      patternBoxTwo.setSelected(true);

    if ((GameState.score & FareCalculator.thursdayFlag) != 0)
      patternBoxThree.setSelected(true);

    if ((GameState.score & FareCalculator.fridayFlag) != 0)
      patternBoxFour.setSelected(true);

    if ((GameState.score & FareCalculator.saturdayFlag) != 0)
      patternBoxFive.setSelected(true);

    if ((GameState.score & FareCalculator.sundayFlag) != 0)
      patternBoxSix.setSelected(true);

    // A stored zero leaves its field empty. bonusCount holds the start day, hitCount the end day,
    // selectedCount the start year and matchCount the end year, matching how applyResult writes
    // them.
    if (GameState.bonusCount != 0)
      startDayField.setText((new Integer(GameState.bonusCount)).toString());

    if (GameState.hitCount != 0)
      endDayField.setText((new Integer(GameState.hitCount)).toString());

    if (GameState.selectedCount != 0)
      startYearField.setText((new Integer(GameState.selectedCount)).toString());

    if (GameState.matchCount != 0)
      endYearField.setText((new Integer(GameState.matchCount)).toString());

    clearButton.setBounds(new Rectangle(235, 270, 102, 19));
    clearButton.setNextFocusableComponent(cancelButton);
    clearButton.setToolTipText("");
    clearButton.addActionListener(new DrawFilterClearActionAdapter(this));
    inputPanel.add(flagBoxOne, null);
    inputPanel.add(firstIconLabel, null);
    inputPanel.add(flagBoxTwo, null);
    inputPanel.add(secondIconLabel, null);
    mainPanel.add(helpButton, null);
    mainPanel.add(cancelButton, null);
    mainPanel.add(searchButton, null);
    mainPanel.add(clearButton, null);
    mainPanel.add(rangePanel, null);
    rangePanel.add(startDayLabel, null);
    rangePanel.add(startDayField, null);
    rangePanel.add(endDayField, null);
    rangePanel.add(endDayLabel, null);
    rangePanel.add(startYearLabel, null);
    rangePanel.add(startYearField, null);
    rangePanel.add(endYearField, null);
    rangePanel.add(endYearLabel, null);
    mainPanel.add(flagsPanel, null);
    flagsPanel.add(patternBoxOne, null);
    flagsPanel.add(patternBoxTwo, null);
    flagsPanel.add(patternBoxThree, null);
    flagsPanel.add(patternBoxFour, null);
    flagsPanel.add(patternBoxFive, null);
    flagsPanel.add(patternBoxSix, null);
    mainPanel.add(inputPanel, null);
    // Once the content pane is filled, a nonzero GameState.round left by an earlier search is
    // shown as the record count.
    getContentPane().add(mainPanel, null);

    // Show initial count

    if (GameState.round != 0)
      showResult(GameState.round);


  }


  /** Run filter query and apply result */

  void onSearch(ActionEvent e)
  {
    // Called from the search button's action listener, so the whole query runs on the event thread
    // and the dialog is busy until it returns.
    runSearch();
  }

  /**
   * Validates the range, normalizes the boxes, then builds and runs the query, accumulating
   * statistics for every record inside the year-day range. Afterwards the fields and boxes are
   * rewritten to the range and flags actually found, and applyResult publishes the result. Each
   * validation failure restores both cursors and returns without touching the database.
   */
  private void runSearch()
{
    currentDate = new Date();
    currentSqlDate = new java.sql.Date(currentDate.getTime());

    // Wait cursor...

    mainPanel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    // The owner window shows the wait cursor too. Each exit below resets both cursors, either
    // directly or through applyResult.
    getParent().setCursor(new Cursor(Cursor.WAIT_CURSOR));

    // Remove result label

    if (resultLabel != null)
    {
      // The fields are nulled as well so that showResult builds fresh labels.
      mainPanel.remove(resultLabel);
      mainPanel.remove(resultLabelTwo);
      resultLabel = null;
      resultLabelTwo = null;
    }

    // Force redraw dialog

    update(getGraphics());

    // Get search range (end year defaults to the current year).

    startYearText = startYearField.getText();
    endYearText = endYearField.getText();
    startDayText = startDayField.getText();
    endDayText = endDayField.getText();

    // Empty fields fall back to fixed default texts before they are parsed.
    if (startYearText.length() == 0)
      startYearText = decodeText("");

    // java.sql.Date prints as yyyy-mm-dd, so its first four characters are the current year.
    if (endYearText.length() == 0)
      endYearText = (new String(currentSqlDate.toString())).substring(0,4);

    if (startDayText.length() == 0)
      startDayText = decodeText("");

    if (endDayText.length() == 0)
      endDayText = decodeText("");

    // Range check

    int dayMin = (new Integer(startDayText)).intValue();
    int dayMax = (new Integer(endDayText)).intValue();
    // All four texts are parsed as integers. The key filters only strip a non-digit typed at the
    // end of a field.
    int yearMin = (new Integer(startYearText)).intValue();
    int yearMax = (new Integer(endYearText)).intValue();

    // Start years before 1985 are refused and focus returns to the start year field.
    if (yearMin < 1985)
    {
      MessageBox.showMessage(this, 
                             decodeText(""),
                             decodeText(""));
      startYearField.requestFocus();
      mainPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      getParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      return;
    }

    // A reversed year range is refused.
    if (yearMin > yearMax)
    {
      MessageBox.showMessage(this, 
                             decodeText(""),
                             decodeText(""));
      startYearField.requestFocus();
      mainPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      getParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      return;
    }

    // Days are compared only when both years are equal. Across different years any day order is
    // accepted, for example start day 40 with end day 5 in the following year.
    if ((yearMin == yearMax) && (dayMin > dayMax))
    {
      MessageBox.showMessage(this, 
                             decodeText(""),
                             decodeText(""));
      startDayField.requestFocus();
      mainPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      getParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      return;
    }

    // If no mode or every mode is selected, select all modes.
    
    modeChecked = false;

    // Having no mode box selected, or both, means every mode, so both end up checked.
    if ((!(flagBoxOne.isSelected() || flagBoxTwo.isSelected()))
    || (flagBoxOne.isSelected() && flagBoxTwo.isSelected()))
    {
      flagBoxOne.setSelected(true);
      flagBoxTwo.setSelected(true);
    }

    patternChecked = false;
    // Having no pattern box selected, or all six, means every pattern. patternChecked then skips
    // the pattern conditions in the query.
    if ((!(patternBoxOne.isSelected() || patternBoxTwo.isSelected()
    || patternBoxThree.isSelected() || patternBoxFour.isSelected()
    || patternBoxFive.isSelected() || patternBoxSix.isSelected()))
    || (patternBoxOne.isSelected() && patternBoxTwo.isSelected()
    && patternBoxThree.isSelected() && patternBoxFour.isSelected()
    && patternBoxFive.isSelected() && patternBoxSix.isSelected()))
    {
      patternChecked = true;
      patternBoxOne.setSelected(true);
      patternBoxTwo.setSelected(true);
      patternBoxThree.setSelected(true);
      patternBoxFour.setSelected(true);
      patternBoxFive.setSelected(true);
      patternBoxSix.setSelected(true);
    }

    // Get DB access session..

    DbConnection session = GameState.spriteBack.activeConnection;

    // Option flags

    if (flagBoxOne.isSelected())
      GameState.spare |= FareCalculator.economyClass;

    // Selected boxes are ORed into GameState.spare and GameState.score on top of any bits already
    // there. applyResult later replaces both with the flags found.
    if (flagBoxTwo.isSelected())
      GameState.spare |= FareCalculator.businessClass;

    if (patternBoxOne.isSelected())
      GameState.score |= FareCalculator.tuesdayFlag;

    if (patternBoxTwo.isSelected())
      GameState.score  |= FareCalculator.wednesdayFlag;

    if (patternBoxThree.isSelected())
      GameState.score  |= FareCalculator.thursdayFlag;

    if (patternBoxFour.isSelected())
      GameState.score  |= FareCalculator.fridayFlag;

    if (patternBoxFive.isSelected())
      GameState.score  |= FareCalculator.saturdayFlag;

    if (patternBoxSix.isSelected())
      GameState.score  |= FareCalculator.sundayFlag;

    String whereClause = new String("");

    // The base query embeds the start and end year texts directly.
    String sqlText = (new StringBuffer())
        .append(decodeText(""))
        .append(startYearText)
        .append(decodeText(""))
        .append(endYearText)
        .toString();

    // Adds one condition per checked mode box, carrying its FareCalculator value as a decimal
    // number.
    if (modeChecked == false)
    {
      String tmp = (new StringBuffer())
          .append(sqlText)
          .append(decodeText(""))
          .toString();

      if (flagBoxOne.isSelected())
           tmp = (new StringBuffer())
          .append(tmp)
          .append(decodeText(""))
          .append((new Integer(FareCalculator.economyClass)).toString())
          .append(decodeText(""))
          .toString();

      if (flagBoxTwo.isSelected())
        tmp = (new StringBuffer())
          .append(tmp)
          .append(decodeText(""))
          .append((new Integer(FareCalculator.businessClass)).toString())
          .append(decodeText(""))
          .toString();

      // When the second-last character is 'r', the last four characters are cut off before the
      // text becomes the new query.
      if (tmp.charAt(tmp.length() - 2) == 'r')
        tmp = tmp.substring(0, tmp.length() - 4);

      sqlText = (new StringBuffer())
        .append(tmp)
        .append("")
        .toString();
    }

    // Same construction for the six pattern boxes; it is skipped when every pattern is wanted.
    if (patternChecked == false)
    {
      String tmp = (new StringBuffer())
          .append(sqlText)
          .append(decodeText(""))
          .toString();

      if (patternBoxOne.isSelected())
        tmp = (new StringBuffer())
          .append(tmp)
          .append(decodeText(""))
          .append(FareCalculator.tuesdayFlag)
          .append(decodeText(""))
          .toString();

      if (patternBoxTwo.isSelected())
        tmp = (new StringBuffer())
        .append(tmp)
        .append(decodeText(""))
        .append(FareCalculator.wednesdayFlag)
        .append(decodeText(""))
        .toString();

      if (patternBoxThree.isSelected())
        tmp = (new StringBuffer())
        .append(tmp)
        .append(decodeText(""))
        .append(FareCalculator.thursdayFlag)
        .append(decodeText(""))
        .toString();

      if (patternBoxFour.isSelected())
        tmp = (new StringBuffer())
        .append(tmp)
        .append(decodeText(""))
        .append(FareCalculator.fridayFlag)
        .append(decodeText(""))
        .toString();

      if (patternBoxFive.isSelected())
        tmp = (new StringBuffer())
        .append(tmp)
        .append(decodeText(""))
        .append(FareCalculator.saturdayFlag)
        .append(decodeText(""))
        .toString();

      if (patternBoxSix.isSelected())
        tmp = (new StringBuffer())
        .append(tmp)
        .append(decodeText(""))
        .append(FareCalculator.sundayFlag)
        .toString();

      // Same four-character trim as for the mode conditions.
      if (tmp.charAt(tmp.length() - 2) == 'r')
        tmp = tmp.substring(0, tmp.length() - 4);

      sqlText = (new StringBuffer())
        .append(tmp)
        .append("")
        .toString();
    }

    // A final fixed piece closes the query text.
    sqlText = (new StringBuffer()).append(sqlText)
        .append(decodeText(""))
        .toString();

    // Draw point related variables

    int numCount = 0;

    // Initialize gap distribution table

    for (int index = 0; index < 44; index++)
      gapCounts[index] = 0;

    // Initialize neighbour table

    counter.initNeighbours(bitSetMasks);

    // Initialize single-bit masks

    singleBitMasks[0] = 1L;

    // Bit i stands for number i; with long masks this needs GameState.maxSlots of at most 64.
    for (int index = 1; index < GameState.maxSlots; index++)
      singleBitMasks[index] = (1L << index);

    // Initialize squared table

    squareTable[0] = 0;

    // Entry i holds (i-1) squared, giving 0, 0, 1, 4, 9, 16, 25, so a count of 0 or 1 costs
    // nothing.
    for (int index = 1; index < 7; index++)
    {
      squareTable[index] = (index - 1);
      squareTable[index] = squareTable[index] * squareTable[index];
    }

    // Execute SQL statement for filtering

    try {
      // Runs the query on the shared connection's statement and reads its result set.
      session.statement.execute(sqlText);
      ResultSet resultSet = session.statement.getResultSet();
      // numArray holds seven number columns per record. The first five bucket arrays count how
      // many of the six main numbers fall into each bucket of that kind.
      int [] numArray = new int [7];
      int [] bucketArrayOne = new int[5];
      int [] bucketArrayTwo = new int[10];
      int [] bucketArrayThree = new int[10];
      int [] bucketArrayFour = new int[14];
      int [] bucketArrayFive = new int[14];
      int [] bucketArraySix = new int[12];

      // Invalidate table

      new GameState();
      // Counts below accumulate into the GameState tables set up here.
      GameState.resetTables();
      GameState.initTables();
      // Fresh per-number counters for this query, replacing those of any earlier search.
      numberHits = new int [GameState.maxSlots][2];

      // Initialize neighbour table

      long [] bitsetMasks = new long[50];
      // This local PatternScorer shadows the field for the rest of the block, so scoreRun uses it,
      // while scoreCombination still reads the field masks filled earlier.
      PatternScorer counter = new PatternScorer();
      counter.initNeighbours(bitsetMasks);

      // Get search range.

      new String();
      // A day text joined after its year text forms a year-day key; for example, year 2019 and day
      // 07 give 201907.
      String yearDay = startDayText;

      if (yearDay.length() < 2)
        yearDay = (new StringBuffer()).append("").append(yearDay).toString();

      new String();
      // minLimit and maxLimit bound the keys accepted from the results, and records outside them
      // are skipped.
      String minLimit = (new StringBuffer())
        .append(startYearText)
        .append(yearDay)
        .toString();

      yearDay = endDayText;

      if (yearDay.length() < 2)
        yearDay = (new StringBuffer()).append("").append(yearDay).toString();

      new String();
      String maxLimit = (new StringBuffer())
        .append(endYearText)
        .append(yearDay)
        .toString();

      // Initialize result range min and max

      new String();
      // The result range and the ORed flags restart for each search.
      minKey = decodeText("");
      maxKey = decodeText("");
      patternFlags = 0;
      modeFlags = 0;

      // For each record

      while (resultSet.next())
      {

        // The record's day value as text, joined after its year to form testKey.
        String record =
          (new Integer(resultSet.getInt(decodeText("")))).toString();

        if (record.length() < 2)
          record = (new StringBuffer()).append("").append(record).toString();

        // Keys compare as strings, so the order matches the numeric order when the keys have equal
        // length; 201907 lies between 201901 and 202005.
        String testKey = (new StringBuffer())
        .append((new Integer(resultSet.getInt(decodeText("")))).toString())
        .append(record)
        .toString();

        // Yearly and dayly limit checks

        if ((testKey.compareTo(minLimit) < 0)
          || (testKey.compareTo(maxLimit) > 0))
          continue;

        // Save key or range if necessary.

        if (testKey.compareTo(minKey) < 0)
          minKey = testKey;

        // Together with the test above, this keeps the lowest and highest accepted key.
        if (testKey.compareTo(maxKey) > 0)
          maxKey = testKey;

        // Flags of every accepted record are ORed, so a bit ends up set if any record had it.
        patternFlags |= resultSet.getInt(decodeText(""));
        modeFlags |= resultSet.getInt(decodeText(""));

        // Draw count

        numCount++;

        // These two float columns are read and discarded.
        resultSet.getFloat(decodeText(""));
        resultSet.getFloat(decodeText(""));

        // Seven number columns are read, and the statistics below use only the first six.
        numArray[0] = resultSet.getInt(decodeText(""));
        numArray[1] = resultSet.getInt(decodeText(""));
        numArray[2] = resultSet.getInt(decodeText(""));
        numArray[3] = resultSet.getInt(decodeText(""));
        numArray[4] = resultSet.getInt(decodeText(""));
        numArray[5] = resultSet.getInt(decodeText(""));
        numArray[6] = resultSet.getInt(decodeText(""));

        // Totals over the six numbers of the GameState.table sum, high, low and spread columns.
        int spread = 0;
        int low = 0;
        int high = 0;
        int sum = 0;

        // Initialize bucket array

        for (int bucketIndex = 0; bucketIndex < 5; bucketIndex++)
          bucketArrayOne[bucketIndex] = 0;

        for (int bucketIndex = 0; bucketIndex < 10; bucketIndex++)
        {
          bucketArrayThree[bucketIndex] = 0;
          bucketArrayTwo[bucketIndex] = 0;
        }

        for (int bucketIndex = 0; bucketIndex < 14; bucketIndex++)
        {
          bucketArrayFive[bucketIndex] = 0;
          bucketArrayFour[bucketIndex] = 0;
        }

        for (int bucketIndex = 0; bucketIndex < 12; bucketIndex++)
          bucketArraySix[bucketIndex] = 0;

        // Update each stat

        for (int bucketIndex = 0; bucketIndex < 6; bucketIndex++)
        {
          // Each drawn number adds one hit, and its table row supplies its share of the totals and
          // one bucket index per bucket kind.
          numberHits[numArray[bucketIndex]][0]++;
          sum += GameState.table[numArray[bucketIndex]][sumIndex];
          high += GameState.table[numArray[bucketIndex]][highIndex];
          low += GameState.table[numArray[bucketIndex]][lowIndex];
          spread += GameState.table[numArray[bucketIndex]][spreadIndex];
          bucketArrayOne[GameState.table[numArray[bucketIndex]][firstBucketIndex]]++;
          bucketArrayTwo[GameState.table[numArray[bucketIndex]][secondBucketIndex]]++;
          bucketArrayThree[GameState.table[numArray[bucketIndex]][thirdBucketIndex]]++;
          bucketArrayFour[GameState.table[numArray[bucketIndex]][fourthBucketIndex]]++;
          bucketArrayFive[GameState.table[numArray[bucketIndex]][fifthBucketIndex]]++;
        }

        // Update Combination score

        combinationScore = counter.scoreRun(numArray[0], numArray[1],
            numArray[2], numArray[3], numArray[4], numArray[5]);

        // Update Sum Table

        drawSum = (numArray[0] + numArray[1] + numArray[2]
            + numArray[3] + numArray[4] + numArray[5]);

        // The decade of the six-number sum, minus two. For 3+11+19+27+35+43 = 138 it gives 13 - 2
        // = 11; a sum below 20 gives a negative index that matches no row.
        decadeIndex = (drawSum / 10) - 2;

        // Row decadeIndex gains a hit and its idle counter restarts, while every other of the 28
        // rows counts one more record without a hit.
        for (int bucketIndex = 0; bucketIndex < 28; bucketIndex++)
        {
          if (bucketIndex == decadeIndex)
          {
            GameState.rowsF[bucketIndex][0]++;
            GameState.rowsF[bucketIndex][1] = 0;
          }
          else
          {
            GameState.rowsF[bucketIndex][1]++;
          }
        }

        // Update absence

        for (int bucketIndex = 1; bucketIndex < GameState.maxSlots; bucketIndex++)
        {

          // Check whether this number was drawn

          int absenceFlag = 1;

          // For each selected number

          for (int another = 0; another < 6; another++)
          {

            // clear recent absence

            numberHits[numArray[another]][1] = 0;

            // Mark this number in selection

            if (numArray[another] == bucketIndex)
              absenceFlag = 0;
          }

          // For numbers 1 to maxSlots-1, the inner loop zeroes column 1 of every drawn number and
          // clears absenceFlag when the number is among them. After three records without number
          // n, its column 1 reads 3.
          if (absenceFlag != 0)
            numberHits[bucketIndex][1]++;

        }

        // Update result table

        for (int another = 0; another < 7; another++)
        {
          // Totals 0 to 6 each have a row in rowsP, rowsQ, rowsR and rowsS. A total outside that
          // range hits no row, and every row's idle counter still increases.
          if (another == sum)
          {
            GameState.rowsP[another][0]++;
            GameState.rowsP[another][1] = 0;
          }
          else
          {
            GameState.rowsP[another][1]++;
          }

          if (another == high)
          {
            GameState.rowsQ[another][0]++;
            GameState.rowsQ[another][1] = 0;
          }
          else
          {
            GameState.rowsQ[another][1]++;
          }

          if (another == low)
          {
            GameState.rowsR[another][0]++;
            GameState.rowsR[another][1] = 0;
          }
          else
          {
            GameState.rowsR[another][1]++;
          }

          if (another == spread)
          {
            GameState.rowsS[another][0]++;
            GameState.rowsS[another][1] = 0;
          }
          else
          {
            GameState.rowsS[another][1]++;
          }

        }

        // Total of first-bucket

        fifthBucketScore = 0;
        fourthBucketScore = 0;
        thirdBucketScore = 0;
        secondBucketScore = 0;
        firstBucketScore = 0;

        // Each bucket count c adds (c-1) squared, so numbers spread one per bucket add 0 and all
        // six in one bucket add 25.
        for (int bucketIndex = 0; bucketIndex < 5; bucketIndex++)
          firstBucketScore += squareTable[bucketArrayOne[bucketIndex]];

        // Total of second-bucket

        for (int bucketIndex = 0; bucketIndex < 10; bucketIndex++)
          secondBucketScore += squareTable[bucketArrayTwo[bucketIndex]];

        // Total of third-bucket

        for (int bucketIndex = 0; bucketIndex < 10; bucketIndex++)
          thirdBucketScore += squareTable[bucketArrayThree[bucketIndex]];

        // Total of fourth-bucket

        for (int bucketIndex = 0; bucketIndex < 13; bucketIndex++)
          fourthBucketScore += squareTable[bucketArrayFour[bucketIndex]];

        // Total of fifth-bucket

        for (int bucketIndex = 0; bucketIndex < 14; bucketIndex++)
          fifthBucketScore += squareTable[bucketArrayFive[bucketIndex]];

        // Score of first-bucket

        switch (firstBucketScore)
        {
          // With six numbers in five buckets, at least one bucket holds two, so the total is at
          // least 1. Its ten possible values, from 1 to 25, map to scores 9 down to 0; counts
          // 2,2,1,1 give 1+1 = 2 and score 8.
          case 1:
            firstBucketScore = 9;
            break;
          case 2:
            firstBucketScore = 8;
            break;
          case 3:
            firstBucketScore = 7;
            break;
          case 4:
            firstBucketScore = 6;
            break;
          case 5:
            firstBucketScore = 5;
            break;
          case 8:
            firstBucketScore = 4;
            break;
          case 9:
            firstBucketScore = 3;
            break;
          case 10:
            firstBucketScore = 2;
            break;
          case 16:
            firstBucketScore = 1;
            break;
          case 25:
            firstBucketScore = 0;
            break;
        }

        // Score of second-bucket

        switch (secondBucketScore)
        {
          // Totals 0, 1, 2, 3, 4, 5, 8, 9, 10 and 16 map to 9 down to 0; counts 3,2,1 give 4+1 = 5
          // and score 4.
          case 0:
            secondBucketScore = 9;
            break;
          case 1:
            secondBucketScore = 8;
            break;
          case 2:
            secondBucketScore = 7;
            break;
          case 3:
            secondBucketScore = 6;
            break;
          case 4:
            secondBucketScore = 5;
            break;
          case 5:
            secondBucketScore = 4;
            break;
          case 8:
            secondBucketScore = 3;
            break;
          case 9:
            secondBucketScore = 2;
            break;
          case 10:
            secondBucketScore = 1;
            break;
          case 16:
            secondBucketScore = 0;
            break;
        }

        // Score of third-bucket

        switch (thirdBucketScore)
        {
          // The third bucket kind uses an eleven-step scale, from a total of 0 scoring 10 to a
          // total of 25 scoring 0, matching the eleven rows of rowsY.
          case 0:
            thirdBucketScore = 10;
            break;
          case 1:
            thirdBucketScore = 9;
            break;
          case 2:
            thirdBucketScore = 8;
            break;
          case 3:
            thirdBucketScore = 7;
            break;
          case 4:
            thirdBucketScore = 6;
            break;
          case 5:
            thirdBucketScore = 5;
            break;
          case 8:
            thirdBucketScore = 4;
            break;
          case 9:
            thirdBucketScore = 3;
            break;
          case 10:
            thirdBucketScore = 2;
            break;
          case 16:
            thirdBucketScore = 1;
            break;
          case 25:
            thirdBucketScore = 0;
            break;
        }

        // Score of fourth-bucket

        switch (fourthBucketScore)
        {
          // Same nine-to-zero scale as the second bucket kind.
          case 0:
            fourthBucketScore = 9;
            break;
          case 1:
            fourthBucketScore = 8;
            break;
          case 2:
            fourthBucketScore = 7;
            break;
          case 3:
            fourthBucketScore = 6;
            break;
          case 4:
            fourthBucketScore = 5;
            break;
          case 5:
            fourthBucketScore = 4;
            break;
          case 8:
            fourthBucketScore = 3;
            break;
          case 9:
            fourthBucketScore = 2;
            break;
          case 10:
            fourthBucketScore = 1;
            break;
          case 16:
            fourthBucketScore = 0;
            break;
        }

        // Score of fifth-bucket

        switch (fifthBucketScore)
        {
          // Same nine-to-zero scale again for the fifth bucket kind.
          case 0:
            fifthBucketScore = 9;
            break;
          case 1:
            fifthBucketScore = 8;
            break;
          case 2:
            fifthBucketScore = 7;
            break;
          case 3:
            fifthBucketScore = 6;
            break;
          case 4:
            fifthBucketScore = 5;
            break;
          case 5:
            fifthBucketScore = 4;
            break;
          case 8:
            fifthBucketScore = 3;
            break;
          case 9:
            fifthBucketScore = 2;
            break;
          case 10:
            fifthBucketScore = 1;
            break;
          case 16:
            fifthBucketScore = 0;
            break;
        }

        // Score of cluster

        switch (scoreCombination(numArray))
        {
          // scoreCombination's sum of squared group sizes goes on the eleven-step scale: six
          // separate numbers give 0 and score 10, and one group of all six gives 25 and score 0.
          case 0:
            clusterScore = 10;
            break;
          case 1:
            clusterScore = 9;
            break;
          case 2:
            clusterScore = 8;
            break;
          case 3:
            clusterScore = 7;
            break;
          case 4:
            clusterScore = 6;
            break;
          case 5:
            clusterScore = 5;
            break;
          case 8:
            clusterScore = 4;
            break;
          case 9:
            clusterScore = 3;
            break;
          case 10:
            clusterScore = 2;
            break;
          case 16:
            clusterScore = 1;
            break;
          case 25:
            clusterScore = 0;
            break;
        }

        // Score of combination

        switch (combinationScore)
        {
          // The scoreRun total uses the same eleven-step scale.
          case 0:
            combinationScore = 10;
            break;
          case 1:
            combinationScore = 9;
            break;
          case 2:
            combinationScore = 8;
            break;
          case 3:
            combinationScore = 7;
            break;
          case 4:
            combinationScore = 6;
            break;
          case 5:
            combinationScore = 5;
            break;
          case 8:
            combinationScore = 4;
            break;
          case 9:
            combinationScore = 3;
            break;
          case 10:
            combinationScore = 2;
            break;
          case 16:
            combinationScore = 1;
            break;
          case 25:
            combinationScore = 0;
            break;
        }

        // Update Combination table

        for (int bucketIndex = 0; bucketIndex < 11; bucketIndex++)
        {
          // Eleven rows cover scores 0 to 10; the matching row counts a hit and restarts its idle
          // counter, and the others count one more idle record.
          if (bucketIndex == combinationScore)
          {
            GameState.rowsE[bucketIndex][0]++;
            GameState.rowsE[bucketIndex][1] = 0;
          }
          else
          {
            GameState.rowsE[bucketIndex][1]++;
          }
        }

        // Update cluster table

        for (int bucketIndex = 0; bucketIndex < 11; bucketIndex++)
        {
          // Cluster rows follow the same rule with clusterScore.
          if (bucketIndex == clusterScore)
          {
            GameState.rowsD[bucketIndex][0]++;
            GameState.rowsD[bucketIndex][1] = 0;
          }
          else
          {
            GameState.rowsD[bucketIndex][1]++;
          }
        }

        // Update third-bucket table

        for (int bucketIndex = 0; bucketIndex < 11; bucketIndex++)
        {
          // rowsY has eleven rows to fit the third kind's 0 to 10 scale.
          if (bucketIndex == thirdBucketScore)
          {
            GameState.rowsY[bucketIndex][0]++;
            GameState.rowsY[bucketIndex][1] = 0;
          }
          else
          {
            GameState.rowsY[bucketIndex][1]++;
          }
        }

        // Update first, second, fourth and fifth bucket tables

        for (int bucketIndex = 0; bucketIndex < 10; bucketIndex++)
        {
          // These four tables have ten rows, for scores 0 to 9; a total the switches left unmapped
          // matches none, so every row only gains an idle count.
          if (bucketIndex == firstBucketScore)
          {
            GameState.rowsU[bucketIndex][0]++;
            GameState.rowsU[bucketIndex][1] = 0;
          }
          else
          {
            GameState.rowsU[bucketIndex][1]++;
          }

          if (bucketIndex == secondBucketScore)
          {
            GameState.rowsW[bucketIndex][0]++;
            GameState.rowsW[bucketIndex][1] = 0;
          }
          else
          {
            GameState.rowsW[bucketIndex][1]++;
          }

          if (bucketIndex == fourthBucketScore)
          {
            GameState.rowsA[bucketIndex][0]++;
            GameState.rowsA[bucketIndex][1] = 0;
          }
          else
          {
            GameState.rowsA[bucketIndex][1]++;
          }

          if (bucketIndex == fifthBucketScore)
          {
            GameState.rowsC[bucketIndex][0]++;
            GameState.rowsC[bucketIndex][1] = 0;
          }
          else
          {
            GameState.rowsC[bucketIndex][1]++;
          }
        }

        // Get gap distribution

        for (int bucketIndex = 0; bucketIndex <= 4; bucketIndex++)
        {
          // Differences of neighbouring entries assume the six numbers come in ascending order
          // with gaps of 1 to 44. For 3,11,19,27,35,43, all five gaps are 8, so slot 7 reaches 5.
          int gap = numArray[bucketIndex+1] - numArray[bucketIndex];
          gapCounts[gap - 1]++;
        }

        // Update gap table

        for (int bucketIndex = 0; bucketIndex < 44; bucketIndex++)
        {
          // rowsG[g-1][k] counts records in which gap size g occurred exactly k times. In the
          // example, rowsG[7][5] gains one and every other gap gains one at column 0; each slot is
          // then cleared for the next record.
          GameState.rowsG[bucketIndex][gapCounts[bucketIndex]]++;
          gapCounts[bucketIndex] = 0;
        }
      }

      // Close result

      resultSet.close();

      // Store to result.

      GameState.round = numCount;

      // Copy number statistics to results

      for (int index = 0; index < GameState.maxSlots; index++)
      {

        // Number

        GameState.results[index][0] = index;

        // Occurence

        for (int bucketIndex = 0; bucketIndex < 2; bucketIndex++)
          GameState.results[index][bucketIndex + 1] =
              numberHits[index][bucketIndex];
      }
    }
    catch (SQLException e)
    {
      // Query errors only print a message. numCount keeps the records counted so far, and the code
      // below still runs.
      System.out.print(decodeText(""));
    }

    // No result

    if (numCount == 0)
    {
      // With no accepted records, applyResult stores the flags gathered, shows a zero count and
      // leaves the range fields as typed.
      applyResult(numCount);
      return;
    }

    // Update date range  to search

    if ((maxKey.compareTo(decodeText("")) != 0)
    && (minKey.compareTo(decodeText("")) != 0))
    {
      // A key holds four year characters and then the day characters, so positions 0 to 4 and 4 to
      // 6 split it back into the four fields.
      startYearField.setText(minKey.substring(0, 4));
      endYearField.setText(maxKey.substring(0, 4));
      startDayField.setText(minKey.substring(4, 6));
      endDayField.setText(maxKey.substring(4, 6));
    }

    // Update selection flag(s)

    patternBoxOne.setSelected(false);
    // All boxes are cleared and then re-checked only for flags present in the accepted records.
    patternBoxTwo.setSelected(false);
    patternBoxThree.setSelected(false);
    patternBoxFour.setSelected(false);
    patternBoxFive.setSelected(false);
    patternBoxSix.setSelected(false);
    flagBoxOne.setSelected(false);
    flagBoxTwo.setSelected(false);

    // Update pattern flag(s)

    if ((patternFlags & FareCalculator.tuesdayFlag) != 0)
      patternBoxOne.setSelected(true);

    if ((patternFlags & FareCalculator.wednesdayFlag) != 0)
      patternBoxTwo.setSelected(true);

    if ((patternFlags & FareCalculator.thursdayFlag) != 0)
      patternBoxThree.setSelected(true);

    if ((patternFlags & FareCalculator.fridayFlag) != 0)
      patternBoxFour.setSelected(true);

    if ((patternFlags & FareCalculator.saturdayFlag) != 0)
      patternBoxFive.setSelected(true);

    if ((patternFlags & FareCalculator.sundayFlag) != 0)
      patternBoxSix.setSelected(true);

    // Update result flag(s)

    if ((modeFlags & FareCalculator.economyClass) != 0)
      flagBoxOne.setSelected(true);

    if ((modeFlags & FareCalculator.businessClass) != 0)
      flagBoxTwo.setSelected(true);

    // Apply result

    applyResult(numCount);
  }

  /** Handle cancel or escape. */

  void onCancel(ActionEvent e)
  {
    // Marks the dialog as having no result and closes it; values already stored in GameState are
    // kept.
    resultReady = false;
    dispose();
  }

  /** Launch help page. */

  void onHelp(ActionEvent e)
  {
    // Opens a fixed help page through GameState.openPage.
    GameState.openPage(decodeText(""));
  }

  /** Handle event.  */

  void filterStartDayKey(KeyEvent e)
  {
    // Enter moves focus to the start year. The text is then cleaned on each key event: a trailing
    // non-digit is dropped, a third digit is cut, and a two-digit day above a fixed bound loses
    // its last digit, so typing 123 leaves 12.
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      startYearField.requestFocus();

    new String();
    String day = startDayField.getText();

    if (day.length() == 0)
      return;

    char digit = day.charAt(day.length() - 1);

    // Character codes 48 to 57 are the digits '0' to '9'.
    if (digit < 48 || digit > 57)
      day = day.substring(0, day.length() - 1);

    int dayLen = day.length();

    if (dayLen > 2)
      day = day.substring(0, dayLen - 1);

    // dayLen is taken after the non-digit trim, so only a two-digit day is checked against the
    // bound.
    if (dayLen == 2
        && day.compareTo(decodeText("")) > 0)
      day = day.substring(0, dayLen - 1);

    startDayField.setText(day);
  }

  /** Handle event.  */

  void filterEndDayKey(KeyEvent e)
  {
    // Same filtering for the end day; Enter moves focus to the end year.
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      endYearField.requestFocus();

    new String();
    String day = endDayField.getText();

    if (day.length() == 0)
      return;

    char digit = day.charAt(day.length() - 1);

    if (digit < 48 || digit > 57)
      day = day.substring(0, day.length() - 1);

    int dayLen = day.length();

    if (dayLen > 2)
      day = day.substring(0, dayLen - 1);

    if ((dayLen == 2) && (day.compareTo(decodeText("")) > 0))
      day = day.substring(0, dayLen - 1);

    endDayField.setText(day);
  }

  /** Handle event.  */

  void filterStartYearKey(KeyEvent e)
  {
    // Year filter: Enter moves to the end day, at most four digits are kept, and a four-digit year
    // outside two fixed bounds loses its last digit.
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      endDayField.requestFocus();

    new String();
    String year = startYearField.getText();

    if (year.length() == 0)
      return;

    char digit = year.charAt(year.length() - 1);

    if (digit < 48 || digit > 57)
      year = year.substring(0, year.length() - 1);

    int yearLen = year.length();

    if (yearLen > 4)
      year = year.substring(0, yearLen - 1);

    if (yearLen == 4)
    {
      // The second test runs on the text as left by the first, which may already be three digits
      // long.
      if (year.compareTo(decodeText("")) > 0)
        year = year.substring(0, yearLen - 1);

      if (year.compareTo(decodeText("")) < 0)
        year = year.substring(0, yearLen - 1);
    }

    startYearField.setText(year);
  }

  /** Handle event.  */

  void filterEndYearKey(KeyEvent e)
  {
    // Same year filter for the end year; Enter moves focus to the first pattern box.
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      patternBoxOne.requestFocus();

    new String();
    String year = endYearField.getText();

    if (year.length() == 0)
      return;

    char digit = year.charAt(year.length() - 1);

    if (digit < 48 || digit > 57)
      year = year.substring(0, year.length() - 1);

    int yearLen = year.length();

    if (yearLen > 4)
      year = year.substring(0, yearLen - 1);

    if (yearLen == 4)
    {
      if (year.compareTo(decodeText("")) > 0)
        year = year.substring(0, yearLen - 1);

      if (year.compareTo(decodeText("")) < 0)
        year = year.substring(0, yearLen - 1);
    }

    endYearField.setText(year);
  }

  /** Forward to first focus.  */

  void onWindowOpened(WindowEvent e)
  {
    // Gives the first mode box focus when the window opens.
    flagBoxOne.requestFocus();
  }

  /** Show result.  */

  private void showResult(int count)
  {

    // Remove previous result labels

    if (resultLabel != null)
    {
      // Old labels leave the panel before the references are replaced.
      mainPanel.remove(resultLabel);
      mainPanel.remove(resultLabelTwo);
    }

    // Both labels are centred under the buttons, the count label at y 330 and the second label at
    // y 300.
    resultLabel = new JLabel();
    resultLabel.setBounds(new Rectangle(200, 330, 200, 20));
    resultLabel.setFont(new Font(decodeText(""), 1, 14));
    resultLabel.setHorizontalAlignment(SwingConstants.CENTER);

    resultLabelTwo = new JLabel();
    resultLabelTwo.setBounds(new Rectangle(200, 300, 200, 20));
    resultLabelTwo.setFont(new Font(decodeText(""), 1, 14));
    resultLabelTwo.setHorizontalAlignment(SwingConstants.CENTER);

    // NumberFormatter turns the count into display text, which is appended after a fixed prefix.
    String formatted = new String(NumberFormatter.format(count));

    resultLabel.setText((new StringBuffer())
        .append(decodeText("")).append(formatted).toString());

    resultLabelTwo.setText(decodeText(""));

    // Updating with getGraphics afterwards paints the new labels at once, even while a search
    // holds the event thread.
    mainPanel.add(resultLabel, null);
    mainPanel.add(resultLabelTwo, null);

    // Update draw count

    update(getGraphics());

  }

  /** Handle event.  */

  void handleFlagKeyOne(KeyEvent e)
  {

    // Only if flag has focus...

    if (!flagBoxOne.hasFocus())
      return;

    // Acts only while this box has focus. Right follows the tab chain from buildLayout, which
    // leads to flagBoxTwo, Left also goes to flagBoxTwo, and Enter toggles the box.
    if (e.getKeyCode() == KeyEvent.VK_RIGHT)
      flagBoxOne.getNextFocusableComponent().requestFocus();

    if (e.getKeyCode() == KeyEvent.VK_LEFT)
      flagBoxTwo.requestFocus();

    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      flagBoxOne.setSelected(!flagBoxOne.isSelected());
  }

  /** Handle event.  */

  private void ignoreFlagOneKey(KeyEvent e)
  {

  }

  /** Handle event.  */

  void handleFlagKeyTwo(KeyEvent e)
  {

    // Only if flag has focus..

    if (!flagBoxTwo.hasFocus())
      return;

    // With only two mode boxes, both arrows move to flagBoxOne; Enter toggles flagBoxTwo.
    if (e.getKeyCode() == KeyEvent.VK_RIGHT)
      flagBoxOne.requestFocus();

    if (e.getKeyCode() == KeyEvent.VK_LEFT)
      flagBoxOne.requestFocus();

    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      flagBoxTwo.setSelected(!flagBoxTwo.isSelected());
  }

  /** Handle event.  */

  private void ignoreFlagTwoKey(KeyEvent e)
  {

  }

  /** Handle event.  */

  private void ignoreKey(KeyEvent e)
  {

  }

  /** Handle pattern key 1 */

  void handlePatternKey1(KeyEvent e)
  {
    // The six pattern boxes form a ring for the arrow keys: Up from the first wraps to the sixth,
    // Down goes to the second, and Enter toggles.
    if (e.getKeyCode() == KeyEvent.VK_UP)
      patternBoxSix.requestFocus();

    if (e.getKeyCode() == KeyEvent.VK_DOWN)
      patternBoxTwo.requestFocus();

    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      patternBoxOne.setSelected(!patternBoxOne.isSelected());
  }

  /** Handle pattern key 2.  */

  void handlePatternKey2(KeyEvent e)
  {
    // Up and Down step to the neighbouring boxes in the ring.
    if (e.getKeyCode() == KeyEvent.VK_UP)
      patternBoxOne.requestFocus();

    if (e.getKeyCode() == KeyEvent.VK_DOWN)
      patternBoxThree.requestFocus();

    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      patternBoxTwo.setSelected(!patternBoxTwo.isSelected());
  }

  /** Handle pattern key 4.  */

  void handlePatternKey4(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_UP)
      patternBoxThree.requestFocus();

    if (e.getKeyCode() == KeyEvent.VK_DOWN)
      patternBoxFive.requestFocus();

    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      patternBoxFour.setSelected(!patternBoxFour.isSelected());
  }

  /** Handle pattern key 5. */

  void handlePatternKey5(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_UP)
      patternBoxFour.requestFocus();

    if (e.getKeyCode() == KeyEvent.VK_DOWN)
      patternBoxSix.requestFocus();

    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      patternBoxFive.setSelected(!patternBoxFive.isSelected());
  }

  /** Handle pattern key 6. */

  void handlePatternKey6(KeyEvent e)
  {
    // Down from the sixth box wraps to the first.
    if (e.getKeyCode() == KeyEvent.VK_UP)
      patternBoxFive.requestFocus();

    if (e.getKeyCode() == KeyEvent.VK_DOWN)
      patternBoxOne.requestFocus();

    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      patternBoxSix.setSelected(!patternBoxSix.isSelected());
  }

  /** Handle pattern key 3.  */

  void handlePatternKey3(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_UP)
      patternBoxTwo.requestFocus();

    if (e.getKeyCode() == KeyEvent.VK_DOWN)
      patternBoxFour.requestFocus();

    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      patternBoxThree.setSelected(!patternBoxThree.isSelected());
  }

  /** Apply result to form (common object) */

  private void applyResult(int count)
  {

    // Status flag

    resultReady = true;

    // Default Cursor..

    mainPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    // Called after every search that passed validation. It restores the cursors, stores the found
    // flags and, for a nonzero count, the range now in the fields.
    getParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    // The range counters are zeroed first, so a search with no records leaves no range stored.
    GameState.hitCount = 0;
    GameState.bonusCount = 0;
    GameState.matchCount = 0;
    GameState.selectedCount = 0;
    GameState.spare = 0;
    GameState.score = 0;

    // Store found flags as search conditions

    GameState.score  = patternFlags;
    // The found flags replace the old conditions, so the next buildLayout checks only boxes seen
    // in the results.
    GameState.spare = modeFlags;
    GameState.hitCount = 0;
    GameState.bonusCount = 0;
    GameState.matchCount = 0;
    GameState.selectedCount = 0;

    showResult(count);

    if (count == 0)
      return;

    // Update selection conditions

    GameState.selectedCount =
      (new Integer(startYearField.getText())).intValue();

    // Start year goes to selectedCount, end year to matchCount, start day to bonusCount and end
    // day to hitCount, the same mapping buildLayout reads back.
    GameState.matchCount = 
      (new Integer(endYearField.getText())).intValue();

    GameState.bonusCount = 
      (new Integer(startDayField.getText())).intValue();

    GameState.hitCount = 
      (new Integer(endDayField.getText())).intValue();
  }

  /** Clear input fields. */

  void onClear(ActionEvent e)
  {
    clearInputs();
  }

  /** Clear inputs. */

  private void clearInputs()
  {
    // Unchecks every box, empties the fields, and zeroes every stored condition, the record count
    // and the per-number results in GameState.
    patternBoxOne.setSelected(false);
    patternBoxTwo.setSelected(false);
    patternBoxThree.setSelected(false);
    patternBoxFour.setSelected(false);
    patternBoxFive.setSelected(false);
    patternBoxSix.setSelected(false);
    flagBoxOne.setSelected(false);
    flagBoxTwo.setSelected(false);
    startDayField.setText("");
    endDayField.setText("");
    startYearField.setText("");
    endYearField.setText("");
    GameState.resetTables();
    GameState.hitCount = 0;
    GameState.bonusCount = 0;
    GameState.matchCount = 0;
    GameState.selectedCount = 0;
    GameState.spare = 0;
    GameState.score = 0;
    GameState.round = 0;

    for (int index = 0; index < GameState.maxSlots; index++)
    {
      GameState.results[index][0] = 0;

      for (int bucketIndex = 0; bucketIndex < 2; bucketIndex++)
        GameState.results[index][bucketIndex + 1] = 0;
    }

    // Labels are blanked here rather than removed; runSearch or showResult takes them off the
    // panel later.
    if (resultLabel != null)
      resultLabel.setText("");

    if (resultLabelTwo != null)
      resultLabelTwo.setText("");
  }

  /** Score combination repetition. */

  private int scoreCombination(int [] rowNumbers)
  {
    // Groups the six numbers by the neighbour masks and returns the sum of (size-1) squared over
    // the groups. Six unlinked numbers give six groups of one and a total of 0, while one group of
    // all six gives 25.
    int bitSetIndex = 0;
    int finalScore = 0;
    int currentScore = 9;

    // Get stacked bitset from base-table

    long currentBitSet;

    currentBitSet = singleBitMasks[rowNumbers[0]];

    long [] partialSets = new long[6];
    long [] intSetArray = new long[6];

    // currentBitSet gathers numbers 0 to i, so partialSets[i] holds number i plus any earlier
    // number its mask marks.
    for (int i = 0; i < 6; i++)
    {
      currentBitSet |= singleBitMasks[rowNumbers[i]];
      partialSets[i] = currentBitSet & bitSetMasks[rowNumbers[i]];
      partialSets[i] |= singleBitMasks[rowNumbers[i]];
    }

    // Fill integer bitset array

    intSetArray[bitSetIndex] = partialSets[0];

    // Calc intSetArray

    for (int i = 0; i < 6; i++)
    {
      // Each number is looked up in the groups opened so far; the value 9 means it was not found.
      currentScore = 9;

      for (int j = 0; j <= bitSetIndex; j++)
      {
        if ((intSetArray[j] & singleBitMasks[rowNumbers[i]]) != 0)
        {
          // Setting j to bitSetIndex ends the scan at the first group holding the number.
          currentScore = j;

          // Break loop;

          j = bitSetIndex;
        }
      }

      // A number that was not found opens a new group. Number 0 always lies in group 0, so at most
      // five groups open and the index stays within the six slots.
      if (currentScore > 6)
      {
        bitSetIndex++;
        intSetArray[bitSetIndex] = 0;
        currentScore = bitSetIndex;
      }

      // The group absorbs every later partial set that contains this number, pulling in its
      // neighbours.
      for (int j = i; j < 6; j++)
      {
        if ((partialSets[j] & singleBitMasks[rowNumbers[i]]) != 0)
          intSetArray[currentScore] |= partialSets[j];
      }
    }

    // Join redundant sets

    if (bitSetIndex > 0)
    {
      // Adjacent groups sharing a bit are merged, and setting i to -1 restarts the scan at 0 after
      // each merge until no adjacent pair overlaps.
      for (int i = 0; i < bitSetIndex; i++)
      {
        if ((intSetArray[i] & intSetArray[i+1]) != 0)
        {
          intSetArray[i] |= intSetArray[i+1];
          intSetArray[i+1] = 0;
          i = -1;
        }
      }

    }

    // Calc score table

    for (int i = 0; i <= bitSetIndex; i++)
    {
      int count = 0;

      // Only bits 1 to 49 are counted.
      for (int j = 1; j <= 49; j++)
      {
        if ((singleBitMasks[j] & intSetArray[i]) != 0)
          count++;
      }

      // A group of size c adds (c-1) squared and an emptied group adds 0, so groups of 2,1,1,1,1
      // give 1.
      finalScore += squareTable[count];
    }

    return finalScore;
  }


  /** Decode text. */

  private static String decodeText(String stringValue)
  {
    // Each character is XORed with one of four fixed values picked by its position modulo 5;
    // position 4 falls into the default branch and shares the value of position 3. Applying the
    // method twice gives back the input.
    char[] chars = stringValue.toCharArray();

    for (int index = 0, len = chars.length; index < len; index++)
    {
      int charValue;

      switch(index % 5)
      {
        case 0:
          charValue = 80;
          break;
        case 1:
          charValue = 113;
          break;
        case 2:
          charValue = 46;
          break;
        default:
        case 3:
          charValue = 102;
          break;
      }
      // XOR keeps the length, and the result is built from the array copy, so the argument string
      // stays unchanged.
      chars[index] = (char)(chars[index] ^ charValue);
    }

    return new String(chars);
  }
}
