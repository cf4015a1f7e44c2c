/*
 * Shows a modal Swing form with seven check boxes. A box can only be ticked when the session's
 * tickets allow it. The picks are stored as a 7-bit mask in the session record whose type is
 * gameIndex + 2. setupDialog drives start-up in a fixed order: build the components, read the
 * session id, wrap it in a BitCounter ticket list, enable boxes from the count of tickets with a
 * zero in the chosen table column, re-tick the stored mask, then mirror the enabled pattern into
 * disabledFlags. Later the OK, Cancel, Clear, Detail and Help buttons and the per-box key handlers
 * all read that shared state. OK writes the mask back to the session; Cancel discards it.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import app.entry.FareCalculator;
import model.TicketModel;
import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.StyledButton;

/**
 * Every child component is placed with absolute bounds inside null layouts, so moving or resizing
 * one means editing its Rectangle by hand.
 */
public class NumberPickDialog extends JDialog {

    private JPanel mainPanel;
    private JButton okButton;
    private JButton cancelButton;
    private JButton helpButton;
    private JButton clearButton;
    private JButton detailButton;
    private JPanel numberPanel;
    private GroupTitleBorder panelBorder;
    private JLabel titleLabel;
    private JLabel headerLabel;
    private JCheckBox numberBox1;
    private JCheckBox numberBox2;
    private JCheckBox numberBox3;
    private JCheckBox numberBox4;
    private JCheckBox numberBox5;
    private JCheckBox numberBox6;
    private JCheckBox numberBox7;
    private JLabel subtitleLabel;
    private String titleText;
    private String subtitleText;
    private GameState gameState;
    private FareCalculator layoutHelper;
    /**
     * Selects the table column and the help text. Plus 2, it is also the session record type that
     * holds this dialog's mask; only values below 4 get the mode setup and screen centring.
     */
    private int gameIndex;
    /**
     * Session id read in setupDialog; it stays 0 when start-up throws before that read, and
     * onWindowOpened then closes the dialog.
     */
    private long sessionKey;
    /**
     * Ticket numbers taken from the session id; it is null until setupDialog creates it, so
     * countAvailable must not run before that.
     */
    private BitCounter ticketList;
    /**
     * Mask last read from or written to the session, using the flag bit values below.
     */
    private int selectedMask;
    private BoardPanel drawPanel;
    private TicketModel lotteryGrid;
    // Bit values of the seven check boxes inside the stored selection mask
    private static int flag1Mask = 1;
    private static int flag2Mask = 2;
    private static int flag3Mask = 4;
    private static int flag4Mask = 8;
    private static int flag5Mask = 16;
    private static int flag6Mask = 32;
    private static int flag7Mask = 64;
    /**
     * Index j is true exactly when enableBoxes would enable box j + 1 for the same count; the key
     * handlers read it to skip boxes when moving focus.
     */
    private boolean[] disabledFlags = {false,false,false,false,false,false,false};
    /**
     * Each box starts disabled and unticked. setupDialog then does all the work, so every field
     * has to be set before that final call.
     */
    public NumberPickDialog(Frame parent, String title, boolean modal, String titleStr, String subtitle, int gameIndex) {
        super(parent, title, modal);
        this.mainPanel = new JPanel();
        this.okButton = new StyledButton(GameState.loadIcon(decode("")));
        this.cancelButton = new StyledButton(GameState.loadIcon(decode("")));
        this.helpButton = new StyledButton(GameState.loadIcon(decode("")));
        this.clearButton = new StyledButton(GameState.loadIcon(decode("")));
        this.detailButton = new StyledButton(GameState.loadIcon(decode("")));
        this.numberPanel = new JPanel();
        this.panelBorder = new GroupTitleBorder(decode(""));
        this.titleLabel = new JLabel();
        this.headerLabel = new JLabel();
        this.numberBox1 = new IconCheckBox();
        this.numberBox2 = new IconCheckBox();
        this.numberBox3 = new IconCheckBox();
        this.numberBox4 = new IconCheckBox();
        this.numberBox5 = new IconCheckBox();
        this.numberBox6 = new IconCheckBox();
        this.numberBox7 = new IconCheckBox();
        this.subtitleLabel = new JLabel();
        this.titleText = "";
        this.subtitleText = "";
        this.gameState = new GameState();
        this.layoutHelper = new FareCalculator();
        this.sessionKey = 0;
        this.ticketList = null;
        this.selectedMask = 0;
        this.titleText = titleStr;
        this.subtitleText = subtitle;
        this.gameIndex = gameIndex;
        setupDialog();
    }

