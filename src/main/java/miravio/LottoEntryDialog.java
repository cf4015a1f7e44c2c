/*
 * A Swing dialog for entering and viewing one weekly draw record: a draw type, a year, a week, a
 * weekday option and a date select the record, and seven number fields plus amount and prize-class
 * fields hold its contents. Edits to year, week, type, option or scroll bar first check the year
 * with a HistoryTable. They then ask the shared FareCalculator for the option bit mask and rebuild
 * the option list if needed, or look the draw up through refreshForDraw and resolveDraw, which
 * fill the form or clear it. A complete date instead goes through isValidDrawDate and queryByDate,
 * and loadCurrentData copies the found record's year, week, option and type back into the selector
 * fields. The OK button checks that all seven numbers are present before saveEntry hands every
 * field to the FareCalculator; lottoData, optionMask and rangeChecker are the state all these
 * paths share.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.sql.Date;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import app.entry.FareCalculator;
import app.entry.HistoryTable;
import ui.ClockHelper;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NumberFormatter;
import ui.NumberSpinner;
import ui.StyledButton;
import ui.ValueScrollBar;

/**
 * Every panel here uses a null layout, so each component's place and size come only from its
 * setBounds call. The listener adapters created in initComponents hold this dialog and are
 * expected to call back the package-private handler methods below.
 */
public class LottoEntryDialog extends JDialog {
    /**
     * Root panel covering the whole 680 by 510 content area; the three group panels and the
     * buttons sit on it.
     */
    private JPanel mainPanel = new JPanel();
    private JPanel topPanel = new JPanel();
    private JLabel typeLabel = new JLabel();
    private JComboBox typeCombo = new JComboBox();
    private JLabel yearLabel = new JLabel();
    /**
     * Handlers treat this text as a year only when it is exactly four characters long, and parse
     * it with new Integer.
     */
    private NumberSpinner yearField = new NumberSpinner(4,1,2100,1985);
    private JLabel weekLabel = new JLabel();
    /**
     * Parsed as an int by the lookup handlers and kept in step with weekScrollBar.
     */
    private NumberSpinner weekField = new NumberSpinner(2,1, 53,1);
    /**
     * Holds either the full seven-entry list from resetOptions or a filtered list from
     * setOptionMask. Its selected label is turned into a weekday bit by matching it against
     * optionNames.
     */
    private JComboBox optionCombo = new JComboBox();
    private JLabel optionLabel = new JLabel();
    private JLabel dateLabel = new JLabel();
    /**
     * Filtered key by key in dateField_keyReleased, and emptied on focus loss when dateValidator
     * rejects its text.
     */
    private JTextField dateField = new JTextField();
    private JPanel numbersPanel = new JPanel();
    /**
     * The first six number fields; saveEntry sorts their values ascending before storing them.
     */
    private NumberSpinner number1Field = new NumberSpinner(2,1, 49,1);
    private NumberSpinner number2Field = new NumberSpinner(2,1, 49,1);
    private NumberSpinner number3Field = new NumberSpinner(2,1, 49,1);
    private NumberSpinner number4Field = new NumberSpinner(2,1, 49,1);
    private NumberSpinner number5Field = new NumberSpinner(2,1, 49,1);
    private NumberSpinner number6Field = new NumberSpinner(2,1, 49,1);
    /**
     * The seventh number sits after plusLabel and is stored at index 6 without being sorted with
     * the others.
     */
    private NumberSpinner number7Field = new NumberSpinner(2,1, 49,1);
    private JLabel plusLabel = new JLabel();
    private JPanel resultPanel = new JPanel();
    private JLabel amountLabel = new JLabel();
    private JLabel secondAmountLabel = new JLabel();
    private JLabel codeLabel = new JLabel();
    /**
     * Amount, second amount and code fields; setEditMode makes them editable or not, and
     * filterAmountInput filters what is typed into them.
     */
    private JTextField amountField = new JTextField();
    private JTextField secondAmountField = new JTextField();
    private JTextField codeField = new JTextField();
    private JLabel leftImageLabel = new JLabel(new ImageIcon(GameState.getResourceUrl(decodeString(""))));
    private JLabel rightImageLabel = new JLabel(new ImageIcon(GameState.getResourceUrl(decodeString(""))));
    private JLabel headerLabel1 = new JLabel();
    private JLabel headerLabel2 = new JLabel();
    private JLabel headerLabel3 = new JLabel();
    private JLabel rowLabel1 = new JLabel();
    private JLabel rowLabel2 = new JLabel();
    private JLabel rowLabel3 = new JLabel();
    private JLabel rowLabel4 = new JLabel();
    private JLabel rowLabel5 = new JLabel();
    /**
     * Prize-class fields show classWeights with no decimals, and saveEntry parses them back into
     * the classAmounts array.
     */
    private JTextField prizeField1 = new JTextField();
    private JTextField prizeField2 = new JTextField();
    private JTextField prizeField3 = new JTextField();
    private JTextField prizeField4 = new JTextField();
    private JTextField prizeField5 = new JTextField();
    /**
     * Display-only fields for classShares; they are disabled in initComponents and setEditMode
     * does not touch them.
     */
    private JTextField valueField2 = new JTextField();
    private JTextField valueField4 = new JTextField();
    private JTextField valueField1 = new JTextField();
    private JTextField valueField5 = new JTextField();
    private JTextField valueField3 = new JTextField();
    private JButton okButton = new StyledButton(GameState.loadIcon(decodeString("")));
    private JButton cancelButton = new StyledButton(GameState.loadIcon(decodeString("")));
    private JButton helpButton = new StyledButton(GameState.loadIcon(decodeString("")));
    /**
     * Scroll bar built around weekField; moving it writes its value into weekField and runs a
     * lookup.
     */
    private ValueScrollBar weekScrollBar = new ValueScrollBar(weekField);

    private GroupTitleBorder topBorder = new GroupTitleBorder(decodeString(""));
    private GroupTitleBorder middleBorder = new GroupTitleBorder(decodeString(""));
    private GroupTitleBorder bottomBorder = new GroupTitleBorder(decodeString(""));
    /**
     * Supplies the current date text and the validity, completion and up/down stepping checks used
     * by the date handlers.
     */
    private ClockHelper dateValidator = new ClockHelper();

    /**
     * Empty string used as the reference value in isNotEmpty and for clearing the selector fields
     * in resetForm.
     */
    private String emptyText = new String();

    private int lastYear = 0;
    private int lastWeek = 0;
    private int defaultDrawIndex = 1;

    /**
     * Shared query and save object; after a successful query its public fields hold the record
     * that fillFromData, showNumbersOnly, resolveDraw and loadCurrentData read.
     */
    private FareCalculator lottoData = new FareCalculator();

    private boolean editable = false;
    /**
     * Position i in this array stands for the weekday bit toBitValue(i). The order must match the
     * flag checks in selectOptionItem and setOptionMask, or labels and bits will no longer pair
     * up.
     */
    private String[] optionNames = new String[] {decodeString(""), decodeString(""),
                                                decodeString(""), decodeString(""),
                                                decodeString(""), decodeString(""),
                                                decodeString("")};
    /**
     * Null until a four-character year is first seen, then rebuilt for the selected type and year
     * before each loadEntry check.
     */
    private HistoryTable rangeChecker;
    /**
     * Mask the option list was last built from; 0 after resetOptions. Handlers rebuild the list
     * only when a new mask from capacityOf differs from it.
     */
    private int optionMask = 0;

