/*
 * A Swing dialog lets the user tick which lottery reports to print, then draws them page by page
 * through an AWT PrintJob. The constructors pass the draw figures to initialize, which builds the
 * fixed-position layout, turns the figures into the text arrays the printers read, and disables
 * prize options whose count is zero. The print button runs doPrint, which opens a print job and
 * calls printSelected; that runs printSheetOne, printSheetTwo and printPrizeSection in a fixed
 * order and then ends the job. Each page starts with startPage, which gets a fresh Graphics, draws
 * the shared header and sets graphics, pageSize, lineHeight and cursorY. The page methods draw
 * below cursorY and dispose the Graphics to finish the page, using padLeft and padBoth to align
 * text by adding spaces.
 */
package miravio;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class LotteryPrintDialog extends JDialog {

  private JPanel panel = new JPanel();
  private JCheckBox firstCheck = new IconCheckBox();
  private JCheckBox secondCheck = new IconCheckBox();
  private JLabel titleLabel = new JLabel();
  private JButton printButton = new ui.StyledButton(GameState.loadIcon(decodeString("")));
  private JButton cancelButton = new ui.StyledButton(GameState.loadIcon(decodeString("")));

  /**
   * Five prize counts read from maxPrizeCounts[3..7] with the last two swapped, so index 0 to 4
   * holds maxPrizeCounts entry 3, 4, 5, 7, 6. prizeValues keeps the same numbers as doubles for
   * the zero tests and the page count.
   */
  private String[] prizeTexts = new String[5];
  private double[] prizeValues = new double[5];
  /**
   * The last five multipliers in reverse order, formatted as text.
   */
  private String[] shareTexts = new String[5];
  private String totalText = "";
  /**
   * The raw amount behind totalText, kept as a number for the percentage on the summary sheet.
   */
  private double total;
  /**
   * Seven formatted counts that startPage draws in the header cells: the first six in one row of
   * cells, the seventh in a box of its own.
   */
  private String[] columnTexts = new String[7];
  /**
   * Kept as text for the header, and parsed back to int in printSheetOne to load the history
   * entry.
   */
  private String drawNumberText = "";
  private String secondNumberText = "";
  private String drawInfo = "";
  private String roundText = "";
  private String footerText = "";

  private ui.NumberFormatter formatter;

  /**
   * Picks roundText in initialize and is passed to HistoryTable on the summary sheet.
   */
  private int gameType = 0;
  private ui.ComboSet[] queries;

  /**
   * The Graphics of the page being drawn. Each startPage call replaces it, and each page method
   * disposes it to finish the page, so it is only usable between those two calls.
   */
  private Graphics graphics;
  private PrintJob printJob;
  private Dimension pageSize;
  /**
   * Page-space margins. Most x positions are built from multiples of these, such as marginX * 2
   * for the summary and prize pages and marginX * 6 for the group table.
   */
  private int marginX = 20;
  private int marginY = 20;

  private int gapX = 10;
  private int gapY = 10;

  /**
   * Top of the page body, set by startPage to the first y below the shared header.
   */
  private int cursorY = 0;

  /**
   * Set by startPage from the font metrics. Most row sizes are multiples of 3 * lineHeight.
   */
  private int lineHeight = 0;

  private ui.GroupTitleBorder borderA = new ui.GroupTitleBorder(decodeString(""));
  private ui.GroupTitleBorder borderB = new ui.GroupTitleBorder(decodeString(""));
  private ui.GroupTitleBorder borderC = new ui.GroupTitleBorder(decodeString(""));

  /**
   * Three bordered groups: panelA holds firstCheck, panelB holds secondCheck and panelC holds the
   * five radio buttons.
   */
  JPanel panelA = new JPanel();
  JPanel panelB = new JPanel();
  JPanel panelC = new JPanel();
  JRadioButton radioA = new IconRadioButton();
  JRadioButton radioB = new IconRadioButton();
  JRadioButton radioC = new IconRadioButton();
  JRadioButton radioD = new IconRadioButton();
  JRadioButton radioE = new IconRadioButton();

  /**
   * Builds the dialog with a Frame as owner and hands every figure to initialize.
   */
  public LotteryPrintDialog(Frame frame, String title, boolean modal, int[] maxPrizeCounts, double[] multipliers,
      double amount, int[] counts, int lottoNumber, int seed, String round, int gameType,
      String footer) {
    super(frame, title, modal);

    initialize(maxPrizeCounts, multipliers, amount, counts, lottoNumber, seed, round, gameType, footer);

  }

  /**
   * Same as the Frame constructor, but the dialog is owned by another Dialog.
   */
  public LotteryPrintDialog(Dialog dialog, String title, boolean modal, int[] maxPrizeCounts, double[] multipliers,
      double amount, int[] counts, int lottoNumber, int seed, String round, int gameType,
      String footer) {
    super(dialog, title, modal);

    initialize(maxPrizeCounts, multipliers, amount, counts, lottoNumber, seed, round, gameType, footer);
  }

  public LotteryPrintDialog() {
    // No owner, empty strings, zero numbers and null arrays are passed on to the Frame
    // constructor.
    this((Frame) null, "", false, null, null, 0, null, 0, 0, "", 0, "");
  }

  /**
   * Every container has a null layout, so each component sits exactly where its setBounds
   * Rectangle puts it, and moving one means editing those numbers. Each check box and radio button
   * gets a key adapter and each button an action adapter; every adapter is built with this dialog,
   * so events reach the handler methods below.
   */
  void buildLayout() throws Exception {

    panelC.setBackground(new Color(228, 244, 210));
    panelC.setBorder(borderC);
    panelC.setBounds(new Rectangle(26, 203, 439, 80));
    panelC.setLayout(null);

    panelA.setLayout(null);

    firstCheck.setBounds(new Rectangle(24, 29, 316, 25));
    firstCheck.addKeyListener(new LotteryPrintDialog_firstCheck_keyAdapter(this));

    panelB.setLayout(null);

    radioA.setBackground(new Color(228, 244, 210));
    radioA.setFont(new java.awt.Font(decodeString(""), 1, 12));
    radioA.setText(decodeString(""));
    radioA.setBounds(new Rectangle(24, 19, 99, 24));
    radioA.addKeyListener(new LotteryPrintDialog_radioA_keyAdapter(this));

    radioB.setBackground(new Color(228, 244, 210));
    radioB.setFont(new java.awt.Font(decodeString(""), 1, 12));
    radioB.setText(decodeString(""));
    radioB.setBounds(new Rectangle(129, 19, 146, 24));
    radioB.addKeyListener(new LotteryPrintDialog_radioB_keyAdapter(this));

    radioC.setBackground(new Color(228, 244, 210));
    radioC.setFont(new java.awt.Font(decodeString(""), 1, 12));
    radioC.setText(decodeString(""));
    radioC.setBounds(new Rectangle(301, 19, 133, 24));
    radioC.addKeyListener(new LotteryPrintDialog_radioC_keyAdapter(this));

    radioD.setBackground(new Color(228, 244, 210));
    radioD.setFont(new java.awt.Font(decodeString(""), 1, 12));
    radioD.setText(decodeString(""));
    radioD.setBounds(new Rectangle(93, 46, 120, 24));
    radioD.addKeyListener(new LotteryPrintDialog_radioD_keyAdapter(this));

    radioE.setBackground(new Color(228, 244, 210));
    radioE.setFont(new java.awt.Font(decodeString(""), 1, 12));
    radioE.setText(decodeString(""));
    radioE.setBounds(new Rectangle(243, 46, 140, 24));
    radioE.addKeyListener(new LotteryPrintDialog_radioE_keyAdapter(this));

    panelA.setBorder(borderA);

    panelB.setBorder(borderB);
    secondCheck.addKeyListener(new LotteryPrintDialog_secondCheck_keyAdapter(this));
    panel.add(titleLabel, null);
    panel.add(panelA, null);
    panelA.add(firstCheck, null);
    panel.add(panelB, null);
    panelB.add(secondCheck, null);

    panel.add(panelC, null);
    panel.setLayout(null);
    getContentPane().setLayout(null);
    panel.setBackground(new Color(171, 203, 171));
    panel.setBounds(new Rectangle(0, 0, 530, 375));
    firstCheck.setBackground(new Color(228, 244, 210));
    firstCheck.setFont(new java.awt.Font(decodeString(""), 1, 12));
    firstCheck.setText(decodeString(""));
    secondCheck.setBackground(new Color(228, 244, 210));
    secondCheck.setFont(new java.awt.Font(decodeString(""), 1, 12));
    secondCheck.setText(decodeString(""));
    secondCheck.setBounds(new Rectangle(24, 31, 353, 25));
    titleLabel.setFont(new java.awt.Font(decodeString(""), 1, 14));
    titleLabel.setText(decodeString(""));
    titleLabel.setBounds(new Rectangle(26, 8, 321, 27));
    printButton.addActionListener(new LotteryPrintDialog_printButton_actionAdapter(this));
    cancelButton.addActionListener(new LotteryPrintDialog_cancelButton_actionAdapter(this));
    printButton.setBounds(new Rectangle(112, 287, 108, 49));
    cancelButton.setBounds(new Rectangle(284, 288, 99, 51));
    panelA.setBackground(new Color(228, 244, 210));
    panelA.setBounds(new Rectangle(26, 37, 439, 72));
    panelB.setBackground(new Color(228, 244, 210));
    panelB.setBounds(new Rectangle(26, 120, 439, 72));
    // The single coloured panel fills the content pane, and every other component is a child of it
    // or of its three group panels.
    getContentPane().add(panel, null);
    panelC.add(radioB, null);
    panelC.add(radioC, null);
    panelC.add(radioA, null);
    panelC.add(radioE, null);
    panelC.add(radioD, null);
    panel.add(printButton, null);

    panel.add(cancelButton, null);

  }

  //Dialog initializer
  private void initialize(int[] maxPrizeCounts, double[] multipliers, double amount, int[] counts, int lottoNumber,
      int seed, String round, int gameType, String footer) {
    // A layout failure is only printed, so the data fields are still filled. The arrays must be
    // long enough: maxPrizeCounts needs at least 8 entries (indices 3 to 7 are read), multipliers
    // at least 5 and counts at least 7. Shorter arrays throw ArrayIndexOutOfBoundsException.
    try {

      buildLayout();

      pack();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    formatter = new ui.NumberFormatter();

    for (int i = 0; i < prizeTexts.length; i++) {

      // The offset of 3 means prizeTexts[0] comes from maxPrizeCounts[3] and prizeTexts[4] from
      // maxPrizeCounts[7], before the swap below.
      prizeTexts[i] = ui.NumberFormatter.format(maxPrizeCounts[i + 3]);
      prizeValues[i] = maxPrizeCounts[i + 3];

    }
    //swap the last two entries
    String tempValue = prizeTexts[4];
    // After the swap, index 3 holds maxPrizeCounts[7] and index 4 holds maxPrizeCounts[6]. The key
    // table in printPrizeSection and the radio mapping in disableEmptyRadios both depend on this
    // order.
    prizeTexts[4] = prizeTexts[3];
    prizeTexts[3] = tempValue;

    double tempDouble = prizeValues[4];
    prizeValues[4] = prizeValues[3];
    prizeValues[3] = tempDouble;

    //disable radios with no prize values
    disableEmptyRadios();

    // c counts down from the last multiplier. With exactly five multipliers, shareTexts[0] gets
    // multipliers[4] and shareTexts[4] gets multipliers[0].
    int c = multipliers.length - 1;
    for (int i = 0; i < shareTexts.length; i++) {

      shareTexts[i] = ui.NumberFormatter.format(multipliers[c]);
      c -= 1;
    }

    totalText = ui.NumberFormatter.format(amount);
    total = amount;

    for (int i = 0; i < columnTexts.length; i++) {

      columnTexts[i] = ui.NumberFormatter.format(counts[i]);
    }

    // Both numbers are kept as decimal strings. printSheetOne parses them back with new Integer,
    // so they must stay plain integers.
    drawNumberText = new Integer(lottoNumber).toString();

    secondNumberText = new Integer(seed).toString();

    drawInfo = round;

    this.gameType = gameType;

    // Any gameType other than 1, 2 or 4 leaves roundText unchanged.
    switch (gameType) {
      case 1:
        roundText = decodeString("");
        break;

      case 2:
        roundText = decodeString("");
        break;

      case 4:
        roundText = decodeString("");
        break;

    }

    footerText = footer;

    //Center the window
    Dimension screenSize = getToolkit().getScreenSize();
    // The window is centred on a fixed 490 by 375 size. On a 1920 by 1080 screen it is placed at x
    // 715, y 352.
    setBounds( (screenSize.width - 490) / 2, (screenSize.height - 375) / 2, 490, 375);

    //lock window at this size now
    setResizable(false);

    // Focus starts on the print button, so Enter can print right away.
    printButton.requestFocus();
    validate();
  }

  /**
   * Ceiling division that truncates columnTotal to an int for the quotient. 450.0 with limit 200
   * leaves remainder 50 and gives 2 + 1 = 3, while 400.0 gives 2. Unlike the int overload, 0.0
   * gives 0.
   */
  private int pageCount(double columnTotal, int limit) {
    double rem = columnTotal % limit;
    int div = new Double(columnTotal).intValue();

    return (rem > 0) ? (div / limit + 1) : (div / limit);

  }

  /**
   * Ceiling division in which an empty total still counts as one page. 120 with limit 50 gives 2 +
   * 1 = 3, 100 gives 2 and 0 gives 1.
   */
  private int pageCount(int columnTotal, int limit) {

    if (columnTotal == 0)
      return 1;
    else
      return (columnTotal % limit > 0) ? (columnTotal / limit + 1) : (columnTotal / limit);

  }

  /**
   * Prints the summary page. It draws a box of nine rows, each 3 * lineHeight high, starting one
   * row below cursorY, with labels down the left and figures right-aligned in the second and third
   * thirds of the inner width. It loads the history entry for the draw number and second number to
   * get the total used in the percentage row. Notes under the box depend on how shareTexts and
   * prizeTexts at indices 3 and 4 compare.
   */
  private void printSheetOne() {
    startPage(decodeString(""));

    graphics.setFont(new java.awt.Font(decodeString(""), 1, 8));
    int width = pageSize.width;

    //draw border around whole section
    graphics.drawRect(marginX * 2, (cursorY) + (lineHeight * 3), width - (marginX * 2) - (marginX * 2),
        ( (lineHeight * 3) * 9) + 2);

    int rectHeight = ( (lineHeight * 3) * 9);
    // Inner box i + 1 sits at cursorY + 3L(i + 1) + 2 and is inset 2 from the border. Text for row
    // r is later drawn at cursorY + 3L*r + 2 + 3L/2, the middle of that box. With lineHeight 8 the
    // border starts 24 below cursorY and is 218 tall.
    for (int i = 0; i < 9; i++) {

      graphics.drawRect( (marginX * 2) + 2, (cursorY) + (lineHeight * 3) * (i + 1) + 2,
          width - (marginX * 2) - (marginX * 2) - 4, (lineHeight * 3) - 2);

    }

    graphics.setFont(new java.awt.Font(decodeString(""), 1, 10));

    // A third of the inner width. On a 612-wide page this is (612 - 80) / 3 = 177, and padLeft to
    // this width right-aligns figures drawn at x = columnWidth or 2 * columnWidth.
    int columnWidth = (width - (marginX * 2) - (marginX * 2)) / 3;

    String line9 = "";
    //centered heading
    String line1 = decodeString("");
    // Passing the inner width minus 4 as the starting width forces at least one round of padding.
    // padBoth then keeps adding spaces until the measured text fills the full inner width, which
    // centres the heading.
    int stringWidth = (width - (marginX * 2) - (marginX * 2) - 4);

    graphics.drawString(padBoth(stringWidth, width - (marginX * 2) - (marginX * 2), line1), (marginX * 2) + 2,
        (cursorY) + (lineHeight * 2));

    graphics.setFont(new java.awt.Font(decodeString(""), 1, 10));
    line9 = decodeString("");
    stringWidth = graphics.getFontMetrics().charsWidth(line9.toCharArray(), 0, line9.length());

    // Column headings for rows 1 and up, right-aligned in the second and third thirds.
    graphics.drawString(padLeft(stringWidth, columnWidth, line9), columnWidth,
        (cursorY) + (lineHeight * 3) + 2 + ( (lineHeight * 3) / 2));

    line9 = decodeString("");
    stringWidth = graphics.getFontMetrics().charsWidth(line9.toCharArray(), 0, line9.length());

    graphics.drawString(padLeft(stringWidth, columnWidth, line9), columnWidth * 2,
        (cursorY) + (lineHeight * 3) + 2 + ( (lineHeight * 3) / 2));

    // Row labels for rows 1 to 9 all start at the same left inset, marginX * 2 + 2 + gapX * 3.
    line9 = decodeString("");
    graphics.drawString(line9, (marginX * 2) + 2 + (gapX * 3),
        (cursorY) + (lineHeight * 3) + 2 + ( (lineHeight * 3) / 2));

    line9 = decodeString("");
    graphics.drawString(line9, (marginX * 2) + 2 + (gapX * 3),
        (cursorY) + (lineHeight * 3) * 2 + 2 + ( (lineHeight * 3) / 2));

    line9 = decodeString("");
    graphics.drawString(line9, (marginX * 2) + 2 + (gapX * 3),
        (cursorY) + (lineHeight * 3) * 3 + 2 + ( (lineHeight * 3) / 2));

    line9 = decodeString("");
    graphics.drawString(line9, (marginX * 2) + 2 + (gapX * 3),
        (cursorY) + (lineHeight * 3) * 4 + 2 + ( (lineHeight * 3) / 2));

    line9 = decodeString("");
    graphics.drawString(line9, (marginX * 2) + 2 + (gapX * 3),
        (cursorY) + (lineHeight * 3) * 5 + 2 + ( (lineHeight * 3) / 2));

    line9 = decodeString("");
    graphics.drawString(line9, (marginX * 2) + 2 + (gapX * 3),
        (cursorY) + (lineHeight * 3) * 6 + 2 + ( (lineHeight * 3) / 2));

    line9 = decodeString("");
    graphics.drawString(line9, (marginX * 2) + 2 + (gapX * 3),
        (cursorY) + (lineHeight * 3) * 7 + 2 + ( (lineHeight * 3) / 2));

    line9 = decodeString("");
    graphics.drawString(line9, (marginX * 2) + 2 + (gapX * 3),
        (cursorY) + (lineHeight * 3) * 8 + 2 + ( (lineHeight * 3) / 2));

    line9 = decodeString("");
    graphics.drawString(line9, (marginX * 2) + 2 + (gapX * 3),
        (cursorY) + (lineHeight * 3) * 9 + 2 + ( (lineHeight * 3) / 2));

    // Counts are drawn from index 4 down to 0 in rows 2 to 6. Row 2 shows maxPrizeCounts[6], row 3
    // [7], row 4 [5], row 5 [4] and row 6 [3].
    int count = 0;
    for (int i = 4; i >= 0; i--) {
      line9 = prizeTexts[i];
      stringWidth = graphics.getFontMetrics().charsWidth(line9.toCharArray(), 0, line9.length());
      graphics.drawString(padLeft(stringWidth, columnWidth, line9), columnWidth,
          (cursorY) + (lineHeight * 3) * (count + 2) + 2 + ( (lineHeight * 3) / 2));
      count += 1;
    }

    // The shares use the same rows, with shareTexts[4] in row 2 down to shareTexts[0] in row 6.
    count = 0;
    for (int i = 4; i >= 0; i--) {
      line9 = shareTexts[i];
      stringWidth = graphics.getFontMetrics().charsWidth(line9.toCharArray(), 0, line9.length());
      graphics.drawString(padLeft(stringWidth, columnWidth, line9), columnWidth * 2,
          (cursorY) + (lineHeight * 3) * (count + 2) + 2 + ( (lineHeight * 3) / 2));
      count += 1;
    }

    // The total amount goes in row 8 of the third column.
    line9 = totalText;
    graphics.drawString(padLeft(stringWidth, columnWidth, line9), columnWidth * 2,
        (cursorY) + (lineHeight * 3) * 8 + 2 + ( (lineHeight * 3) / 2));

    // The history entry is looked up by game type, draw number and second number. Its rate7 times
    // the config size gives the figure shown in row 7, which the percentage divides by.
    app.entry.HistoryTable historyList = new app.entry.HistoryTable(gameType,
        new Integer(drawNumberText),
        new Integer(drawNumberText));

    historyList.loadEntry(gameType, new Integer(drawNumberText).intValue(), new Integer(secondNumberText).intValue());

    double lottoTotal = 0;
    lottoTotal = historyList.currentEntry.rate7 *
        new Long(GameState.config.getSize()).doubleValue();

    String line10 = ui.NumberFormatter.format(lottoTotal);
    stringWidth = graphics.getFontMetrics().charsWidth(line10.toCharArray(), 0, line10.length());
    graphics.drawString(padLeft(stringWidth, columnWidth, line10), columnWidth * 2,
        (cursorY) + (lineHeight * 3) * 7 + 2 + ( (lineHeight * 3) / 2));

    //share in percent
    double perc = (new Double(total) * 100) / lottoTotal;

    // The percentage from the line above goes in row 9. For example, total 50 over 200 gives 25.
    // Because this is double arithmetic, a zero divisor gives Infinity or NaN rather than an
    // exception.
    line10 = new StringBuffer().append(ui.NumberFormatter.format(perc)).append("").
        toString();
    stringWidth = graphics.getFontMetrics().charsWidth(line10.toCharArray(), 0, line10.length());
    graphics.drawString(padLeft(stringWidth, columnWidth, line10), columnWidth * 2,
        (cursorY) + (lineHeight * 3) * 9 + 2 + ( (lineHeight * 3) / 2));

    // Notes print at row 12, below the box, which ends at row 9. If both indices 4 and 3 match the
    // test, a label and two lines are drawn. If only index 4 matches, or only index 3, a single
    // line is drawn.
    if (shareTexts[4].equals(decodeString("")) && !prizeTexts[4].equals("")) {

      if (shareTexts[3].equals(decodeString("")) && !prizeTexts[3].equals("")) {

        line1 = decodeString("");
        stringWidth = graphics.getFontMetrics().charsWidth(line1.toCharArray(), 0, line1.length());
        graphics.drawString(line1, (marginX * 2) + 2 + (gapX),
            (cursorY) + (lineHeight * 3) * 12 + 2 + ( (lineHeight * 3) / 2));

        graphics.drawString(decodeString(""),
            (marginX * 2) + 2 + (gapX) + stringWidth + (gapX),
            (cursorY) + (lineHeight * 3) * 12 + 2 + ( (lineHeight * 3) / 2));

        graphics.drawString(decodeString(""),
            (marginX * 2) + 2 + (gapX) + stringWidth + (gapX),
            (cursorY) + (lineHeight * 3) * 12 + 2 + ( (lineHeight * 3) / 2) + (gapY));

      }
      else {
        graphics.drawString(decodeString(""),
            (marginX * 2) + 2 + (gapX * 2),
            (cursorY) + (lineHeight * 3) * 12 + 2 + ( (lineHeight * 3) / 2));

      }
    }
    else if (shareTexts[3].equals(decodeString("")) && !prizeTexts[3].equals("")) {
      graphics.drawString(decodeString(""),
          (marginX * 2) + 2 + (gapX * 2),
          (cursorY) + (lineHeight * 3) * 12 + 2 + ( (lineHeight * 3) / 2));

    }

    // Disposing the Graphics finishes this page.
    graphics.setFont(new java.awt.Font(decodeString(""), 1, 8));
    graphics.dispose();
  }

  /**
   * Prints the list for one match count, 3 to 7, with 200 entries per page in four column pairs of
   * group and position. The key is chosen so that prizeValues[key] is maxPrizeCounts[matches]; for
   * example, matches 6 gives key 4, which after the swap in initialize holds maxPrizeCounts[6].
   * Any other matches value leaves key 0 and blank labels. A zero count shows an error dialog
   * instead of printing.
   */
  private void printPrizeSection(int matches) {

    int startIndex = 0;
    int endIndex = 0;
    String query = "";
    String line1 = "";
    String line2 = "";

    int key = 0;

    switch (matches) {

      case 3:
        line1 = decodeString("");
        line2 = decodeString("");
        break;

      case 4:
        line1 = decodeString("");
        line2 = decodeString("");
        key = 1;
        break;

      case 5:
        line1 = decodeString("");
        line2 = decodeString("");
        key = 2;
        break;

      case 6:
        line1 = decodeString("");
        line2 = decodeString("");
        key = 4;
        break;

      case 7:
        line1 = decodeString("");
        line2 = decodeString("");
        key = 3;
        break;

    }

    // The count sets the page total: 450 entries at 200 per page give 3 pages.
    int j = new Double(prizeValues[key]).intValue();
    int pages = pageCount((double) j, 200);

    if (j > 0) {

      // lastRowY is the y of the last entry drawn. It sizes the frame boxes at the bottom of each
      // page and is declared outside the page loop, so it carries over between pages.
      int lastRowY = 0;

      for (int page = 0; page < pages; page++) {

        // Each page gets its own Graphics and header from startPage, which also resets cursorY.
        startPage(decodeString(""));
        int width = pageSize.width;
        int height = pageSize.height;

        String line9 = new StringBuffer().append(decodeString("")).append(line1).
            append(decodeString("")).append(prizeTexts[key]).toString();

        graphics.setFont(new java.awt.Font(decodeString(""), 1, 10));

        int stringWidth = (width - (marginX * 2) - (marginX * 2) - 4);

        graphics.
            drawString(padBoth(stringWidth, width - (marginX * 2) - (marginX * 2), line9),
            (marginX * 2) + 2, (cursorY) + (lineHeight * 2));

        graphics.setFont(new java.awt.Font(decodeString(""), 1, 8));
        // Quarters of the inner width, each split into two sub-columns. On a 612-wide page this
        // gives 133 and 66.
        int columnWidth = ( (width - (marginX * 2) - (marginX * 2)) / 4);
        int colWidth = columnWidth / 2;
        // Shows the page number and the page total, centred in the last quarter beside the
        // heading.
        line9 = new StringBuffer().append(decodeString("")).append(new Integer(page + 1).intValue()).
            append(decodeString("")).append(pages).toString();
        stringWidth = graphics.getFontMetrics().charsWidth(line9.toCharArray(), 0, line9.length());

        graphics.drawString(padBoth(stringWidth,
            columnWidth,
            line9),
            (marginX * 2) + (columnWidth * 3),
            cursorY + (lineHeight * 2));

        // The two sub-headings go over each of the four column pairs: line9 in the even
        // sub-columns and line10 in the odd ones.
        line9 = decodeString("");
        String line10 = decodeString("");
        stringWidth = graphics.getFontMetrics().charsWidth(line9.toCharArray(), 0, line9.length());
        int i = 0;
        while (i < 4) {
          graphics.drawString(padBoth(stringWidth, colWidth, line9),
              (marginX * 2) + (colWidth * i * 2),
              (cursorY) + (lineHeight * 4));

          graphics.drawString(padBoth(stringWidth, colWidth, line10),
              (marginX * 2) + (colWidth * ( (2 * i) + 1)),
              (cursorY) + (lineHeight * 4));

          i += 1;
        }

        // A fresh query is built for each page. The second argument to fetchPage steps by 200 per
        // page, so page p asks for the block that starts at 200 * p.
        ui.ComboSet combos = new ui.ComboSet(line2, 0);

        int rowCount = 1;
        Object[][] rows = combos.fetchPage(200, 200 * page);

        int rowsPerPage = 200;

        i = 0;
        // Walks the 200 rows four at a time. Each group of four is one printed line, moved down by
        // gapY as rowCount grows, so 50 lines fill a page. Entry j2 goes to column pair j2 % 4. A
        // row whose first cell is null is skipped, and the array must hold at least 200 rows.
        while (i < rowsPerPage) {

          for (int j2 = i; j2 < i + 4; j2++) {

            if (rows[j2][0] != null) {

              // Number n prints as its group, n / 8 + 1, right-aligned, and as its position, n % 8
              // + 1, centred beside it. For example, 13 prints as group 2, position 6.
              line9 = formatGroup(new Integer(rows[j2][0].toString()).intValue());
              stringWidth = graphics.getFontMetrics().charsWidth(line9.toCharArray(), 0, line9.length());
              graphics.drawString(padLeft(stringWidth, colWidth, line9),
                  (marginX * 2) + (colWidth * (j2 % 4) * 2),
                  (cursorY) + (lineHeight * 5) + (gapY * rowCount));

              //convert number to position (mod 8)
              line9 = formatter.format(new Integer(rows[j2][0].toString()).intValue());

              line10 = positionLabel(new Integer(rows[j2][0].toString()).intValue());
              stringWidth = graphics.getFontMetrics().charsWidth(line10.toCharArray(), 0, line10.length());
              graphics.drawString(padBoth(stringWidth, colWidth, line10),
                  (marginX * 2) + (colWidth * ( (j2 % 4 * 2) + 1)),
                  (cursorY) + (lineHeight * 5) + (gapY * rowCount));

              lastRowY = (cursorY) + (lineHeight * 5) + (gapY * rowCount);

            }
          }
          i += 4;
          rowCount += 1;
        }

        // The outer frame spans from the body top to 4 past lastRowY. Each quarter then gets its
        // own box, plus a vertical line between its two sub-columns.
        graphics.drawRect( (marginX * 2), (cursorY) + (lineHeight * 5), width - (marginX * 2) - (marginX * 2) - 1,
            lastRowY - ( (cursorY) + (lineHeight * 5)) + 4);

        for (i = 0; i < 4; i++) {

          graphics.drawRect( (marginX * 2) + (columnWidth * (i)) + 2,
              (cursorY) + (lineHeight * 5) + 2, columnWidth - 2,
              lastRowY - ( (cursorY) + (lineHeight * 5)));
          graphics.drawLine( (marginX * 2) + (columnWidth * i) + 2 + (colWidth),
              (cursorY) + (lineHeight * 5) + 2, (marginX * 2) + (columnWidth * i) + 2 + (colWidth),
              lastRowY + 2);
        }
        // Disposing ends the page, and the next pass of the loop starts a new one.
        graphics.dispose();
      }
    }
    else {

      // Nothing is printed for this section. The message includes line1, the label chosen for this
      // match count.
      JOptionPane jop = new JOptionPane();
      JOptionPane.
          showMessageDialog(this, new StringBuffer().append(decodeString("")).
              append(line1).append(decodeString("")).toString(),
                            decodeString(""), JOptionPane.ERROR_MESSAGE);

    }

  }

  /**
   * Prints a table with one line per group of numbers from the query, counting how many rows in
   * the group have each value 3 to 7 in column 2. Groups are counted only over adjacent rows, so
   * the query must return each group's rows together. A page holds 50 lines; when it fills, or
   * when the data ends, the page label and grid are drawn and the page is disposed.
   */
  private void printSheetTwo() {

    int rowLimit = 50;
    int groupCount = 0;
    int queryIndex = 0;
    String line1 = "";
    int pages = 0;
    int pageCount = 0;

    // The page total is counted in a separate pass before drawing, so each page label can show it.
    pageCount = countPages(rowLimit);

    startPage(decodeString(""));
    int width = pageSize.width;
    int height = pageSize.height;

    // The table starts at marginX * 6, which is 120, and is split into six columns. On a 612-wide
    // page each column is (612 - 240) / 6 = 62.
    int columnWidth = (width - (marginX * 12)) / (6);
    String[] headings = {
        decodeString(""), decodeString(""), decodeString(""),
        decodeString(""), decodeString(""), decodeString("")};
    for (int i = 0; i < headings.length; i++) {
      int stringWidth = graphics.getFontMetrics().charsWidth(headings[i].toCharArray(), 0, headings[i].length());
      graphics.drawString(padBoth(stringWidth, columnWidth, headings[i]), (marginX * 6) + (columnWidth * i),
                          cursorY + (lineHeight * 2));

    }

    ui.ComboSet query = new ui.ComboSet(decodeString(""), 0);

    int rowFetch = 1000;
    int[] columnCount = new int[5];
    int lastRowY = 0;

    int startPos = 0;
    // The first table line is drawn gapY below tableTop, and line v at tableTop + gapY * v.
    int tableTop = cursorY + (lineHeight * 3);
    int v = 0;
    int prevGroup = 0;
    int currentGroup = 0;
    int endPos = 0;

    // The seed array has a non-null first cell only so that the while loop runs its first fetch.
    Object[][] rows = new Object[rowFetch][3];
    rows[0][0] = "";

    while (rows[0][0] != null) {

      String group = "";

      rows = query.fetchPage(rowFetch, startPos);

      // groupOf returns at least 1 for non-negative numbers, so 0 means no group has been seen
      // yet.
      if (prevGroup == 0) {
        prevGroup = groupOf(new Integer(rows[0][0].toString()).intValue());

      }
      for (int i = 0; i < rowFetch; i++) {

        if (rows[i][0] != null) {

          //check its within the group
          currentGroup = groupOf(new Integer(rows[i][0].toString()).intValue());

          //same group as previous
          if (currentGroup == prevGroup) {
            // Counter slots by value: 3 goes to 0, 4 to 1, 5 to 2, 7 to 3 and 6 to 4. Slots print
            // at column 5 minus the slot, so columns 1 to 5 show the counts for 6, 7, 5, 4 and 3.
            // Values outside 3 to 7 are not counted.
            switch (new Integer(rows[i][2].toString()).intValue()) {

              case 3:
                columnCount[0] += 1;
                break;

              case 4:
                columnCount[1] += 1;
                break;

              case 5:
                columnCount[2] += 1;
                break;

              case 6:
                columnCount[4] += 1;
                break;

              case 7:
                columnCount[3] += 1;
                break;
            }
          }
          else {

            // A new group means the previous one gets a line. The 51st line first finishes the
            // page: label, grid for the 50 lines drawn, dispose, then a new page with headings. v
            // then restarts at 1, so the pending line comes first on the new page.
            v += 1;
            if (v > rowLimit) {
              pages += 1;
              //print page total
              String pageNumberLabel = new StringBuffer().append(decodeString("")).append(pages).
                  append(decodeString("")).append(pageCount).toString();
              int pageWidth = graphics.getFontMetrics().charsWidth(pageNumberLabel.toCharArray(),
                  0,
                  pageNumberLabel.length());
              graphics.drawString(padLeft(pageWidth, columnWidth * 2, pageNumberLabel), (marginX * 2) + (columnWidth * 6),
                                  cursorY);

              drawGrid(v - 1, tableTop, width, columnWidth);

              graphics.dispose();
              startPage(decodeString(""));

              int stringWidth = 0;
              for (int i1 = 0; i1 < headings.length; i1++) {
                stringWidth = graphics.getFontMetrics().charsWidth(headings[i1].toCharArray(),
                    0,
                    headings[i1].length());
                graphics.drawString(padBoth(stringWidth, columnWidth, headings[i1]),
                    (marginX * 6) + (columnWidth * i1),
                    cursorY + (lineHeight * 2));

              }
              v = 1;
            }

            // Prints the finished group's line, leaving zero counts blank, and clears every slot.
            // The current row is then counted into the cleared slots below.
            group = ui.NumberFormatter.format(prevGroup);
            int stringWidth = 0;
            String line = "";

            stringWidth = graphics.getFontMetrics().charsWidth(group.toCharArray(), 0, group.length());
            line = padLeft(stringWidth, columnWidth - 5, group);
            graphics.drawString(line, (marginX * 6),
                                tableTop + (gapY * v));

            for (int i1 = 0; i1 < columnCount.length; i1++) {

              if (columnCount[i1] != 0) {
                line = ui.NumberFormatter.format(columnCount[i1]);
                stringWidth = graphics.getFontMetrics().charsWidth(line.toCharArray(), 0, line.length());
                line = padLeft(stringWidth, columnWidth - 5, line);
                graphics.drawString(line, (marginX * 6) + (columnWidth * (5 - i1)),
                                    tableTop + (gapY * v));

              }
              columnCount[i1] = 0;
            }

            prevGroup = currentGroup;

            switch (new Integer(rows[i][2].toString()).intValue()) {

              case 3:
                columnCount[0] += 1;
                break;

              case 4:
                columnCount[1] += 1;
                break;

              case 5:
                columnCount[2] += 1;
                break;

              case 6:
                columnCount[4] += 1;
                break;

              case 7:
                columnCount[3] += 1;
                break;
            }

          }

        }
        else {

          // The first null row marks the end of the data. The last group is printed without a
          // page-fill check, then the page label and the grid sized to v lines.
          v += 1;

          group = ui.NumberFormatter.format(prevGroup);
          int stringWidth = 0;

          String line = "";
          stringWidth = graphics.getFontMetrics().charsWidth(group.toCharArray(), 0, group.length());
          line = padLeft(stringWidth, columnWidth - 5, group);
          graphics.
              drawString(line, (marginX * 6), tableTop + (gapY * v));

          for (int i1 = 0; i1 < columnCount.length; i1++) {

            if (columnCount[i1] != 0) {
              line = ui.NumberFormatter.format(columnCount[i1]);
              stringWidth = graphics.getFontMetrics().charsWidth(line.toCharArray(), 0, line.length());
              line = padLeft(stringWidth, columnWidth - 5, line);
              graphics.drawString(line, (marginX * 6) + (columnWidth * (5 - i1)),
                                  tableTop + (gapY * v));
            }

          }
          //print page total at the top
          pages += 1;

          String pageNumberLabel = new StringBuffer().append(decodeString("")).append(pages).
              append(decodeString("")).append(pageCount).toString();
          int pageWidth = graphics.getFontMetrics().charsWidth(pageNumberLabel.toCharArray(),
              0,
              pageNumberLabel.length());
          graphics.drawString(padLeft(pageWidth, columnWidth * 2, pageNumberLabel), (marginX * 2) + (columnWidth * 6),
                              cursorY);

          drawGrid(v, tableTop, width, columnWidth);

          //reset loop to exit
          i = rowFetch;
          // Setting i ends the for loop after this pass. The null first cell then fails the while
          // test once startPos is advanced, so the last page is finished only once.
          rows[0][0] = null;
        }

      }
      startPos = startPos + rowFetch;
    }
    // This disposes the Graphics of the last page, which sends that page before printSelected
    // moves on.
    graphics.dispose();
  }

  /**
   * Starts a page and draws the header every page shares: a title line that includes line1, a row
   * of six square cells with columnTexts[0..5], a separate box with columnTexts[6], the second and
   * draw numbers, roundText, footerText, drawInfo and the config size. It sets graphics, pageSize,
   * lineHeight and cursorY, which every page method reads, so it must run before any drawing on a
   * page.
   */
  private void startPage(String line1) {
    pageSize = printJob.getPageDimension();
    graphics = printJob.getGraphics();

    graphics.setFont(new java.awt.Font(decodeString(""), 1, 8));

    int dpi = printJob.getPageResolution();

    // A share of the resolution is taken off the font height to tighten rows. At 72 dpi, j is 2,
    // so an 11-high font gives lineHeight 9.
    int j = (dpi / 25);

    //determine line height
    lineHeight = graphics.getFontMetrics().getHeight() - j;

    int stringWidth = 0;
    String line = new StringBuffer().append(decodeString("")).append(line1).append(decodeString("")).
        append(decodeString("")).toString();

    graphics.drawString(line, marginX, marginY);

    line = decodeString("");
    // The width of this label sets where the cell row starts, just to its right.
    stringWidth = graphics.getFontMetrics().charsWidth(line.toCharArray(), 0, line.length());
    graphics.drawString(line, marginX + (gapX), (marginY + (lineHeight * 4) + (gapY * 6)));
    graphics.drawRect(marginX + (stringWidth) + (gapX), (marginY + (lineHeight * 3) + (gapY * 6)),
                      lineHeight * 3 * 6, (lineHeight * 3));

    // Five dividers split the 18L-wide box into six cells, each 3L square.
    for (int i = 0; i < 5; i++) {
      graphics.drawLine(marginX + (stringWidth) + (gapX) + (lineHeight * 3 * (i + 1)),
                        (marginY + (lineHeight * 3)) + (gapY * 6),
                        marginX + (stringWidth) + (gapX) + (lineHeight * 3 * (i + 1)),
                        (marginY + (lineHeight * 3 * 2)) + (gapY * 6));
    }

    graphics.setFont(new java.awt.Font(decodeString(""), 1, 10));

    // Each count gets a space on both sides until it is at least 3L wide, which roughly centres it
    // in its cell.
    for (int i = 0; i < 6; i++) {

      line = columnTexts[i];
      int cellWidth = graphics.getFontMetrics().charsWidth(line.toCharArray(), 0, line.length());
      while (cellWidth < (lineHeight * 3)) {
        line = new StringBuffer().append(" ").append(line).append(" ").toString();
        cellWidth = graphics.getFontMetrics().charsWidth(line.toCharArray(), 0, line.length());

      }

      graphics.drawString(line, marginX + (stringWidth) + (gapX) + (lineHeight * 3 * i),
                          (marginY + (lineHeight * 3)) + (lineHeight * 3 / 2) + (gapY * 6));

    }

    // The seventh count has its own square box, two gapX further right than the end of the
    // six-cell row.
    line = columnTexts[6];
    int cellWidth = graphics.getFontMetrics().charsWidth(line.toCharArray(), 0, line.length());
    while (cellWidth < (lineHeight * 3)) {
      line = new StringBuffer().append(" ").append(line).append(" ").toString();
      cellWidth = graphics.getFontMetrics().charsWidth(line.toCharArray(), 0, line.length());

    }

    graphics.drawString(line, marginX + (stringWidth) + (gapX * 3) + (lineHeight * 3 * 6),
                        (marginY + (lineHeight * 3)) + (lineHeight * 3 / 2) + (gapY * 6));

    graphics.setFont(new java.awt.Font(decodeString(""), 1, 8));

    graphics.drawString("", marginX + (stringWidth) + (gapX * 2) + (lineHeight * 3 * 6),
                        (marginY + (lineHeight * 3)) + (lineHeight * 3 / 2) + (gapY * 6));

    graphics.drawRect(marginX + (stringWidth) + (gapX * 3) + (lineHeight * 3 * 6),
                      (marginY + (lineHeight * 3)) + (gapY * 6), (lineHeight * 3), (lineHeight * 3));

    // The second number is drawn first, and its measured width places the draw number after it on
    // the same line.
    line = new StringBuffer().append(decodeString("")).append(secondNumberText).toString();
    int secondStringWidth = graphics.getFontMetrics().charsWidth(line.toCharArray(), 0, line.length());
    graphics.drawString(line, marginX + (stringWidth) + (gapX * 4) + (lineHeight * 3 * 7),
                        (marginY + (lineHeight * 4)) + (gapY * 6));
    line = new StringBuffer().append(decodeString("")).append(drawNumberText).toString();
    graphics.drawString(line, marginX + (stringWidth) + (gapX * 6) + (lineHeight * 3 * 7) + (secondStringWidth),
                        (marginY + (lineHeight * 4)) + (gapY * 6));

    line = new StringBuffer().append(decodeString("")).append(roundText).toString();

    int thirdStringWidth = graphics.getFontMetrics().charsWidth(line.toCharArray(), 0, line.length());

    graphics.drawString(line, marginX + (stringWidth) + (gapX * 4) + (lineHeight * 3 * 7),
                        (marginY + (lineHeight * 6)) + (gapY * 6));

    line = new StringBuffer().append(decodeString("")).append(footerText).toString();
    graphics.drawString(line, marginX + (stringWidth) + (gapX * 6) + (lineHeight * 3 * 7) + (thirdStringWidth),
                        (marginY + (lineHeight * 6)) + (gapY * 6));

    graphics.setFont(new java.awt.Font(decodeString(""), 1, 10));

    line = new StringBuffer().
        append(decodeString("")).
        append(drawInfo).toString();

    graphics.drawString(line, marginX + (gapX), (marginY + (lineHeight * 4)));

    graphics.setFont(new java.awt.Font(decodeString(""), 1, 8));

    // Shows the config size and the count of eights it needs, rounded up: 20 gives 3 and 16 gives
    // 2.
    long time = GameState.config.getSize();
    Long pages = null;
    line = new StringBuffer().append(decodeString("")).
        append(ui.NumberFormatter.format(time)).toString();
    graphics.drawString(line, marginX + (gapX), (marginY + (lineHeight * 4)) + (gapY));
    if (time % 8 > 0) {
      pages = new Long(time / 8 + 1);
    }
    else {
      pages = new Long(time / 8);

    }

    line = new StringBuffer().append(decodeString("")).
        append(formatter.format(pages.longValue())).toString();

    graphics.drawString(line, marginX + (gapX), (marginY + (lineHeight * 4)) + (gapY * 2));

    // With lineHeight 8, the body starts at 20 + 32 + 110 = 162.
    cursorY = marginY + (lineHeight * 4) + (gapY * 11);

  }

  /**
   * Every selected control prints its own pages into one job, in this fixed order. Ending the job
   * after the last section is what lets it finish.
   */
  private void printSelected() {

    if (firstCheck.isSelected()) {
      printSheetOne();
    }

    if (secondCheck.isSelected()) {
      printSheetTwo();
    }

    if (radioA.isSelected()) {
      printPrizeSection(6);
    }

    if (radioB.isSelected()) {
      printPrizeSection(7);
    }

    if (radioC.isSelected()) {
      printPrizeSection(5);
    }

    if (radioD.isSelected()) {
      printPrizeSection(4);
    }

    if (radioE.isSelected()) {
      printPrizeSection(3);
    }

    printJob.end();
  }

  /**
   * Each radio is disabled when its prize count is zero, following the swapped order from
   * initialize. The method only disables; nothing here enables a radio again.
   */
  private void disableEmptyRadios() {

    if (prizeValues[0] == 0) {
      radioE.setEnabled(false);
    }

    if (prizeValues[1] == 0) {
      radioD.setEnabled(false);
    }

    if (prizeValues[2] == 0) {
      radioC.setEnabled(false);
    }
    if (prizeValues[3] == 0) {
      radioB.setEnabled(false);
    }
    if (prizeValues[4] == 0) {
      radioA.setEnabled(false);
    }

  }

  void onPrintClicked(ActionEvent e) {
    doPrint();
  }

  /**
   * getPrintJob shows the platform print dialog with a new, unshown Frame as parent. It returns
   * null when the user cancels, and then nothing is printed and the dialog stays open.
   */
  void doPrint() {

    if (hasSelection()) {

      Frame frame = new Frame();
      frame.getToolkit();

      printJob = Toolkit.getDefaultToolkit().getPrintJob(frame, decodeString(""), null);

      if (printJob == null) {

      }
      else {
        printSelected();
      }

    }
    else {

      // Nothing is selected, so the user is told and focus moves to the first check box.
      ui.MessageBox.showMessage(this, decodeString(""),
                         decodeString(""));

      firstCheck.requestFocus();

    }

  }

  /**
   * Cancel only closes the dialog; nothing is printed.
   */
  void onCancelClicked(ActionEvent e) {
    dispose();

  }

  /**
   * True as soon as any of the two check boxes or five radio buttons is selected.
   */
  private boolean hasSelection() {

    if (radioE.isSelected() || radioD.isSelected() || radioC.isSelected() || radioB.isSelected()
        || radioA.isSelected()
        || firstCheck.isSelected() || secondCheck.isSelected()) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Returns the index of the first strictly largest count. A tie keeps the earlier index, and when
   * all counts are zero the result is 0.
   */
  private int indexOfMaxPrize() {
    int key = 0;
    double value = 0;

    for (int j = 0; j < prizeValues.length; j++) {

      if (prizeValues[j] > value) {
        value = prizeValues[j];
        key = j;
      }
    }
    return key;

  }

  /**
   * Puts spaces in front until the text, measured with the current graphics font, reaches
   * columnWidth. Drawn at a column's start, the text then ends near its right edge. It only works
   * after startPage and with the drawing font already set. If stringWidth already meets
   * columnWidth, the text is returned unchanged.
   */
  private String padLeft(int stringWidth, int columnWidth, String line9) {
    while (stringWidth < columnWidth) {
      line9 = new StringBuffer().append(" ").append(line9).toString();

      stringWidth = graphics.getFontMetrics().charsWidth(line9.toCharArray(), 0, line9.length());
    }
    return line9;
  }

  /**
   * Like padLeft, but adds a space on both sides each round, so the text ends up roughly centred
   * in columnWidth.
   */
  private String padBoth(int stringWidth, int columnWidth, String line9) {
    while (stringWidth < columnWidth) {
      line9 = new StringBuffer().append(" ").append(line9).append(" ").toString();

      stringWidth = graphics.getFontMetrics().charsWidth(line9.toCharArray(), 0, line9.length());
    }
    return line9;
  }

  /**
   * Enter flips the selection. No ButtonGroup is set up in this class, so the radio buttons also
   * toggle on their own and several can be selected together.
   */
  void toggleFirstCheck(KeyEvent e) {

    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      firstCheck.setSelected(!firstCheck.isSelected());
  }

  void toggleSecondCheck(KeyEvent e) {

    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      secondCheck.setSelected(!secondCheck.isSelected());
  }

  void toggleRadioA(KeyEvent e) {

    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      radioA.setSelected(!radioA.isSelected());
  }

  void toggleRadioB(KeyEvent e) {

    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      radioB.setSelected(!radioB.isSelected());
  }

  void toggleRadioC(KeyEvent e) {

    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      radioC.setSelected(!radioC.isSelected());
  }

  void toggleRadioD(KeyEvent e) {

    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      radioD.setSelected(!radioD.isSelected());
  }

  void toggleRadioE(KeyEvent e) {

    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      radioE.setSelected(!radioE.isSelected());
  }

  //utils for printing
  String formatGroup(int array) {
    // Both branches give n / 8 + 1, so 0 to 7 give 1, 8 to 15 give 2 and 16 gives 3. The result is
    // returned as formatted text.
    int i = 0;
    if (array % 8 > 0) {
      i = new Long(array / 8 + 1).intValue();
    }
    else {
      i = new Long(array / 8).intValue() + 1;
    }
    return ui.NumberFormatter.format(i);
  }

  /**
   * The same group number as formatGroup, kept as an int so printSheetTwo and countPages can
   * compare groups.
   */
  int groupOf(int array) {
    int i = 0;
    if (array % 8 > 0) {
      i = new Long(array / 8 + 1).intValue();
    }
    else {
      i = new Long(array / 8).intValue() + 1;
    }
    return i;
  }

  /**
   * Turns n % 8 into a 1-based position, so 0 to 7 give 1 to 8 within a group.
   */
  String positionLabel(int i) {
    long p = i % 8;
    return formatter.format(p + 1L);
  }

  /**
   * Draws the table frame for rowCount lines of gapY each: an outer box, a box for the group
   * column, a box for the five count columns, and dividers at columns 2 to 5. For example, 50
   * lines with gapY 10 give an outer box 506 high.
   */
  private void drawGrid(int rowCount, int departure, int width, int columnWidth) {

    graphics.drawRect( (marginX * 6), departure, width - (marginX * 12) - 1,
                      (gapY * rowCount) + 6);

    //draw first column box
    graphics.drawRect( (marginX * 6) + 2, departure + 2, columnWidth - 4,
                      (gapY * rowCount) + 2);

    //draw inner columns boxes
    graphics.drawRect( (marginX * 6) + columnWidth, departure + 2, columnWidth * 5 - 2,
                      (gapY * rowCount) + 2);

    for (int i = 0; i < 4; i++) {

      graphics.drawLine( (marginX * 6) + (columnWidth * (i + 2)),
                        (departure + 2),
                        (marginX * 6) + (columnWidth * (i + 2)),
                        departure + (gapY * rowCount) + 3);

    }

  }

  /**
   * Walks the same query as printSheetTwo in blocks of 1000 and counts how often the group changes
   * between adjacent rows. At the first null row it returns the int pageCount of that total, so
   * 120 changes with limit 50 give 3 pages, and no changes give 1.
   */
  private int countPages(int rowLimit) {

    ui.ComboSet query = new ui.ComboSet(decodeString(""), 0);

    int rowFetch = 1000;

    Object[][] rows = new Object[rowFetch][3];

    int fetchPos = 0;
    int prevGroup = 0;
    int currentGroup = 0;
    int pageTotal = 0;

    rows[0][0] = "";

    while (rows[0][0] != null) {

      rows = query.fetchPage(rowFetch, fetchPos);

      //only done for first record
      if (prevGroup == 0) {
        prevGroup = groupOf(new Integer(rows[0][0].toString()).intValue());
      }

      //go thru rows
      for (int i = 0; i < rowFetch; i++) {

        if (rows[i][0] == null) {

          int end = rowFetch;
          rows[0][0] = null;
          return pageCount(pageTotal, rowLimit);

        }

        currentGroup = groupOf(new Integer(rows[i][0].toString()).intValue());

        //check for change of group
        if (currentGroup != prevGroup) {

          pageTotal += 1;

          prevGroup = currentGroup;

        }

      }
      fetchPos += rowFetch;

    }
    return pageCount(pageTotal, rowLimit);

  }

  // XOR with a repeating five-value key
  private static String decodeString(String s) {
    // Each character is XORed with a mask chosen by its index mod 5, so the length stays the same
    // and applying it twice gives back the input.
    char[] chars = s.toCharArray();
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      int index = i;
      char ch = chars[index];
      int mask;
      switch (i % 5) {
        case 0:
          mask = 127;
          break;
        case 1:
          mask = 73;
          break;
        case 2:
          mask = 34;
          break;
        case 3:
          mask = 107;
          break;
        default:
          mask = 110;
          break;
      }
      chars[index] = (char) (ch ^ mask);
    }
    return new String(chars);
  }

}