    /**
     * Same start-up as the Frame constructor, for a dialog opened from another dialog.
     */
    public NumberPickDialog(JDialog parent, String title, boolean modal, String titleStr, String subtitle, int gameIndex) {
        super(parent, title, modal);
        this.mainPanel = new JPanel();
        this.okButton = new StyledButton(GameState.loadIcon(decode("")));
        this.cancelButton = new StyledButton(GameState.loadIcon(decode("")));
        this.helpButton = new StyledButton(GameState.loadIcon(decode("")));
        this.clearButton = new StyledButton(GameState.loadIcon(decode("")));
        this.detailButton = new StyledButton(GameState.loadIcon(decode("")));
        this.numberPanel = new JPanel();
        this.panelBorder = new GroupTitleBorder(decode(""));
        this.titleLabel = new JLabel();
        this.headerLabel = new JLabel();
        this.numberBox1 = new IconCheckBox();
        this.numberBox2 = new IconCheckBox();
        this.numberBox3 = new IconCheckBox();
        this.numberBox4 = new IconCheckBox();
        this.numberBox5 = new IconCheckBox();
        this.numberBox6 = new IconCheckBox();
        this.numberBox7 = new IconCheckBox();
        this.subtitleLabel = new JLabel();
        this.titleText = "";
        this.subtitleText = "";
        this.gameState = new GameState();
        this.layoutHelper = new FareCalculator();
        this.sessionKey = 0;
        this.ticketList = null;
        this.selectedMask = 0;
        this.titleText = titleStr;
        this.subtitleText = subtitle;
        this.gameIndex = gameIndex;
        setupDialog();
    }

    /**
     * Uses gameIndex 10, which is 4 or more, so setupDialog skips the mode setup, the mask restore
     * and the centring, and only lays out and packs the components.
     */
    public NumberPickDialog() {
        this((Frame) null, "", false, "", "", 10);
    }