    /**
     * Builds the components, applies edit mode, then sizes and centres the dialog. Any exception
     * during setup is printed and the dialog is left as far as it got.
     */
    public LottoEntryDialog(Frame frame, String title, boolean modal, boolean editable) {
        super(frame, title, modal);
        try {
            initComponents();
            // Must come after initComponents: it overrides the enabled and editable flags that
            // initComponents set on the result fields, for example prizeField1.
            setEditMode(editable);
            pack();
            Dimension screenSize = this.getToolkit().getScreenSize();
            // The dialog is centred on the screen; on a 1920 by 1080 screen this gives x =
            // (1920-680)/2 = 620 and y = (1080-458)/2 = 311.
            setBounds((screenSize.width-680) / 2, (screenSize.height-458) / 2, 680, 490);
            setResizable(false);
            this.validate();
        }
        catch(Exception exception) {
            exception.printStackTrace();
            System.out.println(exception.toString());
        }
    }
    /**
     * No owner, an empty title, not modal, and the result fields read-only.
     */
    public LottoEntryDialog() {
        this(null, "", false, false);
    }
    //Komponenten initialisieren
    void initComponents() throws Exception {
        // Null layouts on both the panel and the content pane mean the pack call in the
        // constructor does not arrange anything, and setBounds decides the final size.
        mainPanel.setLayout(null);
        getContentPane().setLayout(null);
        mainPanel.setBackground(new Color(171, 203, 171));
        mainPanel.setForeground(SystemColor.activeCaptionBorder);
        mainPanel.setBounds(new Rectangle(0, 0, 680, 510));
        setForeground(new Color(228, 244, 210));
        // The window adapter leads to this_windowOpened, which puts the caret in the year field
        // when the dialog opens.
        this.addWindowListener(new LottoEntryDialog_this_windowAdapter(this));
        topPanel.setBackground(new Color(228, 244, 210));
        topPanel.setFont(new Font(decodeString(""), 1, 12));
        topPanel.setBorder(topBorder);
        topPanel.setBounds(new Rectangle(28, 14, 624, 96));
        topPanel.setLayout(null);
        typeLabel.setFont(new Font(decodeString(""), 1, 12));
        typeLabel.setText(decodeString(""));
        typeLabel.setBounds(new Rectangle(56, 23, 48, 18));
        typeCombo.setFont(new Font(decodeString(""), 1, 12));
        // setNextFocusableComponent builds a fixed tab order: type, year, week, option, date. From
        // the date field, Enter moves on to the numbers, then OK, Cancel, Help and back to type.
        typeCombo.setNextFocusableComponent(yearField);
        typeCombo.setBounds(new Rectangle(106, 23, 85, 18));
        // The item listener is attached before the two type entries are added at the end of
        // initComponents, so adding them can already call typeCombo_itemStateChanged. That handler
        // does nothing unless the year text has four characters.
        typeCombo.addItemListener(new LottoEntryDialog_typeCombo_itemAdapter(this));
        yearLabel.setFont(new Font(decodeString(""), 1, 12));
        yearLabel.setHorizontalAlignment(SwingConstants.CENTER);
        yearLabel.setText(decodeString(""));
        yearLabel.setBounds(new Rectangle(283, 23, 54, 18));
        yearField.setFont(new Font(decodeString(""), 1, 12));
        yearField.setNextFocusableComponent(weekField);
        yearField.setHorizontalAlignment(SwingConstants.CENTER);
        yearField.setBounds(new Rectangle(339, 23, 44, 18));
        yearField.addFocusListener(new LottoEntryDialog_yearField_focusAdapter(this));
        yearField.addKeyListener(new LottoEntryDialog_yearField_keyAdapter(this));
        weekLabel.setFont(new Font(decodeString(""), 1, 12));
        weekLabel.setToolTipText("");
        weekLabel.setText(decodeString(""));
        weekLabel.setBounds(new Rectangle(452, 23, 61, 18));
        weekField.setFont(new Font(decodeString(""), 1, 12));
        weekField.setNextFocusableComponent(optionCombo);
        weekField.setHorizontalAlignment(SwingConstants.CENTER);
        weekField.setBounds(new Rectangle(521, 23, 37, 18));
        weekField.addKeyListener(new WeekKeyListener(this));
        optionCombo.setBounds(new Rectangle(169, 59, 85, 18));
        optionCombo.addItemListener(new LottoEntryDialog_optionCombo_itemAdapter(this));
        optionCombo.setFont(new Font(decodeString(""), 1, 12));
        optionCombo.setNextFocusableComponent(dateField);
        optionLabel.setBounds(new Rectangle(136, 59, 37, 18));
        optionLabel.setText(decodeString(""));
        optionLabel.setFont(new Font(decodeString(""), 1, 12));
        optionLabel.setToolTipText("");
        dateLabel.setBounds(new Rectangle(316, 59, 48, 18));
        dateLabel.setText(decodeString(""));
        dateLabel.setFont(new Font(decodeString(""), 1, 12));
        dateLabel.setToolTipText("");
        number1Field.setNextFocusableComponent(number1Field);
        dateField.setBounds(new Rectangle(371, 59, 71, 18));
        dateField.addFocusListener(new LottoEntryDialog_dateField_focusAdapter(this));
        // The date field starts out with the current date text, and the caret is moved to the
        // start.
        dateField.setText(dateValidator.currentDateText());
        dateField.setFont(new Font(decodeString(""), 1, 12));
        dateField.setCaretPosition(0);
        dateField.addKeyListener(new DateKeyListener(this));
        numbersPanel.setBackground(new Color(228, 244, 210));
        numbersPanel.setFont(new Font(decodeString(""), 1, 12));
        numbersPanel.setBorder(middleBorder);
        numbersPanel.setBounds(new Rectangle(28, 130, 624, 61));
        numbersPanel.setLayout(null);
        number1Field.setNextFocusableComponent(number2Field);
        number1Field.setHorizontalAlignment(SwingConstants.CENTER);
        number1Field.setBounds(new Rectangle(107, 25, 34, 22));
        // Every number field starts disabled; enableNumbers turns them on only after a lookup by
        // year and week or by date has run.
        number1Field.setEnabled(false);
        number1Field.setFont(new Font(decodeString(""), 1, 12));
        number1Field.addFocusListener(new LottoEntryDialog_number1Field_focusAdapter(this));
        number1Field.addKeyListener(new LottoEntryDialog_number1Field_keyAdapter(this));
        number2Field.setBounds(new Rectangle(159, 25, 34, 22));
        number2Field.addFocusListener(new LottoEntryDialog_number2Field_focusAdapter(this));
        number2Field.addKeyListener(new LottoEntryDialog_number2Field_keyAdapter(this));
        number2Field.setHorizontalAlignment(SwingConstants.CENTER);
        number2Field.setNextFocusableComponent(number3Field);
        number2Field.setEnabled(false);
        number2Field.setFont(new Font(decodeString(""), 1, 12));
        number3Field.setNextFocusableComponent(number4Field);
        number3Field.setHorizontalAlignment(SwingConstants.CENTER);
        number3Field.setBounds(new Rectangle(212, 25, 34, 22));
        number3Field.setEnabled(false);
        number3Field.setFont(new Font(decodeString(""), 1, 12));
        number3Field.addFocusListener(new LottoEntryDialog_number3Field_focusAdapter(this));
        number3Field.addKeyListener(new LottoEntryDialog_number3Field_keyAdapter(this));
        number4Field.setNextFocusableComponent(number5Field);
        number4Field.setHorizontalAlignment(SwingConstants.CENTER);
        number4Field.setBounds(new Rectangle(264, 25, 34, 22));
        number4Field.setEnabled(false);
        number4Field.setFont(new Font(decodeString(""), 1, 12));
        number4Field.addFocusListener(new LottoEntryDialog_number4Field_focusAdapter(this));
        number4Field.addKeyListener(new LottoEntryDialog_number4Field_keyAdapter(this));
        number5Field.setNextFocusableComponent(number6Field);
        number5Field.setHorizontalAlignment(SwingConstants.CENTER);
        number5Field.setBounds(new Rectangle(317, 25, 34, 22));
        number5Field.setEnabled(false);
        number5Field.setFont(new Font(decodeString(""), 1, 12));
        number5Field.addFocusListener(new LottoEntryDialog_number5Field_focusAdapter(this));
        number5Field.addKeyListener(new LottoEntryDialog_number5Field_keyAdapter(this));
        number6Field.setNextFocusableComponent(number7Field);
        number6Field.setHorizontalAlignment(SwingConstants.CENTER);
        number6Field.setBounds(new Rectangle(369, 25, 34, 22));
        number6Field.setEnabled(false);
        number6Field.setFont(new Font(decodeString(""), 1, 12));
        number6Field.addFocusListener(new LottoEntryDialog_number6Field_focusAdapter(this));
        number6Field.addKeyListener(new LottoEntryDialog_number6Field_keyAdapter(this));
        // After the seventh number, focus goes to the OK button, so the last number can be
        // confirmed with Enter and then submitted.
        number7Field.setNextFocusableComponent(okButton);
        number7Field.setHorizontalAlignment(SwingConstants.CENTER);
        number7Field.setBounds(new Rectangle(448, 25, 34, 22));
        number7Field.setEnabled(false);
        number7Field.setFont(new Font(decodeString(""), 1, 12));
        number7Field.addFocusListener(new LottoEntryDialog_number7Field_focusAdapter(this));
        number7Field.addKeyListener(new LottoEntryDialog_number7Field_keyAdapter(this));
        plusLabel.setFont(new Font(decodeString(""), 1, 14));
        plusLabel.setToolTipText("");
        plusLabel.setHorizontalAlignment(SwingConstants.CENTER);
        plusLabel.setText("");
        plusLabel.setBounds(new Rectangle(418, 25, 27, 22));
        resultPanel.setBackground(new Color(228, 244, 210));
        resultPanel.setBorder(bottomBorder);
        resultPanel.setBounds(new Rectangle(28, 214, 624, 206));
        resultPanel.setLayout(null);
        amountLabel.setFont(new Font(decodeString(""), 1, 12));
        amountLabel.setText(decodeString(""));
        amountLabel.setBounds(new Rectangle(27, 51, 87, 18));
        secondAmountLabel.setBounds(new Rectangle(27, 89, 87, 17));
        secondAmountLabel.setFont(new Font(decodeString(""), 1, 12));
        secondAmountLabel.setText(decodeString(""));
        codeLabel.setBounds(new Rectangle(27, 125, 87, 18));
        codeLabel.setFont(new Font(decodeString(""), 1, 12));
        codeLabel.setText(decodeString(""));
        // The pale background marks the result fields whose enabled state setEditMode controls,
        // and it is also used on the display-only value fields.
        amountField.setBackground(new Color(255, 248, 203));
        amountField.setFont(new Font(decodeString(""), 1, 12));
        amountField.setHorizontalAlignment(SwingConstants.RIGHT);
        amountField.setBounds(new Rectangle(123, 51, 107, 18));
        amountField.addKeyListener(new LottoEntryDialog_amountField_keyAdapter(this));
        secondAmountField.setBackground(new Color(255, 248, 203));
        secondAmountField.setFont(new Font(decodeString(""), 1, 12));
        secondAmountField.setHorizontalAlignment(SwingConstants.RIGHT);
        secondAmountField.setBounds(new Rectangle(123, 89, 107, 17));
        secondAmountField.addKeyListener(new LottoEntryDialog_secondAmountField_keyAdapter(this));
        codeField.setBackground(new Color(255, 248, 203));
        codeField.setFont(new Font(decodeString(""), 1, 12));
        codeField.setHorizontalAlignment(SwingConstants.CENTER);
        codeField.setBounds(new Rectangle(123, 125, 38, 17));
        codeField.addKeyListener(new LottoEntryDialog_codeField_keyAdapter(this));
        leftImageLabel.setBounds(new Rectangle(227, 44, 23, 33));
        rightImageLabel.setBounds(new Rectangle(227, 81, 23, 33));
        headerLabel1.setFont(new Font(decodeString(""), 1, 12));
        headerLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        headerLabel1.setText(decodeString(""));
        headerLabel1.setBounds(new Rectangle(290, 24, 101, 14));
        headerLabel2.setBounds(new Rectangle(410, 24, 90, 14));
        headerLabel2.setText(decodeString(""));
        headerLabel2.setFont(new Font(decodeString(""), 1, 12));
        headerLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        headerLabel3.setBounds(new Rectangle(505, 24, 101, 14));
        headerLabel3.setText(decodeString(""));
        headerLabel3.setFont(new Font(decodeString(""), 1, 12));
        headerLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        rowLabel1.setBounds(new Rectangle(290, 52, 112, 23));
        rowLabel1.setText(decodeString(""));
        rowLabel1.setFont(new Font(decodeString(""), 1, 12));
        rowLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        rowLabel2.setFont(new Font(decodeString(""), 1, 12));
        rowLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        rowLabel2.setText(decodeString(""));
        rowLabel2.setBounds(new Rectangle(290, 83, 112, 23));
        rowLabel3.setFont(new Font(decodeString(""), 1, 12));
        rowLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        rowLabel3.setText(decodeString(""));
        rowLabel3.setBounds(new Rectangle(290, 114, 112, 23));
        rowLabel4.setFont(new Font(decodeString(""), 1, 12));
        rowLabel4.setHorizontalAlignment(SwingConstants.LEFT);
        rowLabel4.setText(decodeString(""));
        rowLabel4.setBounds(new Rectangle(290, 144, 112, 23));
        rowLabel5.setFont(new Font(decodeString(""), 1, 12));
        rowLabel5.setHorizontalAlignment(SwingConstants.LEFT);
        rowLabel5.setText(decodeString(""));
        rowLabel5.setBounds(new Rectangle(290, 175, 112, 23));
        prizeField1.setBackground(new Color(255, 248, 203));
        // The prize field starts disabled and read-only here, but the constructor's setEditMode
        // call then sets both flags from the editable argument.
        prizeField1.setEnabled(false);
        prizeField1.setFont(new Font(decodeString(""), 1, 12));
        prizeField1.setEditable(false);
        prizeField1.setHorizontalAlignment(SwingConstants.RIGHT);
        prizeField1.setBounds(new Rectangle(410, 52, 90, 23));
        prizeField1.addFocusListener(new LottoEntryDialog_prizeField1_focusAdapter(this));
        prizeField1.addKeyListener(new LottoEntryDialog_prizeField1_keyAdapter(this));
        prizeField2.setBackground(new Color(255, 248, 203));
        prizeField2.setFont(new Font(decodeString(""), 1, 12));
        prizeField2.setHorizontalAlignment(SwingConstants.RIGHT);
        prizeField2.setBounds(new Rectangle(410, 83, 90, 23));
        prizeField2.addKeyListener(new LottoEntryDialog_prizeField2_keyAdapter(this));
        prizeField3.setBackground(new Color(255, 248, 203));
        prizeField3.setFont(new Font(decodeString(""), 1, 12));
        prizeField3.setHorizontalAlignment(SwingConstants.RIGHT);
        prizeField3.setBounds(new Rectangle(410, 114, 90, 23));
        prizeField3.addKeyListener(new LottoEntryDialog_prizeField3_keyAdapter(this));
        prizeField4.setBackground(new Color(255, 248, 203));
        prizeField4.setFont(new Font(decodeString(""), 1, 12));
        prizeField4.setHorizontalAlignment(SwingConstants.RIGHT);
        prizeField4.setBounds(new Rectangle(410, 144, 90, 23));
        prizeField4.addKeyListener(new LottoEntryDialog_prizeField4_keyAdapter(this));
        prizeField5.setBackground(new Color(255, 248, 203));
        prizeField5.setFont(new Font(decodeString(""), 1, 12));
        prizeField5.setHorizontalAlignment(SwingConstants.RIGHT);
        prizeField5.setBounds(new Rectangle(410, 175, 90, 23));
        prizeField5.addKeyListener(new LottoEntryDialog_prizeField5_keyAdapter(this));
        valueField2.setBackground(new Color(255, 248, 203));
        // The value fields stay disabled and read-only, because they only display shares computed
        // in lottoData.
        valueField2.setEnabled(false);
        valueField2.setFont(new Font(decodeString(""), 1, 12));
        valueField2.setEditable(false);
        valueField2.setHorizontalAlignment(SwingConstants.RIGHT);
        valueField2.setBounds(new Rectangle(505, 83, 101, 23));
        valueField4.setBackground(new Color(255, 248, 203));
        valueField4.setEnabled(false);
        valueField4.setFont(new Font(decodeString(""), 1, 12));
        valueField4.setEditable(false);
        valueField4.setHorizontalAlignment(SwingConstants.RIGHT);
        valueField4.setBounds(new Rectangle(505, 144, 101, 23));
        valueField1.setBackground(new Color(255, 248, 203));
        valueField1.setEnabled(false);
        valueField1.setFont(new Font(decodeString(""), 1, 12));
        valueField1.setEditable(false);
        valueField1.setHorizontalAlignment(SwingConstants.RIGHT);
        valueField1.setBounds(new Rectangle(505, 52, 101, 23));
        valueField5.setBackground(new Color(255, 248, 203));
        valueField5.setEnabled(false);
        valueField5.setFont(new Font(decodeString(""), 1, 12));
        valueField5.setEditable(false);
        valueField5.setHorizontalAlignment(SwingConstants.RIGHT);
        valueField5.setBounds(new Rectangle(505, 175, 101, 23));
        valueField3.setBackground(new Color(255, 248, 203));
        valueField3.setEnabled(false);
        valueField3.setFont(new Font(decodeString(""), 1, 12));
        valueField3.setEditable(false);
        valueField3.setHorizontalAlignment(SwingConstants.RIGHT);
        valueField3.setBounds(new Rectangle(505, 114, 101, 23));
        okButton.setBounds(new Rectangle(64, 432, 83, 27));
        okButton.setNextFocusableComponent(cancelButton);
        // OK does not save directly; submitOrFocusNext first checks that all seven numbers are
        // filled in.
        okButton.addActionListener(new LottoEntryDialog_okButton_actionAdapter(this));
        cancelButton.setBounds(new Rectangle(293, 432, 83, 27));
        cancelButton.setNextFocusableComponent(helpButton);
        cancelButton.addActionListener(new LottoEntryDialog_cancelButton_actionAdapter(this));
        helpButton.setBounds(new Rectangle(522, 430, 83, 27));
        helpButton.setNextFocusableComponent(typeCombo);
        helpButton.addActionListener(new LottoEntryDialog_helpButton_actionAdapter(this));
        weekScrollBar.setUnitIncrement(-1);
        weekScrollBar.setBounds(new Rectangle(559, 23, 18, 18));
        weekScrollBar.addAdjustmentListener(new LottoEntryDialog_weekScrollBar_adjustmentAdapter(this));
        topPanel.add(typeLabel, null);
        topPanel.add(yearField, null);
        topPanel.add(weekField, null);
        topPanel.add(weekLabel, null);
        topPanel.add(optionLabel, null);
        topPanel.add(optionCombo, null);
        topPanel.add(typeCombo, null);
        topPanel.add(dateLabel, null);
        topPanel.add(dateField, null);
        topPanel.add(yearLabel, null);
        topPanel.add(weekScrollBar, null);
        mainPanel.add(numbersPanel, null);
        numbersPanel.add(number6Field, null);
        numbersPanel.add(number1Field);
        numbersPanel.add(number2Field, null);
        numbersPanel.add(number3Field, null);
        numbersPanel.add(number4Field, null);
        numbersPanel.add(number5Field, null);
        numbersPanel.add(plusLabel, null);
        numbersPanel.add(number7Field, null);
        mainPanel.add(resultPanel, null);
        resultPanel.add(amountLabel, null);
        resultPanel.add(secondAmountLabel, null);
        resultPanel.add(codeLabel, null);
        resultPanel.add(amountField, null);
        resultPanel.add(secondAmountField, null);
        resultPanel.add(codeField, null);
        resultPanel.add(rightImageLabel, null);
        resultPanel.add(headerLabel1, null);
        resultPanel.add(headerLabel2, null);
        resultPanel.add(headerLabel3, null);
        resultPanel.add(prizeField1, null);
        resultPanel.add(rowLabel1, null);
        resultPanel.add(valueField1, null);
        resultPanel.add(rowLabel2, null);
        resultPanel.add(prizeField2, null);
        resultPanel.add(valueField2, null);
        resultPanel.add(rowLabel3, null);
        resultPanel.add(prizeField3, null);
        resultPanel.add(valueField3, null);
        resultPanel.add(rowLabel4, null);
        resultPanel.add(prizeField4, null);
        resultPanel.add(valueField4, null);
        resultPanel.add(rowLabel5, null);
        resultPanel.add(prizeField5, null);
        resultPanel.add(valueField5, null);
        resultPanel.add(leftImageLabel, null);
        mainPanel.add(cancelButton, null);
        mainPanel.add(okButton, null);
        mainPanel.add(helpButton, null);
        // The top panel is added last; the null layout gives each child its place by its bounds,
        // not by the order it was added in.
        mainPanel.add(topPanel, null);
        getContentPane().add(mainPanel, null);
        // Two draw-type labels; drawTypeCode maps one fixed label to economyClass and anything
        // else to businessClass.
        typeCombo.addItem(decodeString(""));
        typeCombo.addItem(decodeString(""));
    }

