package miravio;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import ui.ClockHelper;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NumberSpinner;
import ui.StyledButton;

public class TicketDialog4
        extends JDialog
        implements ActionListener {
    private int result = 0;
    private int mode = 0;
    private long allowedMask = 0L;
    private RecordStore2 store = null;
    private Vector entryNames = null;
    private DrawEntry currentRecord = new DrawEntry();
    private Ticket[] tickets = null;
    private boolean valid = true;
    private long selectionMask = 0L;
    Border lineBorder = null;
    private static final int AMOUNT_PER_YEAR = 55;
    private static final int BASE_YEAR = 1985;
    private static final int SLOT_COUNT = 5;
    TitledBorder firstPanelBorder;
    TitledBorder secondPanelBorder;
    TitledBorder thirdPanelBorder;
    GroupTitleBorder groupBorder;
    Color panelColor = new Color(228, 244, 210);
    Color backgroundColor = new Color(171, 203, 171);
    Color borderColor = new Color(0, 146, 64);
    StyledButton selectButton = new StyledButton(GameState.loadIcon(decoDecode("")));
    StyledButton cancelButton = new StyledButton(GameState.loadIcon(decoDecode("")));
    StyledButton confirmButton = new StyledButton(GameState.loadIcon(decoDecode("")));
    JLabel comboLabel = new JLabel();
    JLabel repeatLabel = new JLabel();
    JButton filterButton = null;
    NumberSpinner repeatSpinner = new NumberSpinner(2, 1, 49, 1);
    JComboBox drawCombo = null;
    JPanel firstPanel = new JPanel();
    JLabel firstRowLabel = new JLabel();
    JLabel secondRowLabel = new JLabel();
    JLabel firstIndexLabel = new JLabel();
    JLabel secondIndexLabel = new JLabel();
    NumberSpinner firstField = new NumberSpinner(2, 1, 49, 1);
    NumberSpinner secondField = new NumberSpinner(2, 1, 49, 1);
    JPanel secondPanel = new JPanel();
    JLabel thirdIndexLabel = new JLabel();
    JLabel fourthIndexLabel = new JLabel();
    JLabel thirdRowLabel = new JLabel();
    JLabel fourthRowLabel = new JLabel();
    NumberSpinner thirdField = new NumberSpinner(2, 1, 49, 1);
    NumberSpinner fourthField = new NumberSpinner(2, 1, 49, 1);
    JPanel thirdPanel = new JPanel();
    JLabel days = new JLabel();
    JLabel secondValueLabel = new JLabel();
    JLabel lowerSideLabel = new JLabel();
    JLabel upperSideLabel = new JLabel();
    // Upper bound of the two lower spinners, grows with the years elapsed since 1985.
    int spinnerMax = 55 * (new Integer(new ClockHelper().getYear()).intValue() - 1985);
    NumberSpinner fifthField = new NumberSpinner(4, 1, spinnerMax, 1);
    NumberSpinner sixthField = new NumberSpinner(4, 1, spinnerMax, 1);
    JPanel mainPanel = null;

    public TicketDialog4(Frame paramFrame, int paramInt, long paramLong,
                         boolean paramBoolean) {
        super(paramFrame);
        enableEvents(64L);

        setupDialog(paramInt, paramLong, paramBoolean);
    }

    public TicketDialog4(Dialog paramDialog, int paramInt, long paramLong,
                         boolean paramBoolean) {
        super(paramDialog);
        enableEvents(64L);

        setupDialog(paramInt, paramLong, paramBoolean);
    }

    public TicketDialog4(int paramInt, long paramLong, boolean paramBoolean) {
        enableEvents(64L);

        setupDialog(paramInt, paramLong, paramBoolean);
    }

    // XOR-decodes a string with a repeating five-character key.
    private static String decoDecode(final String s) {
        final char[] charArray = s.toCharArray();
        int i = 0;
        for (int length = charArray.length; i < length; ++i) {
            final char c = charArray[i];
            char c2 = 0;
            switch (i % 5) {
                case 0: {
                    c2 = ']';
                    break;
                }
                case 1: {
                    c2 = 'Y';
                    break;
                }
                case 2: {
                    c2 = '#';
                    break;
                }
                case 3: {
                    c2 = 'M';
                    break;
                }
                default: {
                    c2 = '\u0004';
                    break;
                }
            }
            charArray[i] = (char)(c ^ c2);
        }
        return new String(charArray);
    }

    public void actionPerformed(ActionEvent paramActionEvent) {
        if (paramActionEvent.getSource() == this.cancelButton)
            closeDialog();
    }

    void onWindowClosing(WindowEvent paramWindowEvent) {
        cancel();
    }

    void onWindowActivated(WindowEvent paramWindowEvent) {
        if (isConfigured()) {
            enableInputs();
            this.firstField.requestFocus();
        } else {
            MessageBox.showMessage(this, decoDecode(""),
                    decoDecode(""));

            disableInputs();
            this.confirmButton.requestFocus();
        }
    }

    void onFirstFieldKey(KeyEvent paramKeyEvent) {
        this.firstField.handleKey(paramKeyEvent);
    }

    void onSecondFieldKey(KeyEvent paramKeyEvent) {
        this.secondField.handleKey(paramKeyEvent);
    }

    void onThirdFieldKey(KeyEvent paramKeyEvent) {
        this.thirdField.handleKey(paramKeyEvent);
    }

    void onFourthFieldKey(KeyEvent paramKeyEvent) {
        this.fourthField.handleKey(paramKeyEvent);
    }

    void onFifthFieldKey(KeyEvent paramKeyEvent) {
        this.fifthField.handleKey(paramKeyEvent);
    }

    void onSixthFieldKey(KeyEvent paramKeyEvent) {
        this.sixthField.handleKey(paramKeyEvent);
    }

    void onRepeatFieldKey(KeyEvent paramKeyEvent) {
        this.repeatSpinner.handleKey(paramKeyEvent);
    }

    void onSelectClick(ActionEvent paramActionEvent) {
        chooseDraw();
    }

    void onConfirmClick(ActionEvent paramActionEvent) {
        saveEntries();
    }

    void onCancelClick(ActionEvent paramActionEvent) {
        cancel();
    }

    void onFilterClick(ActionEvent paramActionEvent) {
        openDrawFilter();
    }

    public int getResult() {
        return this.result;
    }

    public long getSelectionMask() {
        return this.selectionMask;
    }

    private void closeDialog() {
        dispose();
    }

    private void cancel() {
        this.result = 0;

        closeDialog();
    }

    private void setupDialog(int paramInt, long paramLong, boolean paramBoolean) {
        try {
            this.mode = paramInt;

            this.allowedMask = paramLong;
            if (this.allowedMask == 0L)
                this.allowedMask = new Long(decoDecode("")).longValue();

            buildLayout();
        } catch (Exception localException) {
            localException.printStackTrace();
        }

        pack();

        setSize(new Dimension(425, 477));

        Dimension localDimension1 = getSize();
        getLocation();
        Dimension localDimension2 = Toolkit.getDefaultToolkit()
                .getScreenSize();
        setLocation(
                ((int) localDimension2.getWidth() - localDimension1.width) / 2,
                ((int) localDimension2.getHeight() - localDimension1.height) /
                        2);
        setModal(paramBoolean);
    }

    private void buildLayout()
            throws Exception {
        setTitle(decoDecode(""));
        addWindowListener(new TicketDialog4_this_windowAdapter(this));

        getContentPane().setLayout(null);
        getContentPane().setBackground(new Color(171, 203, 171));

        setResizable(false);

        this.lineBorder = BorderFactory.createLineBorder(this.borderColor, 2);
        this.firstPanelBorder = new TitledBorder(this.lineBorder, decoDecode(""), 0, 0,
                new Font(decoDecode(""), 1, 12),
                this.borderColor);
        this.secondPanelBorder = new TitledBorder(this.lineBorder, decoDecode(""), 0, 0,
                new Font(decoDecode(""), 1, 12),
                this.borderColor);
        this.thirdPanelBorder = new TitledBorder(this.lineBorder, decoDecode(""), 0, 0,
                new Font(decoDecode(""), 1, 12),
                this.borderColor);
        this.groupBorder = new GroupTitleBorder(decoDecode(""));

        this.comboLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.comboLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.comboLabel.setFont(new Font(decoDecode(""), 0, 14));
        this.comboLabel.setRequestFocusEnabled(false);

        this.comboLabel.setText(decoDecode(""));
        this.comboLabel.setBounds(new Rectangle(152, 308, 74, 27));

        this.repeatLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.repeatLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.repeatLabel.setFont(new Font(decoDecode(""), 0, 14));
        this.repeatLabel.setRequestFocusEnabled(false);

        this.repeatLabel.setText(decoDecode(""));
        this.repeatLabel.setBounds(new Rectangle(20, 308, 65, 27));

        this.store = new RecordStore2();

        populateCombo(decoDecode(""));

        this.filterButton = new StyledButton(GameState.loadIcon(decoDecode("")));
        this.filterButton.setBounds(new Rectangle(332, 305, 40, 25));
        this.filterButton.setRequestFocusEnabled(true);
        this.filterButton.setNextFocusableComponent(this.selectButton);
        this.filterButton.setToolTipText(decoDecode(""));

        this.filterButton.addActionListener(new TicketDialog4_filterButton_actionAdapter(this));

        this.repeatSpinner.setBounds(new Rectangle(91, 311, 44, 21));
        this.repeatSpinner.setNextFocusableComponent(this.drawCombo);
        this.repeatSpinner.setHorizontalAlignment(SwingConstants.CENTER);

        this.repeatSpinner.addKeyListener(new RepeatFieldKeyListener(this));

        this.firstPanel.setBackground(this.panelColor);
        this.firstPanel.setFont(new Font(decoDecode(""), 1, 12));
        this.firstPanel.setBorder(this.firstPanelBorder);
        this.firstPanel.setBounds(new Rectangle(10, 29, 359, 80));
        this.firstPanel.setLayout(null);

        this.firstRowLabel.setBounds(new Rectangle(101, 19, 154, 27));
        this.firstRowLabel.setText(decoDecode(""));
        this.firstRowLabel.setFont(new Font(decoDecode(""), 0, 14));
        this.firstRowLabel.setRequestFocusEnabled(false);
        this.firstRowLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.firstRowLabel.setHorizontalTextPosition(SwingConstants.CENTER);

        this.secondRowLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.secondRowLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.secondRowLabel.setFont(new Font(decoDecode(""), 0, 14));
        this.secondRowLabel.setRequestFocusEnabled(false);
        this.secondRowLabel.setToolTipText("");

        this.secondRowLabel.setText(decoDecode(""));
        this.secondRowLabel.setBounds(new Rectangle(101, 44, 176, 27));

        this.firstIndexLabel.setFont(new Font(decoDecode(""), 0, 14));
        this.firstIndexLabel.setRequestFocusEnabled(false);
        this.firstIndexLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.firstIndexLabel.setHorizontalTextPosition(SwingConstants.CENTER);

        this.firstIndexLabel.setText(decoDecode(""));
        this.firstIndexLabel.setBounds(new Rectangle(12, 19, 29, 27));

        this.secondIndexLabel.setBounds(new Rectangle(12, 44, 29, 27));
        this.secondIndexLabel.setText(decoDecode(""));
        this.secondIndexLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.secondIndexLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.secondIndexLabel.setFont(new Font(decoDecode(""), 0, 14));
        this.secondIndexLabel.setRequestFocusEnabled(false);

        this.firstField.setNextFocusableComponent(this.secondField);
        this.firstField.setHorizontalAlignment(SwingConstants.CENTER);
        this.firstField.setBounds(new Rectangle(48, 22, 44, 21));

        this.firstField.addKeyListener(new FirstFieldKeyListener(this));

        this.secondField.setBounds(new Rectangle(48, 47, 44, 21));
        this.secondField.setNextFocusableComponent(this.thirdField);
        this.secondField.setHorizontalAlignment(SwingConstants.CENTER);

        this.secondPanel.setBackground(this.panelColor);
        this.secondPanel.setBorder(this.secondPanelBorder);
        this.secondPanel.setBounds(new Rectangle(11, 117, 359, 80));
        this.secondPanel.setLayout(null);

        this.thirdIndexLabel.setBounds(new Rectangle(12, 19, 29, 27));
        this.thirdIndexLabel.setText(decoDecode(""));
        this.thirdIndexLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.thirdIndexLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.thirdIndexLabel.setFont(new Font(decoDecode(""), 0, 14));
        this.thirdIndexLabel.setRequestFocusEnabled(false);

        this.fourthIndexLabel.setBounds(new Rectangle(12, 44, 29, 27));
        this.fourthIndexLabel.setText(decoDecode(""));
        this.fourthIndexLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.fourthIndexLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.fourthIndexLabel.setFont(new Font(decoDecode(""), 0, 14));
        this.fourthIndexLabel.setRequestFocusEnabled(false);

        this.fourthRowLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.fourthRowLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.fourthRowLabel.setFont(new Font(decoDecode(""), 0, 14));
        this.fourthRowLabel.setRequestFocusEnabled(false);

        this.fourthRowLabel.setText(decoDecode(""));
        this.fourthRowLabel.setBounds(new Rectangle(99, 44, 228, 27));

        this.fourthField.setBounds(new Rectangle(46, 47, 44, 21));
        this.fourthField.setHorizontalAlignment(SwingConstants.CENTER);

        this.fourthField.addKeyListener(new FourthFieldKeyListener(this));

        this.thirdRowLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.thirdRowLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.thirdRowLabel.setFont(new Font(decoDecode(""), 0, 14));
        this.thirdRowLabel.setRequestFocusEnabled(false);

        this.thirdRowLabel.setText(decoDecode(""));
        this.thirdRowLabel.setBounds(new Rectangle(99, 19, 212, 27));

        this.thirdField.setBounds(new Rectangle(46, 22, 44, 21));
        this.thirdField.setNextFocusableComponent(this.fourthField);
        this.thirdField.setHorizontalAlignment(SwingConstants.CENTER);

        this.thirdField.addKeyListener(new SecondFieldKeyListener(this));

        this.thirdPanel.setBackground(this.panelColor);
        this.thirdPanel.setBorder(this.thirdPanelBorder);
        this.thirdPanel.setBounds(new Rectangle(11, 207, 359, 80));
        this.thirdPanel.setLayout(null);

        this.sixthField.setBounds(new Rectangle(230, 45, 44, 21));
        this.sixthField.setNextFocusableComponent(this.repeatSpinner);
        this.sixthField.setHorizontalAlignment(SwingConstants.CENTER);

        this.sixthField.addKeyListener(new SixthFieldKeyListener(this));

        this.fifthField.setHorizontalAlignment(SwingConstants.CENTER);
        this.fifthField.setBounds(new Rectangle(230, 21, 44, 21));
        this.fifthField.setNextFocusableComponent(this.sixthField);

        this.fifthField.addKeyListener(new FifthFieldKeyListener(this));

        this.days.setBounds(new Rectangle(9, 18, 191, 27));
        this.days.setText(decoDecode(""));
        this.days.setHorizontalTextPosition(SwingConstants.CENTER);
        this.days.setHorizontalAlignment(SwingConstants.LEFT);
        this.days.setFont(new Font(decoDecode(""), 0, 14));
        this.days.setRequestFocusEnabled(false);

        this.secondValueLabel.setBounds(new Rectangle(9, 42, 218, 27));
        this.secondValueLabel.setText(decoDecode(""));
        this.secondValueLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.secondValueLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.secondValueLabel.setFont(new Font(decoDecode(""), 0, 14));
        this.secondValueLabel.setRequestFocusEnabled(false);

        this.lowerSideLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.lowerSideLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.lowerSideLabel.setFont(new Font(decoDecode(""), 0, 14));
        this.lowerSideLabel.setRequestFocusEnabled(false);

        this.lowerSideLabel.setText(decoDecode(""));
        this.lowerSideLabel.setBounds(new Rectangle(283, 42, 54, 27));

        this.upperSideLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.upperSideLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.upperSideLabel.setFont(new Font(decoDecode(""), 0, 14));
        this.upperSideLabel.setRequestFocusEnabled(false);

        this.upperSideLabel.setText(decoDecode(""));
        this.upperSideLabel.setBounds(new Rectangle(283, 18, 61, 27));

        this.drawCombo.addKeyListener(new DrawComboKeyListener(this));

        this.firstPanel.add(this.firstField, null);

        this.firstPanel.add(this.firstRowLabel, null);

        this.firstPanel.add(this.firstIndexLabel, null);

        this.firstPanel.add(this.secondField, null);

        this.firstPanel.add(this.secondRowLabel, null);

        this.firstPanel.add(this.secondIndexLabel, null);

        this.secondPanel.add(this.thirdField, null);

        this.secondPanel.add(this.thirdRowLabel, null);

        this.secondPanel.add(this.thirdIndexLabel, null);

        this.secondPanel.add(this.fourthIndexLabel, null);

        this.secondPanel.add(this.fourthField, null);

        this.secondPanel.add(this.fourthRowLabel, null);

        this.thirdPanel.add(this.sixthField, null);

        this.thirdPanel.add(this.lowerSideLabel, null);

        this.thirdPanel.add(this.days, null);

        this.thirdPanel.add(this.fifthField, null);

        this.thirdPanel.add(this.upperSideLabel, null);

        this.thirdPanel.add(this.secondValueLabel, null);

        this.cancelButton.setBounds(new Rectangle(170, 390, 67, 22));
        this.cancelButton.setNextFocusableComponent(this.confirmButton);

        this.cancelButton.addActionListener(new TicketDialog4_cancelButton_actionAdapter(this));

        this.confirmButton.setBounds(new Rectangle(275, 375, 125, 52));
        this.confirmButton.setNextFocusableComponent(this.firstField);

        this.confirmButton.addActionListener(new TicketDialog4_confirmButton_actionAdapter(this));

        this.selectButton.setBounds(new Rectangle(50, 390, 67, 22));
        this.selectButton.setNextFocusableComponent(this.cancelButton);

        this.selectButton.addActionListener(new SelectButtonListener(this));

        this.mainPanel = new JPanel();
        this.mainPanel.setLayout(null);
        this.mainPanel.setBounds(new Rectangle(20, 20, 385, 345));

        this.mainPanel.setBackground(new Color(228, 244, 210));
        this.mainPanel.setBorder(this.groupBorder);

        this.mainPanel.add(this.firstPanel, null);

        this.mainPanel.add(this.secondPanel, null);

        this.mainPanel.add(this.thirdPanel, null);

        this.mainPanel.add(this.repeatLabel, null);

        this.mainPanel.add(this.repeatSpinner, null);

        this.mainPanel.add(this.comboLabel, null);

        this.mainPanel.add(this.drawCombo, null);

        this.mainPanel.add(this.filterButton, null);

        getContentPane().add(this.cancelButton, null);

        getContentPane().add(this.selectButton, null);

        getContentPane().add(this.confirmButton, null);

        getContentPane().add(this.mainPanel, null);
    }

    private void populateCombo(Object paramObject) {
        loadEntries(this.store.rows);

        if (this.drawCombo == null)
            this.drawCombo = new JComboBox();
        if (this.entryNames.size() == 0) {
            this.drawCombo.setEnabled(false);
        } else {
            this.drawCombo.setEnabled(true);
        }
        this.drawCombo.addItem(decoDecode(""));
        for (int i = 0; i < this.entryNames.size(); i++) {
            this.drawCombo.addItem(this.entryNames.get(i));
        }
        this.drawCombo.setMinimumSize(new Dimension(121, 20));
        this.drawCombo.setPreferredSize(new Dimension(125, 20));
        this.drawCombo.setBounds(new Rectangle(228, 311, 94, 21));
        this.drawCombo.setNextFocusableComponent(this.filterButton);
        this.drawCombo.setToolTipText(decoDecode(""));

        if (this.drawCombo.isEnabled())
            this.drawCombo.setSelectedItem(paramObject);
    }

    private void loadEntries(Vector paramVector) {
        this.entryNames = new Vector();
        if (paramVector.size() > 0)
            for (int i = 0; i < paramVector.size(); i++) {
                this.currentRecord = ((DrawEntry) paramVector.get(i));
                this.entryNames.addElement(this.currentRecord.name);
            }
    }

    private void saveEntries() {
        String fieldText = "";
        long l1 = 0L;

        if (hasInput()) {
            this.valid = true;
            ensureSlots();

            if (this.tickets[0] != null) {
                this.tickets[0].setBitmask(0L);

                fieldText = this.firstField.getText();
                if ((!fieldText.equals("")) && (isConfigured())) {
                    this.tickets[0].setMinHits(new Integer(fieldText).intValue());
                    this.tickets[0].applyLimits();
                } else {
                    this.tickets[0].setMinHits(0);

                    this.firstField.setText("");
                }

                fieldText = this.secondField.getText();
                if ((!fieldText.equals("")) && (isConfigured())) {
                    this.tickets[0].setMaxHits(new Integer(fieldText).intValue());
                    this.tickets[0].applyLimits();
                } else {
                    this.tickets[0].setMaxHits(0);

                    this.secondField.setText("");
                }
            }

            if (this.tickets[1] != null) {
                this.tickets[1].setBitmask(0L);

                fieldText = this.thirdField.getText();
                if ((!fieldText.equals("")) && (isConfigured())) {
                    this.tickets[1].setMinHits(new Integer(fieldText).intValue());
                    this.tickets[1].applyLimits();
                } else {
                    this.tickets[1].setMinHits(0);

                    this.thirdField.setText("");
                }

                fieldText = this.fourthField.getText();
                if ((!fieldText.equals("")) && (isConfigured())) {
                    this.tickets[1].setMaxHits(new Integer(fieldText).intValue());
                    this.tickets[1].applyLimits();
                } else {
                    this.tickets[1].setMaxHits(0);

                    this.fourthField.setText("");
                }
            }

            if (this.tickets[2] != null) {
                this.tickets[2].setBitmask(0L);

                fieldText = this.fifthField.getText();
                if ((!fieldText.equals("")) && (isConfigured())) {
                    if (new Integer(fieldText).intValue() <= GameState.round) {
                        this.tickets[2].setMinHits(new Integer(fieldText).intValue());
                        this.tickets[2].enforceLimits();

                        this.valid = true;
                    } else {
                        MessageBox.showMessage((Frame) null, decoDecode(""),
                                decoDecode(""));

                        this.fifthField.requestFocus();
                        this.fifthField.setText("");

                        this.valid = false;
                    }
                } else {
                    this.tickets[2].setMinHits(0);

                    this.fifthField.setText("");
                }

                fieldText = this.sixthField.getText();
                if ((!fieldText.equals("")) && (isConfigured())) {
                    if (new Integer(fieldText).intValue() <= GameState.round) {
                        this.tickets[2].setMaxHits(new Integer(fieldText).intValue());
                        this.tickets[2].enforceLimits();
                    } else {
                        MessageBox.showMessage((Frame) null, decoDecode(""),
                                decoDecode(""));

                        this.sixthField.requestFocus();
                        this.sixthField.setText("");

                        this.valid = false;
                    }
                } else {
                    this.tickets[2].setMaxHits(0);

                    this.sixthField.setText("");
                }
            }

            if (this.tickets[3] != null) {
                this.tickets[3].setBitmask(0L);

                fieldText = this.repeatSpinner.getText();
                if (!fieldText.equals("")) {
                    if (this.tickets[3].getPickCount() != new Integer(fieldText).intValue()) {
                        this.tickets[3].setPickCount(new Integer(fieldText).intValue());
                        this.tickets[3].autoPick();
                    }
                } else {
                    this.tickets[3].setPickCount(0);
                }
            }

            if ((this.tickets[4] != null) && (this.drawCombo.isEnabled()) &&
                    (this.drawCombo.getSelectedIndex() > 0)) {
                this.tickets[4].setBitmask(0L);
                this.tickets[4].setBonusCount(0);

                this.tickets[4].setBonusCount(this.drawCombo.getSelectedIndex());
                this.tickets[4].markFromMask(computeSelection());
            }

            if (this.valid) {
                buildBitmask();

                resetSlots();

                this.result = 1;

                closeDialog();
            } else if (!this.fifthField.getText().equals("")) {
                this.fifthField.requestFocus();
            } else if (!this.sixthField.getText().equals("")) {
                this.sixthField.requestFocus();
            }
        } else if (!hasInput()) {
            MessageBox.showMessage((Frame) null, decoDecode(""),
                    decoDecode(""));
        } else if (!hasInput()) {
            MessageBox.showMessage((Frame) null, decoDecode(""),
                    decoDecode(""));
        }
    }

    private void chooseDraw() {
        int i = 0;

        if (this.drawCombo.getItemCount() > 0) {
            i = this.drawCombo.getSelectedIndex();
        }
        RecordEditDialog localRecordEditDialog = new RecordEditDialog(1, true,
                i - 1);
        localRecordEditDialog.show();
        if (localRecordEditDialog.getResult() == 1) {
            this.store = null;
            this.store = new RecordStore2();

            this.drawCombo.removeAllItems();

            if (i == 0)
                populateCombo(decoDecode(""));
            else
                populateCombo(localRecordEditDialog.getValue());
        }
    }

    private void ensureSlots() {
        if (this.tickets == null) {
            this.tickets = new Ticket[5];

            for (int i = 0; i < 5; i++) {
                this.tickets[i] = new Ticket(this, i + 1, this.allowedMask, true);
                this.tickets[i].setBitmask(0L);
            }
        }
    }

    private boolean hasInput() {
        return (!this.firstField.getText().equals("")) ||
                (!this.secondField.getText().equals("")) ||
                (!this.fourthField.getText().equals("")) ||
                (!this.thirdField.getText().equals("")) ||
                (!this.fifthField.getText().equals("")) ||
                (!this.sixthField.getText().equals("")) ||
                (!this.repeatSpinner.getText().equals("")) ||
                (this.drawCombo.getSelectedIndex() > 0);
    }

    private long computeSelection() {
        String str = "";
        long flags = 0L;

        if (this.entryNames.size() == 1) {
            this.entryNames.get(0).toString();
            flags = this.currentRecord.flags;
        } else if (findEntry(this.drawCombo.getSelectedItem().toString())) {
            flags = this.currentRecord.flags;
        }
        return flags;
    }

    private boolean findEntry(String paramString) {
        int i = 0;
        this.currentRecord = ((DrawEntry) this.store.rows.get(i));
        while ((!this.currentRecord.name.equals(paramString)) &&
                (i < this.store.rows.size())) {
            i++;
            this.currentRecord = ((DrawEntry) this.store.rows.get(i));
        }

        if (i < this.store.rows.size()) {
            return true;
        }
        return false;
    }

    // Collects the numbers flagged in every slot and keeps only the bits allowed for this dialog.
    private void buildBitmask() {
        Vector localVector = new Vector();
        int[][] arrayOfInt = (int[][]) null;

        for (int i = 0; i < this.tickets.length; i++) {
            arrayOfInt = this.tickets[i].getGrid();

            switch (i) {
                case 0:
                case 1:
                case 2:
                    for (int j = 0; j < arrayOfInt.length; j++)
                        if ((arrayOfInt[j][3] == 1) ||
                                (arrayOfInt[j][4] == 1)) {
                            localVector.addElement(
                                    new Integer(arrayOfInt[j][0]));
                        }
                    break;
                case 3:
                case 4:
                    for (int j = 0; j < arrayOfInt.length; j++)
                        if (arrayOfInt[j][3] == 1) {
                            localVector.addElement(
                                    new Integer(arrayOfInt[j][0]));
                        }
                    break;
                default:
                    break;
            }
        }

        BitCounter localBitCounter = new BitCounter(localVector);

        this.selectionMask = (localBitCounter.mask & this.allowedMask);

        new BitCounter(this.selectionMask);
    }

    private void resetSlots() {
        if (this.tickets != null) {
            this.tickets[0].clearMarks(2);
            this.tickets[1].clearMarks(2);
            this.tickets[2].clearMarks(2);
            this.tickets[3].clearMarks(2);
            this.tickets[4].clearMarks(2);
        }
        this.tickets = null;
    }

    private boolean isConfigured() {
        return (GameState.matchCount != 0) &&
                (GameState.selectedCount != 0) &&
                (GameState.hitCount != 0) && (GameState.bonusCount != 0);
    }

    private void disableInputs() {
        this.firstField.setEnabled(false);
        this.secondField.setEnabled(false);
        this.thirdField.setEnabled(false);
        this.fourthField.setEnabled(false);
        this.fifthField.setEnabled(false);
        this.sixthField.setEnabled(false);
    }

    public void enableInputs() {
        this.firstField.setEnabled(true);
        this.secondField.setEnabled(true);
        this.thirdField.setEnabled(true);
        this.fourthField.setEnabled(true);
        this.fifthField.setEnabled(true);
        this.sixthField.setEnabled(true);
    }

    private void openDrawFilter() {
        DrawFilterDialog localDrawFilterDialog = new DrawFilterDialog(this, decoDecode(""),
                true);

        localDrawFilterDialog.show();

        if (isConfigured()) {
            enableInputs();
            this.firstField.requestFocus();
        } else {
            disableInputs();
            this.confirmButton.requestFocus();
        }
    }

    void onTabKey(KeyEvent paramKeyEvent) {
        if (paramKeyEvent.getKeyCode() == KeyEvent.VK_TAB)
            this.repeatLabel.requestFocus();
    }
}