    /**
     * Builds and places the components but enables no number box; enabling happens later through
     * applyMode once the ticket list exists. The focus order chained here runs OK, Cancel, Detail,
     * Help; each box points on to Clear, and Clear points back to OK.
     */
    void initComponents() throws Exception {
        this.mainPanel.setLayout(null);
        setFont(new Font(decode(""), 0, 12));
        addWindowListener(new DialogWindowListener(this));
        getContentPane().setLayout(null);
        this.mainPanel.setBackground(new Color(171, 203, 171));
        this.mainPanel.setBounds(new Rectangle(0, 0, 527, 330));
        this.okButton.setBounds(new Rectangle(166, 259, 66, 18));
        this.okButton.setNextFocusableComponent(this.cancelButton);
        this.okButton.addActionListener(new OkButtonListener(this));
        this.cancelButton.setBounds(new Rectangle(245, 259, 66, 18));
        this.cancelButton.setNextFocusableComponent(this.detailButton);
        this.cancelButton.addActionListener(new CancelButtonListener(this));
        this.helpButton.setBounds(new Rectangle(447, 259, 66, 18));
        this.helpButton.addActionListener(new HelpButtonListener(this));
        this.clearButton.setBounds(new Rectangle(469, 51, 35, 142));
        this.clearButton.setNextFocusableComponent(this.okButton);
        this.clearButton.addActionListener(new ClearButtonListener(this));
        this.detailButton.setBounds(new Rectangle(324, 259, 106, 19));
        this.detailButton.setNextFocusableComponent(this.helpButton);
        this.detailButton.addActionListener(new DetailButtonListener(this));
        this.numberPanel.setBounds(new Rectangle(250, 18, 190, 208));
        this.numberPanel.setLayout(null);
        this.numberPanel.setBackground(new Color(228, 244, 210));
        this.numberPanel.setFont(new Font(decode(""), 0, 12));
        this.numberPanel.setBorder(this.panelBorder);
        this.titleLabel.setFont(new Font(decode(""), 1, 14));
        this.titleLabel.setToolTipText("");
        this.titleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.titleLabel.setText(this.titleText);
        this.titleLabel.setBounds(new Rectangle(50, 21, 63, 20));
        this.headerLabel.setFont(new Font(decode(""), 1, 12));
        this.headerLabel.setRequestFocusEnabled(false);
        this.headerLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.headerLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.headerLabel.setText(decode(""));
        this.headerLabel.setBounds(new Rectangle(45, 16, 112, 17));
        this.numberBox1.setBackground(new Color(228, 244, 210));
        this.numberBox1.setText(decode(""));
        this.numberBox1.setEnabled(false);
        this.numberBox1.setFont(new Font(decode(""), 1, 12));
        // Ask the number panel for focus before the first box's focus settings are made.
        this.numberPanel.requestFocus();
        this.numberBox1.setRequestFocusEnabled(true);
        this.numberBox1.setActionCommand("");
        this.numberBox1.setNextFocusableComponent(this.clearButton);
        this.numberBox1.setBounds(new Rectangle(33, 41, 132, 22));
        this.numberBox1.addKeyListener(new NumberBox1KeyListener(this));
        this.numberBox2.setBounds(new Rectangle(33, 63, 133, 23));
        this.numberBox2.addKeyListener(new NumberBox2KeyListener(this));
        this.numberBox2.setText(decode(""));
        this.numberBox2.setBackground(new Color(228, 244, 210));
        this.numberBox2.setEnabled(false);
        this.numberBox2.setFont(new Font(decode(""), 1, 12));
        this.numberBox2.setNextFocusableComponent(this.clearButton);
        this.numberBox2.setActionCommand(decode(""));
        this.numberBox3.setBounds(new Rectangle(33, 86, 133, 23));
        this.numberBox3.addKeyListener(new NumberBox3KeyListener(this));
        this.numberBox3.setText(decode(""));
        this.numberBox3.setBackground(new Color(228, 244, 210));
        this.numberBox3.setEnabled(false);
        this.numberBox3.setFont(new Font(decode(""), 1, 12));
        this.numberBox3.setNextFocusableComponent(this.clearButton);
        this.numberBox4.setBounds(new Rectangle(33, 109, 133, 23));
        this.numberBox4.addKeyListener(new NumberBox4KeyListener(this));
        this.numberBox4.setText(decode(""));
        this.numberBox4.setBackground(new Color(228, 244, 210));
        this.numberBox4.setEnabled(false);
        this.numberBox4.setFont(new Font(decode(""), 1, 12));
        this.numberBox4.setNextFocusableComponent(this.clearButton);
        this.numberBox5.setBounds(new Rectangle(33, 132, 133, 23));
        this.numberBox5.addKeyListener(new NumberBox5KeyListener(this));
        this.numberBox5.setText(decode(""));
        this.numberBox5.setBackground(new Color(228, 244, 210));
        this.numberBox5.setEnabled(false);
        this.numberBox5.setFont(new Font(decode(""), 1, 12));
        this.numberBox5.setNextFocusableComponent(this.clearButton);
        this.numberBox6.setBounds(new Rectangle(33, 155, 133, 23));
        this.numberBox6.addKeyListener(new NumberBox6KeyListener(this));
        this.numberBox6.setText(decode(""));
        this.numberBox6.setBackground(new Color(228, 244, 210));
        this.numberBox6.setEnabled(false);
        this.numberBox6.setFont(new Font(decode(""), 1, 12));
        this.numberBox6.setNextFocusableComponent(this.clearButton);
        this.numberBox7.setBounds(new Rectangle(33, 178, 133, 23));
        this.numberBox7.addKeyListener(new NumberBox7KeyListener(this));
        this.numberBox7.setText(decode(""));
        this.numberBox7.setBackground(new Color(228, 244, 210));
        this.numberBox7.setEnabled(false);
        this.numberBox7.setFont(new Font(decode(""), 1, 12));
        this.numberBox7.setNextFocusableComponent(this.clearButton);
        this.subtitleLabel.setFont(new Font(decode(""), 1, 14));
        this.subtitleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.subtitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.subtitleLabel.setText(this.subtitleText);
        this.subtitleLabel.setBounds(new Rectangle(116, 21, 63, 20));
        this.lotteryGrid = new TicketModel(this.layoutHelper.economyClass);
        this.lotteryGrid.setRowHeight(19);
        this.lotteryGrid.setColumns(1);
        this.lotteryGrid.setWidth(112);
        this.lotteryGrid.setHeight(269);
        // The board is built with the session id as it stands during layout, which comes before
        // fetchSessionKey is stored.
        this.drawPanel = new BoardPanel(this.layoutHelper.economyClass, 0L, this.gameState.session.getId(), false, null, null);
        this.drawPanel.setLayout(null);
        this.drawPanel.setBounds(new Rectangle(45, 45, 112, 190));
        this.mainPanel.add(this.drawPanel, (Object)null);
        this.numberPanel.add(this.titleLabel, (Object) null);
        this.numberPanel.add(this.subtitleLabel, (Object) null);
        this.numberPanel.add(this.numberBox1, (Object) null);
        this.numberPanel.add(this.numberBox2, (Object) null);
        this.numberPanel.add(this.numberBox3, (Object) null);
        this.numberPanel.add(this.numberBox4, (Object) null);
        this.numberPanel.add(this.numberBox5, (Object) null);
        this.numberPanel.add(this.numberBox6, (Object) null);
        this.numberPanel.add(this.numberBox7, (Object) null);
        this.mainPanel.add(this.clearButton, (Object) null);
        this.mainPanel.add(this.numberPanel, (Object) null);
        this.mainPanel.add(this.headerLabel, (Object) null);
        this.mainPanel.add(this.detailButton, (Object) null);
        this.mainPanel.add(this.okButton, (Object) null);
        this.mainPanel.add(this.cancelButton, (Object) null);
        this.mainPanel.add(this.helpButton, (Object) null);
        getContentPane().add(this.mainPanel, (Object) null);
    }