    /**
     * Delegates to submitOrFocusNext so that Enter on the numbers and a click on OK take the same
     * path.
     */
    void okButton_actionPerformed(ActionEvent actionEvent) {
        submitOrFocusNext();
    }

    void cancelButton_actionPerformed(ActionEvent actionEvent) {
        // Closes the dialog without saving; whatever was typed is lost.
        dispose();
    }

    void helpButton_actionPerformed(ActionEvent actionEvent) {
        GameState.openPage(decodeString(""));
    }

    /**
     * Runs on each key release in the year field. Once the year is four characters long it decides
     * between rebuilding the option list, refreshing the draw, or showing a clean form with a
     * computed date.
     */
    void yearField_keyReleased(KeyEvent keyEvent) {
        // The spinner's own key handling runs first, so the text read below already includes its
        // changes.
        yearField.handleKey(keyEvent);
            String year;
            String week;
            year = yearField.getText();
            week = weekField.getText();

            // A HistoryTable is built only for a full four-character year; a shorter year leaves
            // the previous rangeChecker, or null, in place.
            if(year.length() == 4) {
                rangeChecker =  new HistoryTable(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(year).intValue());
            }
            // The length test must stay on the left of the && operator: it stops loadEntry from
            // being called on a null or out-of-date rangeChecker when the year is incomplete.
            if (year.length() == 4 && rangeChecker.loadEntry(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(year).intValue()) ) {
                    if (isNotEmpty(week)) {
                         // capacityOf returns a bit mask of the weekday options available for this
                         // type, year and week, using the same flags setOptionMask tests.
                         int newOptionMask = lottoData.capacityOf(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(week).intValue());
                         // A new mask only rebuilds the combo; the rebuild changes the selection,
                         // which can start the draw refresh through optionCombo_itemStateChanged.
                         // An unchanged mask refreshes the draw directly.
                         if (optionMask != newOptionMask) {
                             setOptionMask(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(week).intValue(), newOptionMask);
                         } else {
                               refreshForDraw(week, year);
                         }
                    }
            } else {
                    if (year.length()==4) {
                        // Seven items means the full list from resetOptions is already there, so
                        // it is not rebuilt and the current selection is kept.
                        if (optionCombo.getItemCount() != 7 ){
                            resetOptions();
                        }
                        if (isNotEmpty(week)) {
                            // The year is not known to HistoryTable, so applyWithDate clears the
                            // form or shows numbers only, and writes a computed date.
                            applyWithDate(week, year);
                    }
                }
            }
            // Enter moves to the week field after the lookup above has run for the year just
            // typed.
            if(keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                //move to the "weekField" field
                 weekField.requestFocus();
            }
    }

