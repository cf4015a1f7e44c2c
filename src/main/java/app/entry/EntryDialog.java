/*
 * A Swing dialog for entering one weekly record and saving it through HistoryTable. The record is
 * keyed by a type choice, a year and a week number, and holds six rate fields, a numeric note, a
 * yes/no box, seven day boxes and a date. Key listeners on the text fields call trimRate,
 * trimAmount, validateYear or validateWeek after each keystroke, and each drops the newest
 * character when it breaks the field's rule. The week check then calls loadMatchingEntry, which
 * reads stored entries for the chosen type and year and copies the one for the typed week back
 * into the fields. saveEntry reads every field into a fresh HistoryEntry, packs the day boxes into
 * a bit mask and checks the required values. It then either shows a yes/no dialog or passes the
 * entry to HistoryTable.saveEntry.
 */
package app.entry;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import ui.StyledButton;

public class EntryDialog extends JDialog {
  /**
   * Holds the header and rates panels; the dialog's content pane uses a null layout, so this
   * panel's bounds fix where everything appears.
   */
  JPanel contentPanel = new JPanel();
  JPanel headerPanel = new JPanel();
  JLabel typeLabel = new JLabel();
  JComboBox typeCombo = new JComboBox();
  JLabel yearLabel = new JLabel();
  JTextField yearField = new JTextField();
  JLabel weekLabel = new JLabel();
  JTextField weekField = new JTextField();
  /**
   * Holds every entry control below the header, including the buttons, each placed by absolute
   * bounds.
   */
  JPanel ratesPanel = new JPanel();
  JLabel rateHeader = new JLabel();
  JLabel amountHeader = new JLabel();
  JLabel row1Label = new JLabel();
  JLabel row2Label = new JLabel();
  JLabel row3Label = new JLabel();
  JLabel row4Label = new JLabel();
  JLabel row5Label = new JLabel();
  /**
   * rate1Field to rate5Field are filtered by trimRate on each key and parsed into rate1 to rate5;
   * saveEntry sums these five to decide whether the entry has any rate.
   */
  JTextField rate1Field = new JTextField();
  JTextField rate2Field = new JTextField();
  JTextField rate3Field = new JTextField();
  JTextField rate4Field = new JTextField();
  JTextField rate5Field = new JTextField();
  /**
   * Filtered by trimAmount and stored as rate6; it is not part of the rate total that saveEntry
   * checks.
   */
  JTextField rate6Field = new JTextField();
  /**
   * decryptText is static, so it can supply captions while fields are initialised, before the
   * constructor body runs.
   */
  StyledButton clearButton = new StyledButton (decryptText(""));
  StyledButton saveButton = new StyledButton (decryptText(""));
  StyledButton closeButton = new StyledButton (decryptText(""));
  /**
   * Filled only by buildEntry; saveEntry builds its own HistoryEntry instead of using this one.
   */
  HistoryEntry workingEntry = new HistoryEntry();
  JLabel noteLabel = new JLabel();
  /**
   * Parsed as a number into the entry's rate7, so non-numeric text here makes saveEntry throw.
   */
  JTextField noteField = new JTextField();
  /**
   * Maps to the entry's count field: ticked stores 1, unticked stores 0.
   */
  JCheckBox flagCheckBox = new JCheckBox();
  /**
   * flagBoxB to flagBoxG stand for Tuesday to Sunday in the level bit mask, as the mapping in
   * saveEntry and loadMatchingEntry shows.
   */
  JCheckBox flagBoxB = new JCheckBox();
  JCheckBox flagBoxC = new JCheckBox();
  JCheckBox flagBoxF = new JCheckBox();
  JCheckBox flagBoxD = new JCheckBox();
  JCheckBox flagBoxE = new JCheckBox();
  JCheckBox flagBoxG = new JCheckBox();
  /**
   * Stands for the Monday bit; it is placed below flagBoxG and comes after it in the focus order.
   */
  JCheckBox flagBoxA = new JCheckBox();
  JLabel dateLabel = new JLabel();
  /**
   * Read by saveEntry as day, month and year; loadMatchingEntry writes it back using a
   * SimpleDateFormat pattern.
   */
  JTextField dateField = new JTextField();