    /**
     * Resets the game tables, then enables boxes for the column that matches the mode. Modes 0, 1
     * and 3 map to three different columns; any other mode, 2 included, only resets the tables, so
     * every box stays disabled.
     */
    private void applyMode(int mode) {
        resetState();
        switch (mode) {
            case 0:
                refreshBoxes(this.gameState.colParity);
                break;
            case 1:
                refreshBoxes(this.gameState.colHigh);
                break;
            case 3:
                refreshBoxes(this.gameState.colSpecial);
                break;
        }
    }

    private void resetState() {
        this.gameState.initTables();
    }

    private long fetchSessionKey() {
        return this.gameState.session.getId();
    }

    private void refreshBoxes(int column) {
        enableBoxes(countAvailable(column));
    }

    /**
     * Counts the tickets whose row in gameState.table holds 0 at the given column. For example,
     * tickets 4, 9 and 12 with zeros in rows 4 and 12 give 2. Each ticket number is used directly
     * as a row index.
     */
    protected int countAvailable(int column) {
        int count = 0;
        for (int j = 0; j < getTicketCount(); j++) {
            if (this.gameState.table[getTicketAt(j)][column] == 0) {
                count++;
            }
        }
        return count;
    }

    private int getTicketCount() {
        return this.ticketList.count();
    }

    /**
     * The stored element is turned into an int by parsing its string form, so a non-numeric
     * element throws NumberFormatException.
     */
    private int getTicketAt(int index) {
        Object item = this.ticketList.numbers.elementAt(index);
        return new Integer(item.toString()).intValue();
    }

    /**
     * Box k (1 to 7) is enabled when count >= 7 - k and the other tickets (remaining) >= k - 1.
     * For example, with 8 tickets and count 3, remaining is 5, so boxes 4, 5 and 6 pass and box 7
     * fails (it needs remaining >= 6). The method only ever enables boxes, so a box enabled
     * earlier stays enabled.
     */
    private void enableBoxes(int count) {
        int remaining = getTicketCount() - count;
        // count >= 6 and remaining >= 6 meet every box's condition, so all seven are enabled at
        // once.
        if (count >= 6 && remaining >= 6) {
            this.numberBox1.setEnabled(true);
            this.numberBox2.setEnabled(true);
            this.numberBox3.setEnabled(true);
            this.numberBox4.setEnabled(true);
            this.numberBox5.setEnabled(true);
            this.numberBox6.setEnabled(true);
            this.numberBox7.setEnabled(true);
        } else {
            // Both halves of each test are the same condition in a different order, so each box
            // depends on a single count/remaining pair.
            if ((count >= 6 && remaining >= 0) || (remaining >= 0 && count >= 6)) {
                this.numberBox1.setEnabled(true);
            }
            if ((count >= 5 && remaining >= 1) || (remaining >= 1 && count >= 5)) {
                this.numberBox2.setEnabled(true);
            }
            if ((count >= 4 && remaining >= 2) || (remaining >= 2 && count >= 4)) {
                this.numberBox3.setEnabled(true);
            }
            if ((count >= 3 && remaining >= 3) || (remaining >= 3 && count >= 3)) {
                this.numberBox4.setEnabled(true);
            }
            if ((count >= 2 && remaining >= 4) || (remaining >= 4 && count >= 2)) {
                this.numberBox5.setEnabled(true);
            }
            if ((count >= 1 && remaining >= 5) || (remaining >= 5 && count >= 1)) {
                this.numberBox6.setEnabled(true);
            }
            if ((count >= 0 && remaining >= 6) || (remaining >= 6 && count >= 0)) {
                this.numberBox7.setEnabled(true);
            }
        }
    }

    void onCancel(ActionEvent event) {
        dispose();
    }

    /**
     * The dialog closes whether or not the mask changed.
     */
    void onOk(ActionEvent event) {
        saveSelection();
        dispose();
    }