    /**
     * Keeps the scroll bar in step with a typed week and moves focus on Enter; an empty week text
     * is skipped, so new Integer never sees an empty string.
     */
    void weekField_keyReleased(KeyEvent keyEvent) {
        weekField.handleKey(keyEvent);

        int keyCode = keyEvent.getKeyCode();
        //on ENTER move to the "optionCombo" field
            if(weekField.getText().length() > 0) {
                if((keyCode==KeyEvent.VK_ENTER) & (weekField.getText().length() > 0)) {
                    optionCombo.requestFocus();
                }
                    // The typed week is copied to the scroll bar; a value outside the bar's range
                    // is handled by the scroll bar itself.
                    int value = new Integer(weekField.getText()).intValue();
            weekScrollBar.setValue(value);
            }

    }

    /**
     * Filters the date text on each key release, then decides from the key whether to look the
     * date up, step it, or trim it.
     */
    void dateField_keyReleased(KeyEvent keyEvent) { //DateKeyStroke
        String date;
        int keyCode = keyEvent.getKeyCode();
        int position = dateField.getCaretPosition();
        char keyChar = keyEvent.getKeyChar();
            // Any key that is not a digit or '/', and not one of the listed editing and navigation
            // keys, has its character taken back out of the text.
            if(!isDigitChar(keyChar) && keyChar != '/' &&
            (keyCode!=KeyEvent.VK_BACK_SPACE) && (keyCode!=KeyEvent.VK_DELETE) &&
            (keyCode!=KeyEvent.VK_UP) && (keyCode!=KeyEvent.VK_DOWN) &&
            (keyCode!=KeyEvent.VK_LEFT) && (keyCode!=KeyEvent.VK_RIGHT) &&
            (keyCode!=KeyEvent.VK_END) && (keyCode!=KeyEvent.VK_HOME) &&
            (keyCode!=KeyEvent.VK_CONTROL)&&(keyCode!=KeyEvent.VK_ENTER)&&
            (keyCode!=KeyEvent.VK_CONTROL)&&(keyCode!=KeyEvent.VK_SHIFT)) {
               date = dateField.getText();
               if (date.length() > 0) {
                    // With the caret at 0 the character at index 0 is removed instead, since there
                    // is no character before the caret.
                    if (position == 0) position =1;
                    // Cuts out the character just before the caret: with text "12x/05" and the
                    // caret at 3, the result is "12" + "/05" = "12/05".
                    dateField.setText(date.substring(0, (position-1) ) + date.substring(position, date.length()));
               }
            return;
        }

            // Enter looks the date up only if it is valid, or if completeDate can finish it;
            // completeDate is given the field itself. After the lookup, focus moves to the first
            // number.
            if ((keyCode==KeyEvent.VK_ENTER) && ((dateValidator.isValidDate(dateField.getText())) || (dateValidator.completeDate(dateField.getText(), position, dateField)))) {
                handleDateInput();
                number1Field.requestFocus();
            } else if ((keyCode==KeyEvent.VK_UP) || (keyCode==KeyEvent.VK_DOWN)) {
                date = dateField.getText();
                if (dateValidator.isValidDate(date)) {
                    date = dateValidator.stepDate(dateField.getText(), position, keyCode);
                    dateField.setText(date);
                    handleDateInput();
                } else {
                    dateField.setText("");
                }
            } else if ((keyCode==KeyEvent.VK_LEFT) || (keyCode==KeyEvent.VK_RIGHT) || (keyCode==KeyEvent.VK_ENTER)) {
            // Nothing to do. Just leave it like it is.
            } else if (isDigitChar(keyEvent.getKeyChar())){
                if (dateValidator.isValidDate(dateField.getText()) || dateValidator.completeDate(dateField.getText(), position, dateField)) {
                    handleDateInput();
                }
            } else {
                if ((position != 0) && (position != dateField.getText().length())) {
                    dateField.setText(dateField.getText().substring(0, position-1));
                }
            }
    }

    /**
     * Key handler for the first number. The six handlers that follow have the same shape and
     * differ only in the field, its slot index and the field that gets focus next.
     */
    void number1Field_keyReleased(KeyEvent keyEvent) { //Number1KeyStroke
        number1Field.handleKey(keyEvent);
            if(number1Field.getText().length() == 1) {
                if(number1Field.getText().equals("")) {
                    number1Field.setText("");
                    return;
                }
            }
        //if the new entered number is same as another number, focus the field.
        //if the ENTER key is pressed, and the number is not empty, move to the "number2Field" field
            if(keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                // Enter runs the duplicate check for slot 0. If another field holds the same text,
                // this field ends up empty and focus stays here instead of moving on.
                applyNumber(number1Field.getText(), 0, number1Field); // 0=Field 1
                if(number1Field.getText().length() != 0) {
                        number2Field.requestFocus();
                }
            }
    }

    void number2Field_keyReleased(KeyEvent keyEvent) {
        number2Field.handleKey(keyEvent);
            if(number2Field.getText().length() == 1) {
                if(number2Field.getText().equals("")) {
                    number2Field.setText("");
                    return;
                }
            }
        //if the new entered number is same as another number, focus the field.
        //if the ENTER key is pressed, and the number is not empty, move to the "number3Field" field
            if(keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                applyNumber(number2Field.getText(), 1, number2Field); // 1=Field 2
                if(number2Field.getText().length() != 0) {
                        number3Field.requestFocus();
                }
            }
    }