  public EntryDialog (Frame owner, String title, boolean modal)
  {
    // Any exception from building the components is printed and swallowed, so the dialog still
    // exists, possibly with only part of its layout set up.
    super(owner, title, modal);
    try
    {
      initComponents();
      // pack runs first, but the fixed bounds set just after it replace the packed size.
      pack();
      // Puts the dialog at screen position 0,0 with a size of 610 by 440 pixels.
      Rectangle dialogBounds=new Rectangle(0, 0, 610, 440);
      this.setBounds(dialogBounds);
      this.validate();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public EntryDialog()
  {
    // Creates a non-modal dialog with no owner frame and an empty title.
    this((Frame) null, "", false);
  }

  void initComponents()throws java.lang.Exception{
    // Null layouts on both the panel and the content pane mean each component shows only where its
    // setBounds places it, so any new control needs explicit bounds.
    contentPanel.setLayout(null);
    this.getContentPane().setLayout(null);
    contentPanel.setBackground(new Color(171, 203, 171));
    contentPanel.setForeground(new Color(171, 203, 171));
    Rectangle contentBounds=new Rectangle(0, 0, 702, 412);
    contentPanel.setBounds(contentBounds);
    this.setForeground(new Color(171, 203, 171));
    headerPanel.setBackground(new Color(228, 244, 210));
    headerPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    Rectangle headerBounds=new Rectangle(18, 12, 560, 58);
    headerPanel.setBounds(headerBounds);
    headerPanel.setLayout(null);
    typeLabel.setText(decryptText(""));
    Rectangle typeLabelBounds=new Rectangle(15, 17, 51, 18);
    typeLabel.setBounds(typeLabelBounds);
    Rectangle typeComboBounds=new Rectangle(73, 17, 89, 18);
    typeCombo.setBounds(typeComboBounds);
    // The adapter objects receive this dialog so they can reach its handler methods.
    typeCombo.addActionListener(new EntryDialog_typeCombo_actionAdapter(this));
    typeCombo.addItem(decryptText(""));
    typeCombo.addItem(decryptText(""));
    typeCombo.addItem(decryptText(""));
    yearLabel.setText(decryptText(""));
    Rectangle yearLabelBounds=new Rectangle(191, 17, 70, 18);
    yearLabel.setBounds(yearLabelBounds);
    Rectangle yearFieldBounds=new Rectangle(269, 17, 56, 18);
    yearField.setBounds(yearFieldBounds);
    // The key listener drives validateYear on each keystroke; the action listener fires on Enter.
    yearField.addKeyListener(new EntryDialog_yearField_keyAdapter(this));
    yearField.addActionListener(new EntryDialog_yearField_actionAdapter(this));
    weekLabel.setToolTipText("");
    weekLabel.setText(decryptText(""));
    Rectangle weekLabelBounds=new Rectangle(355, 17, 76, 18);
    weekLabel.setBounds(weekLabelBounds);
    weekField.setToolTipText("");
    Rectangle weekFieldBounds=new Rectangle(442, 17, 42, 18);
    weekField.setBounds(weekFieldBounds);
    weekField.addKeyListener(new EntryDialog_weekField_keyAdapter(this));
    weekField.addActionListener(new EntryDialog_weekField_actionAdapter(this));
    ratesPanel.setBackground(new Color(228, 244, 200));
    ratesPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    Rectangle ratesBounds=new Rectangle(19, 84, 558, 312);
    ratesPanel.setBounds(ratesBounds);
    ratesPanel.setLayout(null);
    // Font style 1 is Font.BOLD, here at 14 points; the family name comes from decryptText.
    rateHeader.setFont(new java.awt.Font(decryptText(""), 1, 14));
    rateHeader.setHorizontalAlignment(SwingConstants.CENTER);
    rateHeader.setText(decryptText(""));
    Rectangle rateHeaderBounds=new Rectangle(175, 20, 97, 18);
    rateHeader.setBounds(rateHeaderBounds);
    amountHeader.setFont(new java.awt.Font(decryptText(""), 1, 14));
    amountHeader.setToolTipText("");
    amountHeader.setHorizontalAlignment(SwingConstants.CENTER);
    amountHeader.setText(decryptText(""));
    Rectangle amountHeaderBounds=new Rectangle(296, 20, 97, 18);
    amountHeader.setBounds(amountHeaderBounds);
    row1Label.setFont(new java.awt.Font(decryptText(""), 1, 14));
    row1Label.setHorizontalAlignment(SwingConstants.CENTER);
    row1Label.setText("");
    Rectangle row1Bounds=new Rectangle(116, 59, 43, 16);
    row1Label.setBounds(row1Bounds);
    Rectangle row2Bounds=new Rectangle(116, 85, 43, 16);
    row2Label.setBounds(row2Bounds);
    row2Label.setFont(new java.awt.Font(decryptText(""), 1, 14));
    row2Label.setToolTipText("");
    row2Label.setHorizontalAlignment(SwingConstants.CENTER);
    row2Label.setText(decryptText(""));
    Rectangle row3Bounds=new Rectangle(116, 111, 43, 16);
    row3Label.setBounds(row3Bounds);
    row3Label.setFont(new java.awt.Font(decryptText(""), 1, 14));
    row3Label.setHorizontalAlignment(SwingConstants.CENTER);
    row3Label.setText("");
    Rectangle row4Bounds=new Rectangle(116, 137, 43, 16);
    row4Label.setBounds(row4Bounds);
    row4Label.setFont(new java.awt.Font(decryptText(""), 1, 14));
    row4Label.setHorizontalAlignment(SwingConstants.CENTER);
    row4Label.setText("");
    Rectangle row5Bounds=new Rectangle(116, 163, 43, 16);
    row5Label.setBounds(row5Bounds);
    row5Label.setFont(new java.awt.Font(decryptText(""), 1, 14));
    row5Label.setToolTipText("");
    row5Label.setHorizontalAlignment(SwingConstants.CENTER);
    row5Label.setText("");
    // Builds the Tab order by hand: rate1 to rate4 in sequence, then rate6, the note field, the
    // yes/no box, the day boxes B to G, then A, the date field, Clear and Close.
    rate1Field.setNextFocusableComponent(rate2Field);
    rate1Field.setToolTipText("");
    Rectangle rate1Bounds=new Rectangle(175, 59, 97, 20);
    rate1Field.setBounds(rate1Bounds);
    rate1Field.addKeyListener(new EntryDialog_rate1Field_keyAdapter(this));
    // The listener is created before the field is set up and attached once its bounds are set.
    EntryDialog_rate2Field_keyAdapter rate2KeyListener = new EntryDialog_rate2Field_keyAdapter(this);
    rate2Field.setNextFocusableComponent(rate3Field);
    rate2Field.setToolTipText("");
    Rectangle rate2Bounds=new Rectangle(175, 85, 97, 20);
    rate2Field.setBounds(rate2Bounds);
    rate2Field.addKeyListener(rate2KeyListener);
    EntryDialog_rate3Field_keyAdapter rate3KeyListener = new EntryDialog_rate3Field_keyAdapter(this);
    rate3Field.setNextFocusableComponent(rate4Field);
    rate3Field.setToolTipText("");
    Rectangle rate3Bounds=new Rectangle(175, 111, 97, 20);
    rate3Field.setBounds(rate3Bounds);
    rate3Field.addKeyListener(rate3KeyListener);
    EntryDialog_rate4Field_keyAdapter rate4KeyListener = new EntryDialog_rate4Field_keyAdapter(this);
    rate4Field.setNextFocusableComponent(rate5Field);
    rate4Field.setToolTipText("");
    Rectangle rate4Bounds=new Rectangle(175, 137, 97, 20);
    rate4Field.setBounds(rate4Bounds);
    rate4Field.addKeyListener(rate4KeyListener);
    rate5Field.setToolTipText("");
    Rectangle rate5Bounds=new Rectangle(175, 163, 97, 20);
    rate5Field.setBounds(rate5Bounds);
    rate5Field.addKeyListener(new EntryDialog_rate5Field_keyAdapter(this));
    // Tab leaves rate6Field for the note field.
    rate6Field.setNextFocusableComponent(noteField);
    rate6Field.setToolTipText("");
    Rectangle rate6Bounds=new Rectangle(296, 163, 97, 20);
    rate6Field.setBounds(rate6Bounds);
    rate6Field.addKeyListener(new EntryDialog_rate6Field_keyAdapter(this));
    Rectangle saveButtonBounds=new Rectangle(330, 227, 100, 19);
    saveButton.setBounds(saveButtonBounds);
    saveButton.setToolTipText(decryptText(""));
    // Alt+A triggers the save button.
    saveButton.setMnemonic('A');
    saveButton.addActionListener(new EntryDialog_saveButton_actionAdapter(this));
    Rectangle clearButtonBounds=new Rectangle(115, 227, 100, 19);
    clearButton.setBounds(clearButtonBounds);
    clearButton.setNextFocusableComponent(closeButton);
    clearButton.addActionListener(new EntryDialog_clearButton_actionAdapter(this));
    Rectangle closeButtonBounds=new Rectangle(220, 227, 100, 19);
    closeButton.setBounds(closeButtonBounds);
    closeButton.addActionListener(new EntryDialog_closeButton_actionAdapter(this));
    noteLabel.setFont(new java.awt.Font(decryptText(""), 1, 14));
    noteLabel.setHorizontalAlignment(SwingConstants.CENTER);
    noteLabel.setText(decryptText(""));
    Rectangle noteLabelBounds=new Rectangle(417, 57, 69, 19);
    noteLabel.setBounds(noteLabelBounds);
    Rectangle noteFieldBounds=new Rectangle(417, 83, 69, 20);
    noteField.setBounds(noteFieldBounds);
    // Tab goes from the note field into the chain of check boxes.
    noteField.setNextFocusableComponent(flagCheckBox);
    noteField.addActionListener(new EntryDialog_noteField_actionAdapter(this));
    // Check boxes get the panel's background colour so they blend into the rates panel.
    flagCheckBox.setBackground(new Color(228, 244, 200));
    flagCheckBox.setNextFocusableComponent(flagBoxB);
    flagCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
    flagCheckBox.setText(decryptText(""));
    Rectangle flagCheckBoxBounds=new Rectangle(414, 112, 82, 20);
    flagCheckBox.setBounds(flagCheckBoxBounds);
    // The yes/no box gets both a change listener and an action listener.
    flagCheckBox.addChangeListener(new EntryDialog_flagCheckBox_changeAdapter(this));
    flagCheckBox.addActionListener(new EntryDialog_flagCheckBox_actionAdapter(this));
    flagBoxB.setBackground(new Color(228, 244, 200));
    flagBoxB.setNextFocusableComponent(flagBoxC);
    flagBoxB.setHorizontalAlignment(SwingConstants.RIGHT);
    flagBoxB.setHorizontalTextPosition(SwingConstants.LEFT);
    flagBoxB.setText("");
    Rectangle flagBoxBBounds=new Rectangle(510, 55, 30, 16);
    flagBoxB.setBounds(flagBoxBBounds);
    Rectangle flagBoxCBounds=new Rectangle(510, 81, 30, 16);
    flagBoxC.setBounds(flagBoxCBounds);
    flagBoxC.setText("");
    flagBoxC.setHorizontalTextPosition(SwingConstants.LEFT);
    flagBoxC.setBackground(new Color(228, 244, 200));
    flagBoxC.setNextFocusableComponent(flagBoxD);
    flagBoxC.setHorizontalAlignment(SwingConstants.RIGHT);
    Rectangle flagBoxFBounds=new Rectangle(510, 150, 30, 16);
    flagBoxF.setBounds(flagBoxFBounds);
    flagBoxF.addActionListener(new EntryDialog_flagBoxF_actionAdapter(this));
    flagBoxF.setText("");
    flagBoxF.setHorizontalTextPosition(SwingConstants.LEFT);
    flagBoxF.setBackground(new Color(228, 244, 200));
    flagBoxF.setNextFocusableComponent(flagBoxG);
    flagBoxF.setHorizontalAlignment(SwingConstants.RIGHT);
    Rectangle flagBoxDBounds=new Rectangle(510, 102, 30, 16);
    flagBoxD.setBounds(flagBoxDBounds);
    flagBoxD.setText("");
    flagBoxD.setHorizontalTextPosition(SwingConstants.LEFT);
    flagBoxD.setBackground(new Color(228, 244, 200));
    flagBoxD.setNextFocusableComponent(flagBoxE);
    flagBoxD.setHorizontalAlignment(SwingConstants.RIGHT);
    Rectangle flagBoxEBounds=new Rectangle(510, 127, 30, 16);
    flagBoxE.setBounds(flagBoxEBounds);
    flagBoxE.setText("");
    flagBoxE.setHorizontalTextPosition(SwingConstants.LEFT);
    flagBoxE.setBackground(new Color(228, 244, 200));
    flagBoxE.setNextFocusableComponent(flagBoxF);
    flagBoxE.setHorizontalAlignment(SwingConstants.RIGHT);
    Rectangle flagBoxGBounds=new Rectangle(510, 172, 30, 16);
    flagBoxG.setBounds(flagBoxGBounds);
    flagBoxG.setText("");
    flagBoxG.setHorizontalTextPosition(SwingConstants.LEFT);
    flagBoxG.setBackground(new Color(228, 244, 200));
    flagBoxG.setNextFocusableComponent(flagBoxA);
    flagBoxG.setHorizontalAlignment(SwingConstants.RIGHT);
    // The day boxes sit at x 510 from top to bottom as B, C, D, E, F, G and then A.
    Rectangle flagBoxABounds=new Rectangle(510, 195, 30, 16);
    flagBoxA.setBounds(flagBoxABounds);
    flagBoxA.setText("");
    flagBoxA.setHorizontalTextPosition(SwingConstants.LEFT);
    flagBoxA.setBackground(new Color(228, 244, 200));
    flagBoxA.setNextFocusableComponent(dateField);
    flagBoxA.setHorizontalAlignment(SwingConstants.RIGHT);
    dateLabel.setText(decryptText(""));
    dateLabel.setHorizontalAlignment(SwingConstants.CENTER);
    dateLabel.setToolTipText("");
    dateLabel.setFont(new java.awt.Font(decryptText(""), 1, 14));
    Rectangle dateLabelBounds=new Rectangle(116, 195, 43, 16);
    dateLabel.setBounds(dateLabelBounds);
    dateField.addKeyListener(new EntryDialog_dateField_keyAdapter(this));
    Rectangle dateFieldBounds=new Rectangle(175, 195, 97, 20);
    dateField.setBounds(dateFieldBounds);
    dateField.setNextFocusableComponent(clearButton);
    dateField.setText("");
    dateField.setToolTipText("");
    // Components are attached only after all properties are set; the rates panel holds the buttons
    // and day boxes as well as the fields.
    this.getContentPane().add(contentPanel, null);
    contentPanel.add(headerPanel, null);
    headerPanel.add(typeLabel, null);
    headerPanel.add(typeCombo, null);
    headerPanel.add(yearLabel, null);
    headerPanel.add(yearField, null);
    headerPanel.add(weekLabel, null);
    headerPanel.add(weekField, null);
    // The rates panel is added after the header panel, inside the same content panel.
    contentPanel.add(ratesPanel, null);
    ratesPanel.add(rateHeader, null);
    ratesPanel.add(amountHeader, null);
    ratesPanel.add(row1Label, null);
    ratesPanel.add(rate1Field, null);
    ratesPanel.add(row2Label, null);
    ratesPanel.add(rate2Field, null);
    ratesPanel.add(row3Label, null);
    ratesPanel.add(rate3Field, null);
    ratesPanel.add(row4Label, null);
    ratesPanel.add(rate4Field, null);
    ratesPanel.add(row5Label, null);
    ratesPanel.add(rate5Field, null);
    ratesPanel.add(rate6Field, null);
    ratesPanel.add(noteLabel, null);
    ratesPanel.add(noteField, null);
    ratesPanel.add(flagCheckBox, null);
    ratesPanel.add(closeButton, null);
    ratesPanel.add(clearButton, null);
    ratesPanel.add(flagBoxB, null);
    ratesPanel.add(flagBoxC, null);
    ratesPanel.add(flagBoxD, null);
    ratesPanel.add(flagBoxE, null);
    ratesPanel.add(flagBoxF, null);
    ratesPanel.add(flagBoxG, null);
    ratesPanel.add(flagBoxA, null);
    ratesPanel.add(dateLabel, null);
    ratesPanel.add(dateField, null);
    ratesPanel.add(saveButton, null);
  }
  void typeCombo_actionPerformed(java.awt.event.ActionEvent e) {

  }

  void onRate1Key(java.awt.event.KeyEvent e) {
    // Calls trimRate, which filters only on the last character, so it acts as a per-keystroke
    // guard rather than a full check.
    rate1Field.setText(trimRate(rate1Field.getText()));
  }

  void onRate2Key(java.awt.event.KeyEvent e) {
    rate2Field.setText(trimRate(rate2Field.getText()));
  }

  void onRate3Key(java.awt.event.KeyEvent e) {
    rate3Field.setText(trimRate(rate3Field.getText()));
  }

  void onRate4Key(java.awt.event.KeyEvent e) {
    rate4Field.setText(trimRate(rate4Field.getText()));
  }

  void onRate5Key(java.awt.event.KeyEvent e) {
    rate5Field.setText(trimRate(rate5Field.getText()));
  }

  void onRate6Key(java.awt.event.KeyEvent e) {
    // rate6Field uses trimAmount, whose rule here is the same as trimRate: digits and '.', and at
    // most 8 characters.
    rate6Field.setText(trimAmount(rate6Field.getText()));
  }

  void saveEntry(java.awt.event.ActionEvent e) {
    // This flag starts true and is only ever set to false. Every field is still parsed before the
    // flag is checked, so a bad number throws before the checks matter.
    boolean validated = true;
    HistoryEntry saveEntry = new HistoryEntry();


    // Combo index 0, 1 or 2 becomes key 1, 2 or 4. Index 2 first gives 3, which is then remapped
    // to 4. loadMatchingEntry uses the same mapping, so saved and looked-up keys agree.
    saveEntry.firstKey = typeCombo.getSelectedIndex() + 1;
    if (saveEntry.firstKey == 3) {
      saveEntry.firstKey = 4;
    }


    // An empty year or week is stored as 0, which the check below rejects. Text that is not an
    // integer makes new Integer throw NumberFormatException out of the handler.
    saveEntry.secondKey = yearField.getText().length() == 0 ? 0 : new Integer(yearField.getText()).intValue();
    saveEntry.week = weekField.getText().length() == 0 ? 0 : new Integer(weekField.getText()).intValue();
    // Each empty rate field becomes 0.0. Text that passes trimRate but is not a number, such as
    // "1..2", makes new Double throw.
    if (rate5Field.getText().length() > 0) {
      saveEntry.rate5 = new Double(rate5Field.getText()).doubleValue();
    }
    else {
      saveEntry.rate5 = 0.0;
    }

    if (rate4Field.getText().length() > 0) {
      saveEntry.rate4 = new Double(rate4Field.getText()).doubleValue();
    }
    else {
      saveEntry.rate4 = 0.0;
    }

    if (rate3Field.getText().length() > 0) {
      saveEntry.rate3 = new Double(rate3Field.getText()).doubleValue();
    }
    else {
      saveEntry.rate3 = 0.0;
    }
    if (rate2Field.getText().length() > 0) {
      saveEntry.rate2 = new Double(rate2Field.getText()).doubleValue();
    }
    else {
      saveEntry.rate2 = 0.0;
    }

    if (rate1Field.getText().length() > 0) {
      saveEntry.rate1 = new Double(rate1Field.getText()).doubleValue();
    }
    else {
      saveEntry.rate1 = 0.0;
    }

    if (rate6Field.getText().length() > 0) {
      saveEntry.rate6 = new Double(rate6Field.getText()).doubleValue();
    }
    else {
      saveEntry.rate6 = 0.0;
    }
    // Note

    if (noteField.getText().length() != 0) {
      // The note is stored as a number in rate7; an empty note becomes 0.0.
      saveEntry.rate7 = new Double(noteField.getText()).doubleValue();
    }
    else {
      saveEntry.rate7 = 0.0;
    }

    if (flagCheckBox.isSelected()) {
      // The yes/no box becomes 1 or 0 in count, and loadMatchingEntry reads it back by comparing
      // against 1.
      saveEntry.count = 1;
    }
    else {
      saveEntry.count = 0;
    }

    // Flags
    if (flagBoxB.isSelected() || flagBoxC.isSelected() || flagBoxD.isSelected()
        || flagBoxE.isSelected() || flagBoxF.isSelected() || flagBoxG.isSelected()
        || flagBoxA.isSelected()) {
    }
    else {
      // Reached only when none of the seven day boxes is ticked.
      validated = false;
    }
    // The bits are combined with OR. For example, ticking A and C gives mondayFlag |
    // wednesdayFlag. loadMatchingEntry tests the same flags with AND to tick the boxes again.
    int flags = 0;
    if (flagBoxA.isSelected()) {
      flags |= FareCalculator.mondayFlag;
    }
    if (flagBoxB.isSelected()) {
      flags |= FareCalculator.tuesdayFlag;
    }
    if (flagBoxC.isSelected()) {
      flags |= FareCalculator.wednesdayFlag;
    }
    if (flagBoxD.isSelected()) {
      flags |= FareCalculator.thursdayFlag;
    }
    if (flagBoxE.isSelected()) {
      flags |= FareCalculator.fridayFlag;
    }
    if (flagBoxF.isSelected()) {
      flags |= FareCalculator.saturdayFlag;
    }
    if (flagBoxG.isSelected()) {
      flags |= FareCalculator.sundayFlag;
    }
    saveEntry.level = flags;


    double totalRates;
    // Only rate1 to rate5 are summed. With those all at 0 and rate6 at 12.5, the total is 0 and
    // the entry is rejected.
    totalRates = saveEntry.rate5 + saveEntry.rate4 + saveEntry.rate3 + saveEntry.rate2 + saveEntry.rate1;

    if (saveEntry.secondKey == 0 || saveEntry.week == 0 || totalRates == 0) {
      // A zero year, zero week or zero rate total marks the entry invalid, but parsing still
      // continues below.
      validated = false;
    }
    Calendar cal = Calendar.getInstance();
    // The date field holds day, month and year in that order
    String dateText = new String(dateField.getText());
    int firstSep = dateText.indexOf("", 0);
    int day = new Integer(dateText.substring(0, firstSep)).intValue();
    int secondSep = dateText.indexOf("", firstSep + 1);
    int month = new Integer(dateText.substring(firstSep + 1, secondSep)).intValue();
    firstSep = dateText.indexOf("", firstSep + 1);
    int year = new Integer(dateText.substring(secondSep + 1, dateText.length())).intValue();
    // Converts months 1 to 12 to Calendar's zero-based months; for example, 3 becomes 2 (MARCH).
    // Any other value passes through unchanged.
    switch (month) {
      case 1:
        month = 0;
        break;
      case 2:
        month = 1;
        break;
      case 3:
        month = 2;
        break;
      case 4:
        month = 3;
        break;
      case 5:
        month = 4;
        break;
      case 6:
        month = 5;
        break;
      case 7:
        month = 6;
        break;
      case 8:
        month = 7;
        break;
      case 9:
        month = 8;
        break;
      case 10:
        month = 9;
        break;
      case 11:
        month = 10;
        break;
      case 12:
        month = 11;
        break;

    }

    // set(year, month, day) leaves the hour, minute and second taken from getInstance, so the
    // stored Date carries the current time of day.
    cal.set(year, month, day);
    saveEntry.date = cal.getTime();

    if (validated == false) {
      // On failure only a yes/no dialog is shown; its answer is not read and nothing is stored.
      JOptionPane.showConfirmDialog(null, decryptText(""),
                                    "",
                                    JOptionPane.YES_NO_OPTION);
    }
    else {
   // The table is opened for the entry's type key, with the year passed as both the second and the
   // third argument, and then the entry is written to it.
   HistoryTable history=     new HistoryTable( saveEntry.firstKey, saveEntry.secondKey, saveEntry.secondKey);
    history.saveEntry(saveEntry);
    }
  }

  void clearFields(java.awt.event.ActionEvent e) {
    // Rates, note, date and all boxes are reset, but type, year and week are kept, so another
    // record can be typed under the same keys.
    rate6Field.setText("");
    rate5Field.setText("");
    rate4Field.setText("");
    rate3Field.setText("");
    rate2Field.setText("");
    rate1Field.setText("");
    noteField.setText("");
    dateField.setText("");
    flagCheckBox.setSelected(false);
    flagBoxA.setSelected(false);
    flagBoxB.setSelected(false);
    flagBoxC.setSelected(false);
    flagBoxD.setSelected(false);
    flagBoxE.setSelected(false);
    flagBoxF.setSelected(false);
    flagBoxG.setSelected(false);
  }

  void closeDialog(java.awt.event.ActionEvent e) {
    // Releases the window. Values not yet saved through saveEntry are dropped.
    dispose();
  }

  void buildEntry() {
    String selectedType=new String();
    // The selected item's text is compared with three decoded captions, giving key 1, 2 or 3. If
    // more than one comparison matches, the last match wins.
    selectedType = (String) typeCombo.getSelectedItem();
    if (selectedType.compareTo(decryptText("")) == 0) {
      workingEntry.firstKey = 1;
    }
    if (selectedType.compareTo(decryptText("")) == 0) {
      workingEntry.firstKey = 2;
    }
    if (selectedType.compareTo(decryptText("")) == 0) {
      workingEntry.firstKey = 3;
    }
    // These parses have no empty-text checks, so any blank field makes new Integer or new Double
    // throw NumberFormatException.
    workingEntry.week = new Integer(weekField.getText()).intValue();
    workingEntry.secondKey = new Integer(yearField.getText()).intValue();
    workingEntry.rate5 = new Double(rate5Field.getText()).doubleValue();
    workingEntry.rate4 = new Double(rate4Field.getText()).doubleValue();
    workingEntry.rate3 = new Double(rate3Field.getText()).doubleValue();
    workingEntry.rate2 = new Double(rate2Field.getText()).doubleValue();
    workingEntry.rate1 = new Double(rate1Field.getText()).doubleValue();
    workingEntry.rate6 = new Double(rate6Field.getText()).doubleValue();
  }

  void onNoteAction(java.awt.event.ActionEvent e) {
    // Runs when Enter is pressed in the note field and applies the same last-character filter as
    // the rate fields.
    noteField.setText(trimAmount(noteField.getText()));
  }

  String trimRate(String str) {
    // Empty text is returned as is, so deleting the last character never causes a charAt on an
    // empty string.
    if (str.length() == 0)
      return str;
    char lastChar = str.charAt(str.length() - 1);
    // Drops the final character if it is not a digit or '.', or if the text is longer than 8
    // characters. For example, "12a" becomes "12" and "123456789" becomes "12345678".
    if ( ((lastChar < '0' || lastChar > '9') && lastChar != '.')
        || str.length() > 8) {
      return str.substring(0, str.length() - 1);
    }
    else {
      return str;
    }
  }

  String trimAmount(String str) {
    if (str.length() == 0)
      return str;
    char lastChar = str.charAt(str.length() - 1);
    if ( ((lastChar < '0' || lastChar > '9') && lastChar != '.')
        || str.length() > 8) {
      return str.substring(0, str.length() - 1);
    }
    else {
      return str;
    }
  }

  void flagBoxF_actionPerformed(java.awt.event.ActionEvent e) {

  }
  void yearField_actionPerformed(java.awt.event.ActionEvent e) {

  }
/**
 * Fills the fields from the stored entry matching the typed year and week.
 */
  boolean loadMatchingEntry() {

    // The type key uses the same 1, 2, 4 mapping as saveEntry, so a lookup finds what saveEntry
    // stored.
    int rtype = typeCombo.getSelectedIndex() + 1;
    if (rtype == 3) {
      rtype = 4;
    }
    // An empty year or week stops the lookup early, so typing the first digit of a field does not
    // query the table.
    if (yearField.getText().length() == 0) {
      return false;
    }
    if (weekField.getText().length() == 0) {
      return false;
    }

    // Both fields were non-empty above, but non-digit text here would still make new Integer
    // throw.
    int ryear = new Integer(yearField.getText()).intValue();
    int rweek = new Integer(weekField.getText()).intValue();

    if (ryear == 0 || rweek == 0) {
      return false;
    }


    // Loads the stored entries for this type with the year as both range arguments; an empty
    // result means there is nothing to show.
    HistoryTable history=  new HistoryTable(rtype, ryear, ryear);
    if (history.entries.size() == 0)
     {
      return false;
    }
    // Every entry is scanned, and each one whose week matches overwrites the fields, so the last
    // match in the table's order is what remains shown.
    for (int i=0 ; i < history.entries.size() ; i++)
    {
      HistoryEntry entry = (HistoryEntry) history.entries.elementAt(i);
      if (entry.week != rweek)
      {
        continue;
      }
      else
      {
        // Double.toString shows stored values such as 12.5 as "12.5" and zeros as "0.0", which the
        // later text filters accept.
        rate5Field.setText(new Double(entry.rate5).toString());
        rate4Field.setText(new Double(entry.rate4).toString());
        rate3Field.setText(new Double(entry.rate3).toString());
        rate2Field.setText(new Double(entry.rate2).toString());
        rate1Field.setText(new Double(entry.rate1).toString());
        rate6Field.setText(new Double(entry.rate6).toString());
        noteField.setText(new Double(entry.rate7).toString());
        // The yes/no box is ticked only when count is exactly 1.
        if (entry.count == 1)
        {
          flagCheckBox.setSelected(true);
        }
        else
        {
          flagCheckBox.setSelected(false);
        }
        // Each day box is set from its own bit of level, so boxes from an earlier lookup never
        // stay ticked.
        if ( (entry.level & FareCalculator.mondayFlag) != 0)
        {
          flagBoxA.setSelected(true);
        }
        else
        {
          flagBoxA.setSelected(false);
        }
        if ( (entry.level & FareCalculator.tuesdayFlag) != 0)
        {
          flagBoxB.setSelected(true);
        }
        else
        {
          flagBoxB.setSelected(false);
        }
        if ( (entry.level & FareCalculator.wednesdayFlag) != 0)
        {
          flagBoxC.setSelected(true);
        }
        else
        {
          flagBoxC.setSelected(false);
        }
        if ( (entry.level & FareCalculator.thursdayFlag) != 0)
        {
          flagBoxD.setSelected(true);
        }
        else
        {
          flagBoxD.setSelected(false);
        }
        if ( (entry.level & FareCalculator.fridayFlag) != 0)
        {
          flagBoxE.setSelected(true);
        }
        else
        {
          flagBoxE.setSelected(false);
        }
        if ( (entry.level & FareCalculator.saturdayFlag) != 0)
        {
          flagBoxF.setSelected(true);
        }
        else
        {
          flagBoxF.setSelected(false);
        }
        if ( (entry.level & FareCalculator.sundayFlag) != 0)
        {
          flagBoxG.setSelected(true);
        }
        else
        {
          flagBoxG.setSelected(false);
        }
        // The date is formatted with a pattern from decryptText before being written into the date
        // field.
        SimpleDateFormat dateFormat = new SimpleDateFormat(decryptText(""));
        String dateText = dateFormat.format(entry.date);
        dateField.setText(dateText);
      }
    }
    return false;
  }

  void validateYear(java.awt.event.KeyEvent e) {
    String text = new String(yearField.getText());
    // Empty text returns at once, so clearing the field with backspace is allowed.
    if (text.length() == 0)
      return;
    char lastChar = text.charAt(text.length() - 1);
    // The text is rejected if the last character is not a digit, or if it has more than 4
    // characters, or if it has 4 digits outside 1985 to 2200. The range check runs only at length
    // 4, so "1984" becomes "198".
    if (lastChar < '0' || lastChar > '9'
        || text.length() > 4
        || ( (text.length() == 4)
             && (new Integer(text).intValue() < 1985
                 || new Integer(text).intValue() > 2200))) {
      // After the last character is dropped, loadMatchingEntry runs with the shortened year.
      String special = text.substring(0, text.length() - 1);
      yearField.setText(special);
      loadMatchingEntry();
    }
  }

  void validateWeek(java.awt.event.KeyEvent e) {
    String text = new String(weekField.getText());
    if (text.length() == 0)
      return;
    char lastChar = text.charAt(text.length() - 1);
    // Short-circuit order matters: the integer parse runs only when the last character is a digit
    // and there are at most 2 characters. For example, "0" becomes "" and "53" becomes "5".
    if (lastChar < '0' || lastChar > '9'
        || text.length() > 2
        || new Integer(text).intValue() < 1
        || new Integer(text).intValue() > 52) {
      weekField.setText(text.substring(0, text.length() - 1));
    }
    // The lookup runs after every key in the week field, so a valid week immediately loads any
    // stored entry for the current type and year.
    loadMatchingEntry();
  }

  void onWeekAction(java.awt.event.ActionEvent e) {

  }
  void onCheckAction(java.awt.event.ActionEvent e) {

  }


  void onCheckChanged(javax.swing.event.ChangeEvent e) {
  }

  void dateField_keyReleased(java.awt.event.KeyEvent e) {

  }

  void onDateKeyJ(java.awt.event.KeyEvent e) {

  }

  void onDateKeyK(java.awt.event.KeyEvent e) {

  }
  // Reverses the XOR applied to the stored strings
private static String decryptText(String aString)
  {
    // Each character is XORed with one of five keys chosen by its index modulo 5, so the key
    // pattern repeats every five characters.
    char[] chars = aString.toCharArray();
    int chLen = chars.length;
    for ( int i = 0; i < chLen; i++ )
    {
      int key;
      switch ( i % 5 )
      {
        case 0:
          key = 0x54;
          break;
        case 1:
          key = 0x74;
          break;
        case 2:
          key = 0x70;
          break;
        case 3:
          key = 0x3F;
          break;
        default:
          key = 0xC;
          break;
      }
      // XOR with the same key undoes itself, so running the method again on its own output gives
      // back the original string.
      chars[ i ] = (char)(chars[ i ] ^ key);
    }
    return new String( chars );
  }
} /* EntryDialog */