    /**
     * Compares the stored mask with the ticked boxes and writes only on a change. When it changes,
     * both config sizes are set to -1; a zero mask removes the gameIndex + 2 record, and any other
     * mask is stored with putGame. Returns true only when something was written.
     */
    private boolean saveSelection() {
        this.selectedMask = findMaskFor(this.gameIndex);
        if (this.selectedMask != computeMask()) {
            this.gameState.config.compressedSize = -1;
            this.gameState.config.size = -1;
            this.selectedMask = computeMask();
            if (this.selectedMask == 0) {
                this.gameState.session.removeRecord(this.gameIndex + 2);
            } else {
                this.gameState.session.putGame(this.gameIndex + 2, this.selectedMask, 0, 0);
            }
            return true;
        }
        return false;
    }

    /**
     * Sums the flag bits of the ticked boxes. For example, boxes 2 and 5 ticked give 2 + 16 = 18.
     * The result ranges from 0 to 127.
     */
    private int computeMask() {
        int mask = 0;


        if (this.numberBox1.isSelected()) {
            mask += flag1Mask;
        }
        if (this.numberBox2.isSelected()) {
            mask += flag2Mask;
        }
        if (this.numberBox3.isSelected()) {
            mask += flag3Mask;
        }
        if (this.numberBox4.isSelected()) {
            mask += flag4Mask;
        }
        if (this.numberBox5.isSelected()) {
            mask += flag5Mask;
        }
        if (this.numberBox6.isSelected()) {
            mask += flag6Mask;
        }
        if (this.numberBox7.isSelected()) {
            mask += flag7Mask;
        }
        return mask;
    }

    /**
     * Walks the session entries from index 1 (entry 0 is never read) and applies every record of
     * this dialog's type. applyMask only ticks enabled boxes, so this must run after applyMode.
     */
    private void restoreSelection() {
        for (int entry = 1; entry < this.gameState.session.entries.size(); entry++) {
            if (this.gameState.session.typeAt(entry) == this.gameIndex + 2) {
                applyMask(this.gameState.session.valueAt(entry));
            }
        }
    }

    /**
     * Bits for disabled boxes are dropped, and boxes already ticked are never unticked, so
     * repeated calls only add ticks.
     */
    private void applyMask(int mask) {
        if ((mask & flag1Mask) != 0 && this.numberBox1.isEnabled()) {
            this.numberBox1.setSelected(true);
        }
        if ((mask & flag2Mask) != 0 && this.numberBox2.isEnabled()) {
            this.numberBox2.setSelected(true);
        }
        if ((mask & flag3Mask) != 0 && this.numberBox3.isEnabled()) {
            this.numberBox3.setSelected(true);
        }
        if ((mask & flag4Mask) != 0 && this.numberBox4.isEnabled()) {
            this.numberBox4.setSelected(true);
        }
        if ((mask & flag5Mask) != 0 && this.numberBox5.isEnabled()) {
            this.numberBox5.setSelected(true);
        }
        if ((mask & flag6Mask) != 0 && this.numberBox6.isEnabled()) {
            this.numberBox6.setSelected(true);
        }
        if ((mask & flag7Mask) != 0 && this.numberBox7.isEnabled()) {
            this.numberBox7.setSelected(true);
        }
    }

    /**
     * Returns the value of the first matching record from entry 1 onward, or 0 when there is none.
     * A missing record and an empty mask therefore look the same.
     */
    protected int findMaskFor(int index) {
        for (int entry = 1; entry < this.gameState.session.entries.size(); entry++) {
            if (this.gameState.session.typeAt(entry) == index + 2) {
                return this.gameState.session.valueAt(entry);
            }
        }
        return 0;
    }

    void onDetail(ActionEvent event) {
        showDetails();
    }

    /**
     * Called with gameIndex + 2, so game 0 gets the index-2 lines, game 1 gets the index-3 lines,
     * and all other games share the last pair.
     */
    private String[] getResultLines(int index) {
        String[] lines = new String[2];
        if (index == 2) {
            lines[0] = decode("");
            lines[1] = decode("");
        } else if (index == 3) {
            lines[0] = decode("");
            lines[1] = decode("");
        } else {
            lines[0] = decode("");
            lines[1] = decode("");
        }
        return lines;
    }

    /**
     * Adds a suffix picked by the same index rule as getResultLines to a shared prefix.
     */
    private String getTitle(int index) {
        String title = decode("");
        if(index == 2) {
            return title + decode("");
        } else if(index == 3) {
            return title + decode("");
        }
        return title + decode("");
    }

    /**
     * The result dialog is created modal, so show() blocks until it closes.
     */
    private void showResultDialog() {
        String[] lines = new String[2];
        String[] resultLines = getResultLines(this.gameIndex + 2);
        String title = getTitle(this.gameIndex + 2);
        LotteryResultDialog dialog = new LotteryResultDialog(this, title, true, resultLines[0], resultLines[1], this.gameIndex);
        dialog.show();
    }