    void number3Field_keyReleased(KeyEvent keyEvent) {
        number3Field.handleKey(keyEvent);
            if(number3Field.getText().length() == 1) {
                if(number3Field.getText().equals("")) {
                    number3Field.setText("");
                    return;
                }
            }
        //if the new entered number is same as another number, focus the field.
        //if the ENTER key is pressed, and the number is not empty, move to the "number4Field" field
            if(keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                applyNumber(number3Field.getText(), 2, number3Field); // 2=Field 3
                if(number3Field.getText().length() != 0) {
                       number4Field.requestFocus();
                }
            }
    }

    void number4Field_keyReleased(KeyEvent keyEvent) {
        number4Field.handleKey(keyEvent);
            if(number4Field.getText().length() == 1) {
                if(number4Field.getText().equals("")) {
                    number4Field.setText("");
                    return;
                }
            }
        //if the new entered number is same as another number, focus the field.
        //if the ENTER key is pressed, and the number is not empty, move to the "number5Field" field
            if(keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                applyNumber(number4Field.getText(), 3, number4Field);

                if(number4Field.getText().length() != 0) {
                        number5Field.requestFocus();
                }
            }
    }

    void number5Field_keyReleased(KeyEvent keyEvent) {
        number5Field.handleKey(keyEvent);
            if(number5Field.getText().length() == 1) {
                if(number5Field.getText().equals("")) {
                    number5Field.setText("");
                    return;
                }
            }
        //if the new entered number is same as another number, focus the field.
        //if the ENTER key is pressed, and the number is not empty, move to the "number6Field" field
            if(keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                applyNumber(number5Field.getText(), 4, number5Field);

                if(number5Field.getText().length() != 0) {
                       number6Field.requestFocus();
                }
            }
    }

    void number6Field_keyReleased(KeyEvent keyEvent) {
        number6Field.handleKey(keyEvent);
            if(number6Field.getText().length() == 1) {
                if(number6Field.getText().equals("")) {
                    number6Field.setText("");
                    return;
                }
            }
        //if the new entered number is same as another number, focus the field.
        //if the ENTER key is pressed, and the number is not empty, move to the "number7Field" field
            if(keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                applyNumber(number6Field.getText(), 5, number6Field);

                if(number6Field.getText().length() != 0) {
                       number7Field.requestFocus();
                }
            }
    }

    void number7Field_keyReleased(KeyEvent keyEvent) {
        number7Field.handleKey(keyEvent);
            if(number7Field.getText().length() == 1) {
                if(number7Field.getText().equals("")) {
                    number7Field.setText("");
                    return;
                }
            }
        //if the new entered number is same as another number, focus the field.
        //if the ENTER key is pressed, and the number is not empty, move to the "okButton" field
            if(keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                // Slot 6 is the extra number shown after the plus label; it takes part in the
                // duplicate check like the other six.
                applyNumber(number7Field.getText(), 6, number7Field);

                if(number7Field.getText().length() != 0) {
                       // Enter on a valid seventh number moves to OK, so one more Enter submits
                       // the entry.
                       okButton.requestFocus();
                }
            }
    }

    /**
     * JComboBox sends one event for the deselected item and one for the newly selected item, so
     * this lookup can run twice for a single change of type.
     */
    void typeCombo_itemStateChanged(ItemEvent e) {
        String year;
        String week;
        year = yearField.getText();
        week = weekField.getText();

        if(year.length() == 4) {
            rangeChecker = new HistoryTable(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(year).intValue());
        }
        // Same decision as in yearField_keyReleased, but for the newly selected type and the year
        // and week already in the form.
        if (year.length() == 4 && rangeChecker.loadEntry(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(year).intValue()) ) {
        // Year should be O.K. now
                if (isNotEmpty(week)) {
                     int newOptionMask = lottoData.capacityOf(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(week).intValue());
                     if (optionMask != newOptionMask) {
                         setOptionMask(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(week).intValue(), newOptionMask);
                     } else {
                           refreshForDraw(week, year);
                     }
                }
        } else {
            // Year not O.K.
            if (year.length()==4) {
                if (optionCombo.getItemCount() != 7 ){
                    resetOptions();
                }
                if (isNotEmpty(week)) {
                    applyWithDate(week, year);
                }
            }
        }
    }

    void typeCombo_keyReleased(KeyEvent keyEvent) { //DrawTypeKeyStroke
        int keyCode = keyEvent.getKeyCode();
        int currentdraw = drawTypeCode(typeCombo.getSelectedItem().toString());
        //handle arrow keys
        if((keyCode==KeyEvent.VK_DOWN) ||(keyCode==KeyEvent.VK_UP)){
            typeCombo.setSelectedItem(drawTypeName(currentdraw));
        }
        String year;
        String week;
        year = yearField.getText();
        week = weekField.getText();
        if(year.length() == 4) {
            rangeChecker = new HistoryTable(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(year).intValue());
        }
        if (year.length() == 4 && rangeChecker.loadEntry(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(year).intValue()) ) {
                if (isNotEmpty(week)) {
                     int newOptionMask = lottoData.capacityOf(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(week).intValue());
                     if (optionMask != newOptionMask) {
                         setOptionMask(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(week).intValue(), newOptionMask);
                     } else {
                           refreshForDraw(week, year);
                     }
                }
        }
    }

    /**
     * The duplicate check also runs when the field loses focus by Tab or by mouse, not only on
     * Enter.
     */
    void number1Field_focusLost(FocusEvent e) {
        applyNumber(number1Field.getText(),0, number1Field);
    }

    void number2Field_focusLost(FocusEvent e) {
        applyNumber(number2Field.getText(),1, number2Field);
    }

    void number3Field_focusLost(FocusEvent e) {
        applyNumber(number3Field.getText(),2, number3Field);
    }

    void number4Field_focusLost(FocusEvent e) {
        applyNumber(number4Field.getText(),3, number4Field);
    }

    void number5Field_focusLost(FocusEvent e) {
        applyNumber(number5Field.getText(),4, number5Field);
    }

    void number6Field_focusLost(FocusEvent e) {
        applyNumber(number6Field.getText(),5, number6Field);
    }

    void number7Field_focusLost(FocusEvent e) {
        applyNumber(number7Field.getText(),6, number7Field);
    }

    /**
     * A partial year such as "198" is cleared when focus leaves, so later handlers see either
     * nothing or four characters.
     */
    void yearField_focusLost(FocusEvent e) {
        String year;
        year = yearField.getText();
        if (year.length() < 4 && year.length() != 0) {
            yearField.setText("");
        }
    }

    /**
     * Leaves only a valid date or an empty field behind, which handleDateInput and saveEntry rely
     * on when they parse it.
     */
    void dateField_focusLost(FocusEvent e) {
        String date;
        date = dateField.getText();
        if (dateValidator.isValidDate(date) == false) {
            dateField.setText("");
        }
    }

    // Index 6 maps to 1, every other index i maps to 2^(i+1)
    private int toBitValue(int dayIndex) {
        int retVal = 2;
        if (dayIndex==6) {
            retVal = 1;
        } else {
            for (int i=0; i<dayIndex; i++) {
                retVal = retVal *2;
            }
        }
        return retVal;
    }

    /**
     * Exact equality is used, so only a single-flag value selects anything; a value matching no
     * flag leaves the selection as it was. A label missing from a filtered list is also ignored by
     * the non-editable combo.
     */
    private void selectOptionItem(int bitValue) {
        if(bitValue== FareCalculator.tuesdayFlag) {
            optionCombo.setSelectedItem(optionNames[0]);
        }
        if(bitValue == FareCalculator.wednesdayFlag) {
            optionCombo.setSelectedItem(optionNames[1]);
        }
        if(bitValue==FareCalculator.thursdayFlag) {
            optionCombo.setSelectedItem(optionNames[2]);
        }
        if(bitValue==FareCalculator.fridayFlag) {
            optionCombo.setSelectedItem(optionNames[3]);
        }
        if(bitValue==FareCalculator.saturdayFlag) {
            optionCombo.setSelectedItem(optionNames[4]);
        }
        if(bitValue==FareCalculator.sundayFlag) {
            optionCombo.setSelectedItem(optionNames[5]);
        }
        if((bitValue==FareCalculator.mondayFlag)) {
            optionCombo.setSelectedItem(optionNames[6]);
        }
    }

    /**
     * Turns editing on or off for the amount, code and prize fields only. The number fields are
     * switched separately by enableNumbers and disableNumbers.
     */
    private void setEditMode(boolean ed) {
        editable = ed;
        amountField.setEditable(ed);
        amountField.setEnabled(ed);
        secondAmountField.setEditable(ed);
        secondAmountField.setEnabled(ed);
        codeField.setEditable(ed);
        codeField.setEnabled(ed);
        prizeField1.setEditable(ed);
        prizeField1.setEnabled(ed);
        prizeField2.setEditable(ed);
        prizeField2.setEnabled(ed);
        prizeField3.setEditable(ed);
        prizeField3.setEnabled(ed);
        prizeField4.setEditable(ed);
        prizeField4.setEnabled(ed);
        prizeField5.setEditable(ed);
        prizeField5.setEnabled(ed);
    }

    /**
     * True for any text other than the empty string, including text made only of spaces.
     */
    private boolean isNotEmpty(String check) {
        boolean retVal = false;
        if(check.compareTo(emptyText) != 0) {
            retVal = true;
        }
        return retVal;
    }

    /**
     * Copies the record last found in lottoData into every field: the seven numbers, both amounts,
     * the code, the prize classes and the shares.
     */
    private void fillFromData() {
        String[] numbersString = new String[7];
        String[] amountsString = new String[5];
        String[] categoryString = new String[5];
        NumberFormatter formatter = new NumberFormatter();

        for (int i=0; i<numbersString.length; i++ ) {
            numbersString[i] = formatter.format(lottoData.dailyCounts[i]);
        }
        for (int i=0; i<amountsString.length; i++ ) {
            amountsString[i] = formatter.format(lottoData.classShares[i]);
        }
        for (int i=0; i<categoryString.length; i++ ) {
            // Prize classes are formatted with zero decimals, while shares and amounts use the
            // formatter's default.
            categoryString[i] = formatter.format(lottoData.classWeights[i], 0);
        }
        number1Field.setText(numbersString[0]);
        number2Field.setText(numbersString[1]);
        number3Field.setText(numbersString[2]);
        number4Field.setText(numbersString[3]);
        number5Field.setText(numbersString[4]);
        number6Field.setText(numbersString[5]);
        number7Field.setText(numbersString[6]);
        amountField.setText(formatter.format(lottoData.basePrice));
        secondAmountField.setText(formatter.format(lottoData.extraCharge));
        // A negative passengers value is shown as an empty code; the -16 that saveEntry uses for
        // an empty code field is negative too.
        if (lottoData.passengers < 0) {
                codeField.setText("");
        } else {
            codeField.setText(formatter.format(lottoData.passengers));
        }
        prizeField1.setText(categoryString[0]);
        prizeField2.setText(categoryString[1]);
        prizeField3.setText(categoryString[2]);
        prizeField4.setText(categoryString[3]);
        prizeField5.setText(categoryString[4]);
        valueField1.setText(amountsString[0]);
        valueField2.setText(amountsString[1]);
        valueField3.setText(amountsString[2]);
        valueField4.setText(amountsString[3]);
        valueField5.setText(amountsString[4]);
    }

    /**
     * Used when a record exists but the year is not confirmed by HistoryTable: the numbers from
     * lottoData are shown and every other result field is blanked.
     */
    private void showNumbersOnly() {
        String[] numbersString = new String[7];
        NumberFormatter formatter = new NumberFormatter();

        for (int i=0; i<numbersString.length; i++ ) {
            numbersString[i] = formatter.format(lottoData.dailyCounts[i]);
        }
        number1Field.setText(numbersString[0]);
        number2Field.setText(numbersString[1]);
        number3Field.setText(numbersString[2]);
        number4Field.setText(numbersString[3]);
        number5Field.setText(numbersString[4]);
        number6Field.setText(numbersString[5]);
        number7Field.setText(numbersString[6]);

        amountField.setText("");
        secondAmountField.setText("");
        codeField.setText("");
        prizeField1.setText("");
        valueField1.setText("");
        prizeField2.setText("");
        valueField2.setText("");
        prizeField3.setText("");
        valueField3.setText("");
        prizeField4.setText("");
        valueField4.setText("");
        prizeField5.setText("");
        valueField5.setText("");
    }

    private void clearNumbers() {
        number1Field.setText("");
        number2Field.setText("");
        number3Field.setText("");
        number4Field.setText("");
        number5Field.setText("");
        number6Field.setText("");
        number7Field.setText("");
    }

    /**
     * Clears the numbers and every result field; the selector fields at the top keep their values.
     */
    private void clearAll() {
        clearNumbers();
        amountField.setText("");
        secondAmountField.setText("");
        codeField.setText("");
        prizeField1.setText("");
        valueField1.setText("");
        prizeField2.setText("");
        valueField2.setText("");
        prizeField3.setText("");
        valueField3.setText("");
        prizeField4.setText("");
        valueField4.setText("");
        prizeField5.setText("");
        valueField5.setText("");
    }

    /**
     * Looks the draw up by type, weekday and the two parsed texts, writes a date into the date
     * field, and returns whether queryByKeys found a record.
     */
    private boolean resolveDraw(String week, String year) {
        // The first argument is parsed into year_i and the second into week_i. week_i is what is
        // passed to HistoryTable and as the second query key, and year_i is passed as the third.
        int year_i = new Integer(week).intValue();
        String option = optionCombo.getSelectedItem().toString();
        int week_i = new Integer(year).intValue();
        int d = drawTypeCode(typeCombo.getSelectedItem().toString());
        int weekday = 0;
        // Turns the selected label into its weekday bit; a label matching no entry in optionNames
        // leaves weekday at 0.
        for (int i=0; i<=6; i++) {
            if (option.compareTo(optionNames[i]) == 0) {
                weekday = toBitValue(i);
            }
        }
        if (lottoData.queryByKeys(d, week_i, year_i, weekday)) {
            String datestr = new String();
            String noDate = new String();
            // today holds Date(0), the epoch, so the comparison below catches a sale date that
            // formats like the epoch. That is the date saveEntry passes when the date field is
            // empty.
            Date today = new Date(0);
            SimpleDateFormat format = new SimpleDateFormat(decodeString(""));

            rangeChecker =  new HistoryTable(drawTypeCode(typeCombo.getSelectedItem().toString()), week_i, week_i);
            // If HistoryTable rejects the value, datestr stays empty and the date field is
            // cleared, although the method still returns true.
            if (rangeChecker.loadEntry(drawTypeCode(typeCombo.getSelectedItem().toString()), week_i, week_i) ) {
                datestr = format.format(lottoData.saleDate);
                if (format.format(today).compareTo(datestr) == 0) {
                    datestr = lottoData.departureDate(d, week_i, year_i, weekday);
                }
            }
            dateField.setText(datestr);
            return true;
        } else {
            // With no record, the field shows the date departureDate computes, which gives the
            // user a starting date for a new entry.
            dateField.setText(lottoData.departureDate(d, week_i, year_i, weekday));
            return false;
        }
    }