    /**
     * Runs when the window first opens. A zero session key means start-up never read a session, so
     * the user gets a message and the dialog closes.
     */
    void onWindowOpened(WindowEvent event) {
        if (this.sessionKey == 0) {
            MessageBox.showMessage(this, decode(""),
                    decode(""));
            dispose();
        }
    }


    /**
     * Recomputes disabledFlags for the column, then marks slot j with 1 when bit j is set in the
     * mask stored under record type column + 2 and disabledFlags[j] is false. For example, a mask
     * of 5 where only box 3 is enabled gives {1,0,0,0,0,0,0}.
     */
    protected int[] getDisabledCounts(int column) {
        updateDisabledFlags(countAvailable(column));
        int[] counts = {0,0,0,0,0,0,0};
        int index = 0;
        int mask = findMaskFor(column);
        if (mask != 0) {
            boolean[] flags = maskToFlags(mask);
            for (int j = 0; j < counts.length; j++) {
                if (flags[j] && !this.disabledFlags[j]) {
                    counts[j] = 1;
                }
            }
        }
        return counts;
    }

    /**
     * Index j is true when bit 2^j is set; for example, mask 18 gives true at indices 1 and 4.
     */
    protected boolean[] maskToFlags(int mask) {
        boolean[] flags = {false,false,false,false,false,false,false};
        if ((mask & flag1Mask) != 0) {
            flags[0] = true;
        }
        if ((mask & flag2Mask) != 0) {
            flags[1] = true;
        }
        if ((mask & flag3Mask) != 0) {
            flags[2] = true;
        }
        if ((mask & flag4Mask) != 0) {
            flags[3] = true;
        }
        if ((mask & flag5Mask) != 0) {
            flags[4] = true;
        }
        if ((mask & flag6Mask) != 0) {
            flags[5] = true;
        }
        if ((mask & flag7Mask) != 0) {
            flags[6] = true;
        }
        return flags;
    }

    protected void clearDisabled() {
        for (int i = 0; i < 7; i++) {
            this.disabledFlags[i] = false;
        }
    }

    /**
     * Uses the same count/remaining thresholds as enableBoxes, but writes the result into
     * disabledFlags instead of the boxes. It clears the array first, so slots left over from an
     * earlier count do not carry over.
     */
    private void updateDisabledFlags(int count) {
        clearDisabled();
        int remaining = getTicketCount() - count;
        if (count >= 6 && remaining >= 6) {
            for (int j = 0; j < 7; j++) {
                this.disabledFlags[j] = true;
            }
        } else {
            if ((count >= 6 && remaining >= 0) || (remaining >= 0 && count >= 6)) {
                this.disabledFlags[0] = true;
            }
            if ((count >= 5 && remaining >= 1) || (remaining >= 1 && count >= 5)) {
                this.disabledFlags[1] = true;
            }
            if ((count >= 4 && remaining >= 2) || (remaining >= 2 && count >= 4)) {
                this.disabledFlags[2] = true;
            }
            if ((count >= 3 && remaining >= 3) || (remaining >= 3 && count >= 3)) {
                this.disabledFlags[3] = true;
            }
            if ((count >= 2 && remaining >= 4) || (remaining >= 4 && count >= 2)) {
                this.disabledFlags[4] = true;
            }
            if ((count >= 1 && remaining >= 5) || (remaining >= 5 && count >= 1)) {
                this.disabledFlags[5] = true;
            }
            if ((count >= 0 && remaining >= 6) || (remaining >= 6 && count >= 0)) {
                this.disabledFlags[6] = true;
            }
        }
    }