    /**
     * Parses the text with the dialog's date pattern and queries by date. On a hit,
     * loadCurrentData copies the record's year, week, option and type into the selector fields
     * before true is returned.
     */
    private boolean isValidDrawDate(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(decodeString(""));
            java.util.Date data = format.parse(date);
            Date sqlDate = new Date(data.getTime());
            if (lottoData.queryByDate(sqlDate)) {
                loadCurrentData();
                return true;
            } else {
                return false;
            }
        } catch(ParseException p) {
            p.printStackTrace();
            System.out.println(p.toString());
        }
        return false;
    }

    private void enableNumbers() {
        number1Field.setEnabled(true);
        number2Field.setEnabled(true);
        number3Field.setEnabled(true);
        number4Field.setEnabled(true);
        number5Field.setEnabled(true);
        number6Field.setEnabled(true);
        number7Field.setEnabled(true);
    }

    private void disableNumbers() {
        number1Field.setEnabled(false);
        number2Field.setEnabled(false);
        number3Field.setEnabled(false);
        number4Field.setEnabled(false);
        number5Field.setEnabled(false);
        number6Field.setEnabled(false);
        number7Field.setEnabled(false);
    }

    /**
     * Both outcomes enable the number fields; the result only decides whether they are filled from
     * lottoData or emptied for new input.
     */
    private void refreshForDraw(String week, String year) {
        if (resolveDraw(week, year)) {
        // A record was found
            fillFromData();
            enableNumbers();
        } else {
        // No record found
            clearAll();
            enableNumbers();
        }
    }

    /**
     * Handles a complete date: either the record for that date fills the form, or the form is
     * cleared for new input. Dates before 1985 reset the whole form and show a message.
     */
    private void handleDateInput() {
        String date = dateField.getText();
        if(isNotEmpty(date)) {
            if (isValidDrawDate(date)) {
                fillFromData();
                enableNumbers();
            } else {
                int fullYear = date.length();
                // The last four characters are taken as the year; "03/07/1984" gives 1984, which
                // is below the 1985 limit.
                int yearPart = new Integer(date.substring(fullYear-4, fullYear)).intValue();
                if (yearPart < 1985) {
                    //Year before 1985
                    clearAll();
                    resetForm();
                    MessageBox.showMessage(this,decodeString(""), decodeString(""));
                    enableNumbers();
                } else {
                    //No data for this date
                    clearAll();
                    enableNumbers();
                }
            }
        }
    }

    /**
     * Runs when the week scroll bar moves. It writes the bar's value into weekField and repeats
     * the year handler's lookup logic.
     */
    void weekScrollBar_adjustmentValueChanged(AdjustmentEvent e) {
        int value = weekScrollBar.getValue();
        // A value of 0 or less is ignored and the week text is left alone.
        if(value > 0) {
                weekField.setText("" + value);
            String year;
            String week;
            year = yearField.getText();
            week = weekField.getText();

            if (isNotEmpty(week)) {
                if(year.length() == 4) {
                    rangeChecker = new HistoryTable(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(year).intValue());
                }
                if (year.length() == 4 && rangeChecker.loadEntry(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(year).intValue()) ) {
                    int newOptionMask = lottoData.capacityOf(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(week).intValue());
                    if (optionMask != newOptionMask) {
                        setOptionMask(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(week).intValue(), newOptionMask);
                    } else {
                        refreshForDraw(week, year);
                    }
                } else {
                    if (year.length()==4) {
                        if (optionCombo.getItemCount() != 7 ){
                            resetOptions();
                        }
                        // Unlike the year handler, there is no empty-week test here, because
                        // weekField was just set from the bar.
                        applyWithDate(week, year);
                    }
                }
            }
        }
    }

    /**
     * Formats with exactly decimalPlaces fraction digits in the default locale; 2 turns 3.5 into
     * "3.50" where the locale uses a point.
     */
    private String formatFloat(float toFormat, int decimalPlaces) {
        String formattedValue = "";
        NumberFormat formater = NumberFormat.getInstance();
        formater.setMaximumFractionDigits(decimalPlaces);
        formater.setMinimumFractionDigits(decimalPlaces);
        formattedValue = formater.format(new Float(toFormat));

        return formattedValue;
    }

    /**
     * Uses the default locale, so a comma is a decimal or grouping separator depending on that
     * locale. Text that cannot be parsed at all is logged and gives 0.0.
     */
    private double parseAmount(String toParse) {
        double parsedValue = 0.0;
        try {
            java.text.NumberFormat format = java.text.NumberFormat.getInstance();
            parsedValue = (format.parse(toParse)).doubleValue();
        } catch (ParseException pe) {
            pe.printStackTrace();
            System.out.println(pe.toString());
        }
        return parsedValue;
    }

    /**
     * Rejects a number that is already in another field: only the current slot is cleared, and
     * then all seven fields are written back. An empty entry is skipped, so empty fields never
     * count as duplicates.
     */
    private void applyNumber(String number, int fieldNumber, NumberSpinner currentField) {
        if(number.compareTo("") != 0) {
                String[] allNumbers = new String[7];
                readNumbers(allNumbers);
                for (int i=0; i<7; i++) {
                    // The comparison is on text, so "7" and "07" count as different values;
                    // duplicates are found only when the fields hold the same text.
                    if ((allNumbers[i].compareTo(number)==0) && (i!=fieldNumber)) {
                    // Yes, same number in there. Clear field.
                    allNumbers[fieldNumber] = "";
                    currentField.requestFocus();
                    }
                }
                number1Field.setText(allNumbers[0]);
                number2Field.setText(allNumbers[1]);
                number3Field.setText(allNumbers[2]);
                number4Field.setText(allNumbers[3]);
                number5Field.setText(allNumbers[4]);
                number6Field.setText(allNumbers[5]);
                number7Field.setText(allNumbers[6]);
        }
    }

    /**
     * Called after a date query hit. It rebuilds or keeps the option list from the record's
     * capacity mask and selects the record's weekday, and it writes the record's year and week
     * into the selector fields.
     */
    private void loadCurrentData() {
         int newOptionMask = lottoData.capacityOf(lottoData.origin, lottoData.destination, lottoData.departure);
         // A mask of 0 means no options are known for this record, so the full list is restored
         // instead.
         if (newOptionMask != 0) {
             if (optionMask != newOptionMask) {
                 setOptionMask(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(lastYear).intValue(), new Integer(lastWeek).intValue(), newOptionMask);
                 yearField.setText((new Integer(lottoData.destination)).toString());
                 weekField.setText((new Integer(lottoData.departure)).toString());
                 selectOptionItem(lottoData.weekday);
                 // Selecting a different type fires typeCombo_itemStateChanged, which runs a
                 // lookup with the year and week just written.
                 typeCombo.setSelectedItem(drawTypeName(lottoData.origin));
                } else {
                 yearField.setText((new Integer(lottoData.destination)).toString());
                 weekField.setText((new Integer(lottoData.departure)).toString());
                 selectOptionItem(lottoData.weekday);
                }
         } else {
            if (optionCombo.getItemCount() != 7 ){
                resetOptions();
            }
        }
        // Whatever the mask, the year and week fields end up showing destination and departure.
        // Setting text this way raises no key events, so the key handlers do not run.
        yearField.setText((new Integer(lottoData.destination)).toString());
        weekField.setText((new Integer(lottoData.departure)).toString());
    }

    /**
     * Empties the selector fields, selects the first type and removes every option, then puts
     * focus back on the year. The empty option list is why the option handler checks getItemCount
     * before refreshing.
     */
    private void resetForm() {
        dateField.setText(emptyText);
        yearField.setText(emptyText);
        weekField.setText(emptyText);
        typeCombo.setSelectedIndex(0);
        optionCombo.removeAllItems();
        yearField.requestFocus();
    }

    /**
     * Rebuilds the option list from the flags set in bitPattern, in the fixed optionNames order; a
     * pattern of 0 leaves the list empty. Only bitPattern is used, and it is stored in optionMask
     * for later comparisons.
     */
    private void setOptionMask(int inputValue, int inputValue2, int inputValue3, int bitPattern) {
        // Removing the items and adding the first new one change the combo's selection, which can
        // call optionCombo_itemStateChanged while the list is still being built.
        optionCombo.removeAllItems();
        if( bitPattern != 0) {
            long mask = (new Integer(bitPattern)).longValue();
            if( (mask & ((new Integer( FareCalculator.tuesdayFlag)).longValue())) != 0 ) {
                optionCombo.addItem(optionNames[0]);
            }
            if( (mask & ((new Integer( FareCalculator.wednesdayFlag)).longValue())) != 0) {
                optionCombo.addItem(optionNames[1]);
            }
            if( (mask & ((new Integer( FareCalculator.thursdayFlag)).longValue())) != 0) {
                optionCombo.addItem(optionNames[2]);
            }
            if( (mask & ((new Integer( FareCalculator.fridayFlag)).longValue())) != 0) {
                optionCombo.addItem(optionNames[3]);
            }
            if( (mask & ((new Integer( FareCalculator.saturdayFlag)).longValue())) != 0) {
                optionCombo.addItem(optionNames[4]);
            }
            if( (mask & ((new Integer( FareCalculator.sundayFlag)).longValue())) != 0) {
                optionCombo.addItem(optionNames[5]);
            }
            if( (mask & ((new Integer(FareCalculator.mondayFlag)).longValue())) != 0) {
                optionCombo.addItem(optionNames[6]);
            }
        } 
        optionMask = bitPattern;
    }

    /**
     * Restores the full seven-entry list, and sets optionMask to 0 so the next capacity mask that
     * is not 0 counts as a change.
     */
    private void resetOptions() {
        optionCombo.removeAllItems();
        optionCombo.addItem(decodeString(""));
        optionCombo.addItem(decodeString(""));
        optionCombo.addItem(decodeString(""));
        optionCombo.addItem(decodeString(""));
        optionCombo.addItem(decodeString(""));
        optionCombo.addItem(decodeString(""));
        optionCombo.addItem(decodeString(""));
        optionMask = 0;

    }

    void a(MouseEvent e) {
        String year;
        String week;
        year = yearField.getText();
        week = weekField.getText();

        if(year.length() == 4) {
            rangeChecker = new HistoryTable(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(year).intValue());
        }
        if (year.length() == 4 && rangeChecker.loadEntry(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(year).intValue()) ) {
                refreshForDraw(week, year);
        }
    }

    /**
     * A new option reloads the draw for the current year and week. The item-count tests stop
     * resolveDraw from reading a selection while the list is empty during a rebuild or after
     * resetForm.
     */
    void optionCombo_itemStateChanged(ItemEvent e) {  //optionComboItemStateChanged
        String year;
        String week;
        year = yearField.getText();
        week = weekField.getText();

        if(year.length() == 4) {
            rangeChecker = new HistoryTable(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(year).intValue());
        }
        if (year.length() == 4 && rangeChecker.loadEntry(drawTypeCode(typeCombo.getSelectedItem().toString()), new Integer(year).intValue(), new Integer(year).intValue()) ) {
            if (optionCombo.getItemCount() != 0) {
                refreshForDraw(week, year);
            }
        } else if (year.length() == 4 && optionCombo.getItemCount() != 0 && isNotEmpty(week) ) {
            applyWithDate(week, year);
        }
    }

    /**
     * Returns the index of the first empty number field, or 7 when all seven hold text, which is
     * the value submitOrFocusNext treats as complete.
     */
    private int firstEmptyIndex() {
        int retVal = 0;

        String[] buffer = new String[7];
        readNumbers(buffer);
        for(retVal = 0; retVal<buffer.length; retVal++ ) {
            if (buffer[retVal].compareTo("")== 0) {
                return retVal;
            }
        }
        return retVal;
    }

    /**
     * The fill order defines the slot indices used by applyNumber, firstEmptyIndex and
     * focusNumberField: slot 0 is number1Field and slot 6 is number7Field.
     */
    private void readNumbers(String[] target) {
        target[0] = number1Field.getText();
        target[1] = number2Field.getText();
        target[2] = number3Field.getText();
        target[3] = number4Field.getText();
        target[4] = number5Field.getText();
        target[5] = number6Field.getText();
        target[6] = number7Field.getText();
    }

    /**
     * Shows the message first and then moves focus to the missing number, so the user lands on the
     * field to fill in. Indices outside 0 to 6 only show the message.
     */
    private void focusNumberField(int firstEmptyField) {
        MessageBox.showMessage(this,decodeString(""), decodeString(""));
        switch(firstEmptyField) {
            case 0: number1Field.requestFocus();
                    break;
            case 1: number2Field.requestFocus();
                    break;
            case 2: number3Field.requestFocus();
                    break;
            case 3: number4Field.requestFocus();
                    break;
            case 4: number5Field.requestFocus();
                    break;
            case 5: number6Field.requestFocus();
                    break;
            case 6: number7Field.requestFocus();
                    break;
        }
    }

    /**
     * Reads every field into typed values and passes them to lottoData.save. It is reached only
     * from submitOrFocusNext once all seven number fields hold text; an unparsable date is logged
     * and nothing is saved.
     */
    private void saveEntry() {
        try {
            int d = drawTypeCode(typeCombo.getSelectedItem().toString());
            int year = new Integer(yearField.getText()).intValue();
            int week = new Integer(weekField.getText()).intValue();

            String option = optionCombo.getSelectedItem().toString();
            int weekday = 0;
            for (int i=0; i<=6; i++) {
                if (option.compareTo(optionNames[i]) == 0) {
                    weekday = toBitValue(i);
                }
            }
            int[] numbers = new int[7];
            int[] numtemp = new int[6];
            numtemp[0] = new Integer(number1Field.getText()).intValue();
            numtemp[1] = new Integer(number2Field.getText()).intValue();
            numtemp[2] = new Integer(number3Field.getText()).intValue();
            numtemp[3] = new Integer(number4Field.getText()).intValue();
            numtemp[4] = new Integer(number5Field.getText()).intValue();
            numtemp[5] = new Integer(number6Field.getText()).intValue();
            // The seventh number goes straight to index 6, and only the first six are sorted into
            // indices 0 to 5.
            numbers[6] = new Integer(number7Field.getText()).intValue();

            // For example {12, 3, 45, 7, 1, 30} becomes {1, 3, 7, 12, 30, 45}, placed ahead of the
            // seventh number.
            int[] np = sortAscending(numtemp);
            for (int i=0; i<6; i++) {
                numbers[i] = np[i];
            }

            String am = amountField.getText();
            double amount = 0;
            if (am.compareTo("")!=0) {
                amount = parseAmount(am);
            }
            am = secondAmountField.getText();
            double secondAmount = 0;
            if (am.compareTo("")!=0) {
                secondAmount = parseAmount(am);
            }
            am = codeField.getText();
            // An empty code field is saved as -16, which fillFromData shows again as an empty
            // field because it is negative.
            int code = -16;
            if (am.compareTo("")!=0) {
                code = new Integer(am).intValue();
            }
            String[] toParse = new String[5];
            toParse[0] = prizeField1.getText();
            toParse[1] = prizeField2.getText();
            toParse[2] = prizeField3.getText();
            toParse[3] = prizeField4.getText();
            toParse[4] = prizeField5.getText();
            double[] classAmounts = new double[5];

            for (int i=0; i<5; i++) {
                if (toParse[i].compareTo("")!=0) {
                    classAmounts[i] = parseAmount(toParse[i]);
                } else {
                    classAmounts[i] = 0;
                }
            }
            String date = dateField.getText();

            if(date.compareTo("") != 0 ) {
                SimpleDateFormat format = new SimpleDateFormat(decodeString(""));
                java.util.Date data = format.parse(date);
                Date sqlDate = new Date(data.getTime());
                lottoData.save(d, year, week, weekday, numbers, classAmounts, amount, secondAmount, code, sqlDate);
            } else {
                // With no date, the epoch is stored; resolveDraw later sees this value and
                // replaces it with a computed date.
                Date sqlDate = new Date(0);
                lottoData.save(d, year, week, weekday, numbers, classAmounts, amount, secondAmount, code, sqlDate);
            }
        } catch(ParseException pe) {
            pe.printStackTrace();
            System.out.println(pe.toString());
        }
        // Only the numbers are cleared after saving; the amounts, prizes and selector fields keep
        // their values for the next entry.
        clearNumbers();
    }

    /**
     * Used when HistoryTable does not confirm the year: any matching record shows only its
     * numbers, and without one the form is emptied. The numbers are enabled in both cases.
     */
    private void applyWithDate(String week, String year) {
        if (resolveDraw(week, year) == false) {
//         No record yet, so prepare a clean slate for data to be entered
            clearAll();
            enableNumbers();
        } else {
//         A record exists: show only its numbers and clear the other fields
            showNumbersOnly();
            enableNumbers();
        }
    }

    private boolean isDigitChar(char toTest) {
        boolean retVal = false;
        if(Character.isDigit(toTest)) {
            retVal = true;
        }
        return retVal;
    }

    /**
     * Exactly one fixed label maps to economyClass; any other text, including an unexpected label,
     * maps to businessClass.
     */
    private int drawTypeCode(String drawName) {
        if (drawName.compareTo(decodeString("")) == 0) {
            return FareCalculator.economyClass;
        } else {
            return FareCalculator.businessClass;
        }
    }

    /**
     * The reverse of drawTypeCode: economyClass gives one label and every other code gives the
     * other.
     */
    private String drawTypeName(int drawCode) {
        if (drawCode == FareCalculator.economyClass ){
            return decodeString("");
        } else {
            return decodeString("");
        }
    }

    void this_windowOpened(WindowEvent e) {
        // The year is the first field to fill, since all the lookups start from it.
        yearField.requestFocus();
    }

    void amountField_keyReleased(KeyEvent e) {
        filterAmountInput(amountField, e);
    }

    /**
     * Clears the field while the year or week is empty. Otherwise a printable non-digit is
     * removed; amount fields keep a typed comma, and the code and prize fields drop it too.
     */
    void filterAmountInput(JTextField param1, KeyEvent e) {
        String am = param1.getText();
        if ((weekField.getText().length() == 0)||(yearField.getText().length() == 0)) {
            am = "";
        } else {
            // Keys with no character, such as arrows, report CHAR_UNDEFINED, and control
            // characters such as Backspace are also passed through unchanged.
            if(!(isDigitChar(e.getKeyChar())) && (e.getKeyChar() != KeyEvent.CHAR_UNDEFINED) && !Character.isISOControl(e.getKeyChar())) {
                    if ((param1==amountField) || (param1==secondAmountField) ) {
                        if (e.getKeyChar() != ',') {
                            // The last character is removed, not the one at the caret; this
                            // matches the typed key only when it was typed at the end, as in "12a"
                            // becoming "12".
                            am = am.substring(0, am.length()-1);
                        }
                    } else {
                        am = am.substring(0, am.length()-1);
                    }
            }
        }
        param1.setText(am);
    }

    void secondAmountField_keyReleased(KeyEvent e) {
        filterAmountInput(secondAmountField, e);
    }

    void codeField_keyReleased(KeyEvent e) {
        filterAmountInput(codeField, e);
    }

    void prizeField1_keyReleased(KeyEvent e) {
        filterAmountInput(prizeField1, e);
    }

    void prizeField2_keyReleased(KeyEvent e) {
        filterAmountInput(prizeField2, e);
    }

    void prizeField3_keyReleased(KeyEvent e) {
        filterAmountInput(prizeField3, e);
    }

    void prizeField4_keyReleased(KeyEvent e) {
        filterAmountInput(prizeField4, e);
    }

    void prizeField5_keyReleased(KeyEvent e) {
        filterAmountInput(prizeField5, e);
    }

    private void submitOrFocusNext() {
        // firstEmptyIndex returns 0 to 6 for a gap and 7 when complete, so the test below
        // separates a missing number from a full set.
        int firstEmptyField = firstEmptyIndex();
        if (firstEmptyField<=6) {
            // There are numbers missing
           focusNumberField(firstEmptyField);
        } else {
            // Numbers o.k.
           saveEntry();
        }
    }

    void prizeField1_focusLost(FocusEvent e) {
    }

    /**
     * Bubble sort that works in place: the array passed in is reordered and returned. Six values
     * take up to six passes of five comparisons each.
     */
    private int[] sortAscending(int[] toSort) {
        int i = 0;
        int j = 0;
        int temp = 0;
        for (; i<toSort.length; i++) {
            for (j=0; j<toSort.length-1; j++) {
                if(toSort[j] > toSort[j+1]) {
                    temp = toSort[j];
                    toSort[j] = toSort[j+1];
                    toSort[j+1] = temp;
                }
            }
        }
        return toSort;
    }

    // XOR-decodes an obfuscated string literal with a repeating five-value key
    private static String decodeString(String str) {
        char[] chars = str.toCharArray();

        int incr = 0;
        for(int i = 0, n = chars.length; i < n; i++) {
            switch(i % 5) {
            case 0:     incr = 0x12; break;
            case 1:     incr = 0x6; break;
            case 2:     incr = 0x4; break;
            case 3:     incr = 0x5C; break;
            case 4:     incr = 0x11; break;
            }
            // XOR with the same value at the same position gives back the input, and each
            // character is handled on its own, so the result has the same length as the argument.
            chars[i] = (char)(chars[i] ^ incr);
        }
        return new String(chars);
    }
}