    // Up/down arrows move focus, Enter toggles the current box
    private void handleArrowKeys(JCheckBox current, JCheckBox up, JCheckBox down, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_UP) {
            up.requestFocus();
        } else if (event.getKeyCode() == KeyEvent.VK_DOWN) {
            down.requestFocus();
        } else if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            current.setSelected(!current.isSelected());
        }
    }

    /**
     * Up keeps focus on box 1. Down goes to box 2 when it is enabled; otherwise it goes to the
     * first later index whose flag is set, or stays on box 1 when there is none.
     */
    void onBox1Key(KeyEvent event) {
        if (this.numberBox2.isEnabled()) {
            handleArrowKeys(this.numberBox1, this.numberBox1, this.numberBox2, event);
        } else {
            int next = nextEnabledIndex(0);
            handleArrowKeys(this.numberBox1, this.numberBox1, boxAt(next, this.numberBox1), event);
        }
    }

    /**
     * Handlers for boxes 2 to 6 use the direct neighbours when both are enabled. When only the
     * lower neighbour is enabled, up looks backward through disabledFlags. Otherwise down looks
     * forward, and up still goes to the box directly above.
     */
    void onBox2Key(KeyEvent event) {
        if (this.numberBox1.isEnabled() && this.numberBox3.isEnabled()) {
            handleArrowKeys(this.numberBox2, this.numberBox1, this.numberBox3, event);
        } else if (this.numberBox3.isEnabled()) {
            int prev = prevEnabledIndex(1);
            handleArrowKeys(this.numberBox2, boxAt(prev, this.numberBox2), this.numberBox3, event);
        } else {
            int next = nextEnabledIndex(1);
            handleArrowKeys(this.numberBox2, this.numberBox1, boxAt(next, this.numberBox2), event);
        }
    }

    void onBox3Key(KeyEvent event) {
        if (this.numberBox2.isEnabled() && this.numberBox4.isEnabled()) {
            handleArrowKeys(this.numberBox3, this.numberBox2, this.numberBox4, event);
        } else if (this.numberBox4.isEnabled()) {
            int prev = prevEnabledIndex(2);
            handleArrowKeys(this.numberBox3, boxAt(prev, this.numberBox3), this.numberBox4, event);
        } else {
            int next = nextEnabledIndex(2);
            handleArrowKeys(this.numberBox3, this.numberBox2, boxAt(next, this.numberBox3), event);
        }
    }

    void onBox4Key(KeyEvent event) {
        if (this.numberBox3.isEnabled() && this.numberBox5.isEnabled()) {
            handleArrowKeys(this.numberBox4, this.numberBox3, this.numberBox5, event);
        } else if (this.numberBox5.isEnabled()) {
            int prev = prevEnabledIndex(3);
            handleArrowKeys(this.numberBox4, boxAt(prev, this.numberBox4), this.numberBox5, event);
        } else {
            int next = nextEnabledIndex(3);
            handleArrowKeys(this.numberBox4, this.numberBox3, boxAt(next, this.numberBox4), event);
        }
    }

    void onBox5Key(KeyEvent event) {
        if (this.numberBox4.isEnabled() && this.numberBox6.isEnabled()) {
            handleArrowKeys(this.numberBox5, this.numberBox4, this.numberBox6, event);
        } else if (this.numberBox6.isEnabled()) {
            int prev = prevEnabledIndex(4);
            handleArrowKeys(this.numberBox5, boxAt(prev, this.numberBox5), this.numberBox6, event);
        } else {
            int next = nextEnabledIndex(4);
            handleArrowKeys(this.numberBox5, this.numberBox4, boxAt(next, this.numberBox5), event);
        }
    }

    /**
     * When box 7 is disabled, down stays on box 6 instead of searching.
     */
    void onBox6Key(KeyEvent event) {
        if (this.numberBox5.isEnabled() && this.numberBox7.isEnabled()) {
            handleArrowKeys(this.numberBox6, this.numberBox5, this.numberBox7, event);
        } else if (this.numberBox7.isEnabled()) {
            int prev = prevEnabledIndex(5);
            handleArrowKeys(this.numberBox6, boxAt(prev, this.numberBox6), this.numberBox7, event);
        } else {
            handleArrowKeys(this.numberBox6, this.numberBox5, this.numberBox6, event);
        }
    }

    /**
     * Down always stays on box 7, the last box; up goes to box 6 or to the nearest earlier index
     * with a set flag.
     */
    void onBox7Key(KeyEvent event) {
        if (this.numberBox6.isEnabled()) {
            handleArrowKeys(this.numberBox7, this.numberBox6, this.numberBox7, event);
        } else {
            int prev = prevEnabledIndex(6);
            handleArrowKeys(this.numberBox7, boxAt(prev, this.numberBox7), this.numberBox7, event);
        }
    }

    /**
     * Returns the first index above i whose flag is set, or i itself when none is. Through boxAt,
     * that keeps focus on the current box.
     */
    private int nextEnabledIndex(int i) {
        int start = i;
        for (int j = i + 1; j < this.disabledFlags.length; j++) {
            if (this.disabledFlags[j]) {
                return j;
            }
        }
        return start;
    }


    /**
     * Searches downward from i - 1 to 0 and falls back to i when no flag is set, mirroring
     * nextEnabledIndex.
     */
    private int prevEnabledIndex(int i) {
        for (int j = i - 1; j >= 0; j--) {
            if (this.disabledFlags[j]) {
                return j;
            }
        }
        return i;
    }

    /**
     * Maps indices 0 to 6 to boxes 1 to 7; any other index returns the fallback.
     */
    private JCheckBox boxAt(int index, JCheckBox fallback) {
        JCheckBox result = fallback;
        switch (index) {
            case 0:result = this.numberBox1;break;
            case 1:result = this.numberBox2;break;
            case 2:result = this.numberBox3;break;
            case 3:result = this.numberBox4;break;
            case 4:result = this.numberBox5;break;
            case 5:result = this.numberBox6;break;
            case 6:result = this.numberBox7;break;
        }
        return result;
    }

    /**
     * Opens the help text chosen by gameIndex; games without their own text pass an empty string.
     */
    void onHelp(ActionEvent event) {
        GameState.openPage(getHelpText());
    }

    /**
     * Unticks the boxes only after confirmation. The stored record is left alone until OK runs
     * saveSelection.
     */
    void onClear(ActionEvent event) {
        clearSelections();
    }

    /**
     * The order matters: the session id must be read before the BitCounter is built, and the
     * ticket list must exist before any counting. The help button's next focus is set to box 1, or
     * to the first box after it with a set flag. An exception anywhere is printed and start-up
     * goes on. For example, on a 1024x768 screen the dialog is placed at (248, 259) with size
     * 527x330.
     */
    private void setupDialog() {
        try {
            initComponents();
            this.sessionKey = fetchSessionKey();
            this.ticketList = new BitCounter(this.sessionKey);

            if (this.gameIndex < 4) {
                applyMode(this.gameIndex);
                this.selectedMask = findMaskFor(this.gameIndex);
                restoreSelection();
                // Must follow applyMode and restoreSelection so that the key handlers' flags match
                // the boxes as enabled.
                updateDisabledFlags(countAvailable(this.gameIndex));
                if (!this.numberBox1.isEnabled()) {
                    this.helpButton.setNextFocusableComponent(this.boxAt(this.nextEnabledIndex(0), this.numberBox1));
                } else {
                    this.helpButton.setNextFocusableComponent(this.numberBox1);
                }
            }
            pack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (this.gameIndex < 4) {
            Dimension screenSize = getToolkit().getScreenSize();
            setBounds((screenSize.width - 527) / 2, (screenSize.height - 250) / 2, 527, 330);
            setResizable(false);
            validate();
        }
    }

    /**
     * True only when the confirm box returns GameState.indexOne.
     */
    private boolean confirmStart() {
        if (MessageBox.confirm(this, decode("")
                ,decode(""))
                                                    ==GameState.indexOne) {
            return true;
        }
        return false;
    }

    private boolean confirmClear() {
        if (MessageBox.confirm(this, decode("")
                , decode("")) == GameState.indexOne ) {
            return true;
        }
        return false;
    }

    /**
     * When any of the six game counters is zero, the user must first confirm and fill in the modal
     * filter dialog. After it closes, the results appear only if resultReady is false and the
     * score is nonzero. When all six counters are nonzero, the results show straight away.
     */
    private void showDetails() {
        if (this.gameState.score == 0 || this.gameState.spare == 0 || this.gameState.hitCount == 0 || this.gameState.bonusCount == 0 ||
                this.gameState.selectedCount == 0 || this.gameState.matchCount == 0) {

            if ( confirmStart() ) {
                DrawFilterDialog filterDialog = new DrawFilterDialog(this, decode(""), true);
                filterDialog.show();
                if (!filterDialog.resultReady && this.gameState.score != 0) {
                    showResultDialog();
                }
            }
        } else {
            showResultDialog();
        }
    }

    /**
     * Asks for confirmation only when at least one box is ticked; with nothing ticked, no prompt
     * appears.
     */
    private void clearSelections() {
        if (computeMask() != 0 && confirmClear() ) {
            this.numberBox1.setSelected(false);
            this.numberBox2.setSelected(false);
            this.numberBox3.setSelected(false);
            this.numberBox4.setSelected(false);
            this.numberBox5.setSelected(false);
            this.numberBox6.setSelected(false);
            this.numberBox7.setSelected(false);
        }
    }

    /**
     * Only games 0, 1 and 3 have their own text.
     */
    private String getHelpText() {
        switch (this.gameIndex) {
            case 0:
                return decode("");
            case 1:
                return decode("");
            case 3:
                return decode("");
        }
        return "";
    }

    // XORs each character with a repeating five-value key
    private static String decode(String text) {
        // XOR is its own inverse, so the same call turns encoded text back into plain text. The
        // key position follows the character index, so character 5 uses the same key as character
        // 0.
        char[] chars = text.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int index = i;
            char ch = chars[index];
            int key;
            switch (i % 5) {
                case 0: { key = 1; break; }
                case 1: { key = 78; break; }
                case 2: { key = 73; break; }
                case 3: { key = 105; break; }
                default: { key = 44; break; }
            }
            chars[index] = (char) (ch ^ key);
        }
        return new String(chars);
    }
}
