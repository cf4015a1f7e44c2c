/*
 * Builds a fixed-size results window showing a player's name and an amount at the top, three
 * counts in a second band, and two tables of per-entry counts with icons and percentages. The
 * constructor copies the first GameState.maxSlots rows of the passed grid and builds the first
 * table in the given row order. It then bubble-sorts the copy by count and builds the second table
 * from the sorted rows. initComponents runs before any field text is set, because it places every
 * label, field and button at absolute coordinates. The on... methods hold the reactions to the
 * window opening, button clicks and Tab presses in the tables.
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
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import ui.GroupTitleBorder;
import ui.MessageBox;
import ui.NumberFormatter;
import ui.StyledButton;

public class ResultsDialog extends JDialog {
   JPanel topPanel = new JPanel();
   JPanel bottomPanel = new JPanel();
   JLabel nameLabel = new JLabel();
   JTextField nameField = new JTextField();
   JLabel amountLabel = new JLabel();
   JTextField amountField = new JTextField();
   JLabel countLabel = new JLabel();
   JTextField totalCountField = new JTextField();
   JLabel activeLabel = new JLabel();
   JTextField activeCountField = new JTextField();
   JLabel remainingLabel = new JLabel();
   JTextField remainingCountField = new JTextField();
   /**
    * Group borders for topPanel and bottomPanel; they are created in initComponents and stay null
    * until it runs.
    */
   GroupTitleBorder topBorder;
   GroupTitleBorder bottomBorder;
   JPanel tablesPanel = new JPanel();
   JPanel unusedPanel = new JPanel();
   StyledButton confirmButton = new StyledButton(GameState.loadIcon(decryptString("")));
   StyledButton closeButton = new StyledButton(GameState.loadIcon(decryptString("")));
   StyledButton detailsButton = new StyledButton(GameState.loadIcon(decryptString("")));
   public String playerName = new String("");
   /**
    * Shown in amountField; the constructor keeps it at zero or above.
    */
   long amount;
   /**
    * Size of the BitCounter's numbers collection for the session id; remainingCountField shows
    * this minus activeCount.
    */
   int totalCount = 0;
   int pendingCount = 0;
   JLabel headerLabel = new JLabel();
   ResultTable2 firstTable;
   ResultTable2 secondTable;
   /**
    * Built once in input order for firstTable, then replaced by a new array in count order for
    * secondTable, so after construction it holds the second table's cells.
    */
   Object[][] rows;
   /**
    * Number of copied rows whose count column (index 1) is nonzero; it sizes both row arrays.
    */
   int activeCount = 0;
   JLabel subtitleLabel = new JLabel();

    /**
     * results needs at least GameState.maxSlots rows of at least three ints: column 0 picks the
     * icon file and column 1 is the count. A shorter array throws ArrayIndexOutOfBoundsException
     * during the copy, and maxSlots must be at least 1 for sortedResults[0] below.
     */
    public ResultsDialog(Frame frame, String title, boolean modal, int[][] results) {
        super(frame, title, modal);
        this.playerName = GameState.title;
        this.playerName = GameState.config.getName();
        this.amount = GameState.config.getSize();
        // A non-positive configured size falls back to GameState.startTime, and the next line
        // clamps a still non-positive value to 0, so amountField never shows a negative number.
        if (this.amount <= 0L) this.amount = GameState.startTime;
        if (this.amount <= 0L) this.amount = 0L;
        BitCounter bitCounter = new BitCounter(GameState.session.getId());
        this.totalCount = bitCounter.numbers.size();

        // Any exception while laying out is printed and swallowed, so the tables below are still
        // built.
        try {
            this.initComponents();
            this.pack();
            Dimension windowSize = this.getToolkit().getScreenSize();
            this.nameField.setText(this.playerName);
            this.nameField.setCaretPosition(0);
            this.amountField.setText(NumberFormatter.format(this.amount));
            this.setResizable(false);
            // Centres a 700 by 500 window, shifted 20 pixels down, replacing the packed size; on a
            // 1920 by 1080 screen the origin is (610, 310).
            this.setBounds((windowSize.width - 700) / 2, 20 + (windowSize.height - 500) / 2, 700, 500);
            this.validate();
            this.totalCountField.setText(new Integer(this.totalCount).toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        this.detailsButton.requestFocus();
        // Works on a copy so the bubble sort below does not reorder the caller's array; only the
        // first three columns of each row are copied.
        int[][] sortedResults = new int[GameState.maxSlots][3];
        int sortedIndex;
        for (sortedIndex = 0; sortedIndex < GameState.maxSlots; sortedIndex++) {
            for (int colIndex = 0; colIndex < 3; colIndex++) {
                sortedResults[sortedIndex][colIndex] = results[sortedIndex][colIndex];
            }
        }

        this.activeCount = 0;

        for (sortedIndex = 0; sortedIndex < sortedResults.length; sortedIndex++) {
            if (sortedResults[sortedIndex][1] != 0) {
                ++this.activeCount;
            }
        }

        // Three copied columns plus one gives four cells per row; the loops below fill cells 0 to
        // 2 and cell 3 stays null.
        int columnCount = sortedResults[0].length + 1;
        int rowOffset = 0;
        // Column 0 holds the icon, column 1 the count, column 2 the percentage
        this.rows = new Object[this.activeCount][columnCount];
        float totalPicks = 0.0F;
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(0);
        nf.setMinimumFractionDigits(0);
        NumberFormatter nf2 = new NumberFormatter();
        int row = 0;

        // One row per nonzero count, kept in input order; totalPicks sums those counts for the
        // percentage pass.
        for (int reorderedIndex = 0; reorderedIndex < sortedResults.length; reorderedIndex++) {
            String iconFile;
            if (sortedResults[reorderedIndex][1] != 0) {
                iconFile = new String();
                iconFile = new Integer(sortedResults[reorderedIndex][0]).toString();
                if (iconFile.length() == 1) {
                    iconFile = new StringBuffer().append("").append(iconFile).toString();
                }

                // The icon path is the column 0 number between a fixed prefix and suffix, resolved
                // through GameState.getResourceUrl.
                this.rows[row][0] = new ImageIcon(GameState.getResourceUrl(new StringBuffer().append(decryptString("")).append(iconFile).append(decryptString("")).toString()));
                this.rows[row][1] = nf2.applyFont(NumberFormatter.format(sortedResults[reorderedIndex][1]), decryptString(""), this.getFont());
                totalPicks += (float) sortedResults[reorderedIndex][1];
                ++row;
            }
        }

        // Percentages are taken against one sixth of the total: counts 12 and 6 give totalPicks 18
        // and totalPicksAvg 3, so the rows show 12*100/3 = 400 and 6*100/3 = 200.
        float totalPicksAvg = totalPicks / 6.0F;
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        // percentRow advances only on nonzero counts, so it lands on the same rows the previous
        // loop filled.
        int percentRow = 0;

        for (int resultIndex = 0; resultIndex < sortedResults.length; resultIndex++) {
            if (sortedResults[resultIndex][1] != 0) {
                // count * 100 is computed as an int before the float division; when every count is
                // zero this body never runs, so the zero divisor is never used.
                this.rows[percentRow][2] = nf2.applyFont(NumberFormatter.format(sortedResults[resultIndex][1] * 100 / totalPicksAvg), decryptString(""), this.getFont());
                ++percentRow;
            }
        }

        // The same header array is shared by both tables.
        String[] columnNames = new String[3];
        columnNames[0] = decryptString("");
        columnNames[1] = decryptString("");
        columnNames[2] = decryptString("");
        this.firstTable = new ResultTable2(this.rows, columnNames);
        this.firstTable.setShowGrid(false);
        this.firstTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.firstTable.addKeyListener(new FirstTableKeyListener(this));
        JScrollPane scrollPane1 = new JScrollPane();
        scrollPane1.getViewport().setBackground(Color.white);
        // tablesPanel has a null layout, so each scroll pane is placed by bounds: this one at x 0,
        // the second at x 330, both 292 by 192.
        scrollPane1.setBounds(new Rectangle(0, 35, 292, 192));
        scrollPane1.getViewport().add(this.firstTable, (Object)null);
        this.tablesPanel.add(scrollPane1, (Object)null);
        Border border2 = BorderFactory.createLineBorder(new Color(125, 171, 79), 3);
        Border border3 = BorderFactory.createCompoundBorder(border2, BorderFactory.createLineBorder(Color.black, 5));
        border3 = BorderFactory.createCompoundBorder();
        // Only this last value reaches the scroll panes: a lowered bevel around the 3-pixel green
        // line border2, and both panes share this one instance.
        border3 = BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(), border2);
        scrollPane1.setBorder(border3);
        this.tablesPanel.add(scrollPane1, (Object)null);
        // Swap flag for the bubble sort; a pass that swaps nothing ends the loop.
        boolean reorderedColumnCount = true;

        // Bubble sort by count, descending
        while (reorderedColumnCount) {
            reorderedColumnCount = false;

            // Each swap exchanges only columns 0 and 1, keeping an icon number paired with its
            // count while column 2 stays in place. Counts [2, 5, 0] become [5, 2, 0] in the first
            // pass, and the second pass swaps nothing.
            for (int l1 = 0; l1 < sortedResults.length-1; l1++) {
                if (sortedResults[l1][1] < sortedResults[l1 + 1][1]) {
                    int i = sortedResults[l1 + 1][1];
                    sortedResults[l1 + 1][1] = sortedResults[l1][1];
                    sortedResults[l1][1] = i;
                    i = sortedResults[l1 + 1][0];
                    sortedResults[l1 + 1][0] = sortedResults[l1][0];
                    sortedResults[l1][0] = i;
                    reorderedColumnCount = true;
                }
            }
        }

        this.rows = (Object[][])null;
        // A new array is built so firstTable keeps its own input-order rows.
        this.rows = new Object[this.activeCount][columnCount];
        float totalPicksAvg2 = 0.0F;
        nf.setMaximumFractionDigits(0);
        nf.setMinimumFractionDigits(0);

        // With non-negative counts the descending sort moves every nonzero count into the first
        // activeCount rows, so this loop reads exactly the entries the first table showed, now
        // largest first.
        for (int k1 = 0; k1 < this.activeCount; k1++) {
            String s1 = new String();
            s1 = (new Integer(sortedResults[k1][0])).toString();
            if (s1.length() == 1) {
                s1 = new StringBuffer().append("").append(s1).toString();
            }

            this.rows[k1][0] = new ImageIcon(GameState.getResourceUrl(new StringBuffer().append(decryptString("")).append(s1).append(decryptString("")).toString()));
            // Unlike the first table, the count cell here uses the applyFont overload without the
            // extra string argument.
            this.rows[k1][1] = nf2.applyFont(NumberFormatter.format(sortedResults[k1][1]), this.getFont());
            totalPicksAvg2 += (float) sortedResults[k1][1];
        }

        // Same one-sixth divisor as the first table, so an entry shows the same percentage in both
        // tables.
        totalPicksAvg2 /= 6.0F;
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);

        for (int l = 0; l < this.activeCount; l++) {
            this.rows[l][2] = nf2.applyFont(NumberFormatter.format(sortedResults[l][1] * 100 / totalPicksAvg2), decryptString(""), this.getFont());
        }

        this.secondTable = new ResultTable2(this.rows, columnNames);
        this.secondTable.setShowGrid(false);
        this.secondTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.secondTable.addKeyListener(new SecondTableKeyListener(this));
        JScrollPane scrollPane2 = new JScrollPane();
        scrollPane2.getViewport().setBackground(Color.white);
        scrollPane2.setBounds(new Rectangle(330, 35, 292, 192));
        scrollPane2.getViewport().add(this.secondTable, (Object)null);
        this.tablesPanel.add(scrollPane2, (Object)null);
        scrollPane2.setBorder(border3);
        // Remaining is the BitCounter total minus the entries with a nonzero count.
        this.remainingCountField.setText((new Integer(this.totalCount - this.activeCount)).toString());
        this.activeCountField.setText((new Integer(this.activeCount)).toString());
        this.tablesPanel.validate();
    }

    /**
     * Uses a zero-filled grid, so activeCount is 0, both tables are empty and the remaining field
     * shows the full totalCount; it still reads GameState.config and GameState.session.
     */
    public ResultsDialog() {
        this((Frame)null, "", false, new int[GameState.maxSlots][3]);
    }

    /**
     * The content pane and all three panels use a null layout, so a new component needs its own
     * setBounds or it stays zero-sized. Font style 1 is Font.BOLD.
     */
    void initComponents() throws Exception {
        this.topBorder = new GroupTitleBorder(decryptString(""));
        this.bottomBorder = new GroupTitleBorder(decryptString(""));
        this.amountField.setBackground(new Color(255, 248, 203));
        // Display fields are disabled and not editable; setDisabledTextColor(black) keeps their
        // text readable while disabled.
        this.amountField.setEnabled(false);
        this.amountField.setFont(new Font(decryptString(""), 1, 12));
        this.amountField.setRequestFocusEnabled(false);
        this.amountField.setDisabledTextColor(Color.black);
        this.amountField.setEditable(false);
        this.amountField.setHorizontalAlignment(SwingConstants.CENTER);
        this.amountField.setBounds(new Rectangle(442, 32, 123, 23));
        this.amountLabel.setFont(new Font(decryptString(""), 1, 12));
        this.amountLabel.setRequestFocusEnabled(false);
        this.amountLabel.setText(decryptString(""));
        this.amountLabel.setBounds(new Rectangle(369, 32, 64, 23));
        this.topPanel.setLayout(null);
        this.topPanel.setBackground(new Color(228, 244, 210));
        this.topPanel.setBorder(this.topBorder);
        this.topPanel.setRequestFocusEnabled(false);
        this.topPanel.setToolTipText("");
        this.topPanel.setBounds(new Rectangle(22, 27, 621, 71));
        this.getContentPane().setBackground(new Color(171, 203, 171));
        // Registered here so the listener is in place before the dialog can be shown.
        this.addWindowListener(new DialogWindowListener(this));
        this.getContentPane().setLayout(null);
        this.bottomPanel.setBackground(new Color(228, 244, 210));
        this.bottomPanel.setBorder(this.bottomBorder);
        this.bottomPanel.setRequestFocusEnabled(false);
        this.bottomPanel.setBounds(new Rectangle(22, 115, 621, 71));
        this.bottomPanel.setLayout(null);
        this.nameLabel.setFont(new Font(decryptString(""), 1, 12));
        this.nameLabel.setRequestFocusEnabled(false);
        this.nameLabel.setToolTipText("");
        this.nameLabel.setText(decryptString(""));
        this.nameLabel.setBounds(new Rectangle(46, 32, 62, 23));
        this.nameField.setBackground(new Color(255, 248, 203));
        this.nameField.setEnabled(false);
        this.nameField.setFont(new Font(decryptString(""), 1, 12));
        this.nameField.setBorder(BorderFactory.createLoweredBevelBorder());
        this.nameField.setRequestFocusEnabled(false);
        this.nameField.setToolTipText("");
        this.nameField.setDisabledTextColor(Color.black);
        this.nameField.setEditable(false);
        this.nameField.setHorizontalAlignment(SwingConstants.CENTER);
        this.nameField.setBounds(new Rectangle(109, 32, 214, 23));
        this.countLabel.setFont(new Font(decryptString(""), 1, 12));
        this.countLabel.setRequestFocusEnabled(false);
        this.countLabel.setToolTipText("");
        this.countLabel.setText(decryptString(""));
        this.countLabel.setBounds(new Rectangle(47, 32, 85, 23));
        this.totalCountField.setBackground(new Color(255, 248, 203));
        this.totalCountField.setEnabled(false);
        this.totalCountField.setFont(new Font(decryptString(""), 1, 12));
        this.totalCountField.setRequestFocusEnabled(false);
        this.totalCountField.setDisabledTextColor(Color.black);
        this.totalCountField.setEditable(false);
        this.totalCountField.setHorizontalAlignment(SwingConstants.CENTER);
        this.totalCountField.setBounds(new Rectangle(137, 32, 40, 23));
        this.activeLabel.setFont(new Font(decryptString(""), 1, 12));
        this.activeLabel.setRequestFocusEnabled(false);
        this.activeLabel.setText(decryptString(""));
        this.activeLabel.setBounds(new Rectangle(239, 32, 57, 23));
        this.activeCountField.setBackground(new Color(255, 248, 203));
        this.activeCountField.setEnabled(false);
        this.activeCountField.setFont(new Font(decryptString(""), 1, 12));
        this.activeCountField.setRequestFocusEnabled(false);
        this.activeCountField.setDisabledTextColor(Color.black);
        this.activeCountField.setEditable(false);
        this.activeCountField.setHorizontalAlignment(SwingConstants.CENTER);
        this.activeCountField.setBounds(new Rectangle(302, 32, 40, 23));
        this.remainingLabel.setFont(new Font(decryptString(""), 1, 12));
        this.remainingLabel.setRequestFocusEnabled(false);
        this.remainingLabel.setToolTipText("");
        this.remainingLabel.setText(decryptString(""));
        this.remainingLabel.setBounds(new Rectangle(399, 32, 134, 23));
        this.remainingCountField.setBackground(new Color(255, 248, 203));
        this.remainingCountField.setEnabled(false);
        this.remainingCountField.setFont(new Font(decryptString(""), 1, 12));
        this.remainingCountField.setDisabledTextColor(Color.black);
        this.remainingCountField.setEditable(false);
        this.remainingCountField.setHorizontalAlignment(SwingConstants.CENTER);
        this.remainingCountField.setBounds(new Rectangle(533, 32, 40, 23));
        this.tablesPanel.setBackground(new Color(171, 203, 171));
        this.tablesPanel.setBounds(new Rectangle(22, 186, 621, 228));
        this.tablesPanel.setLayout(null);
        this.confirmButton.setBounds(new Rectangle(295, 430, 66, 18));
        this.confirmButton.addActionListener(new ConfirmButtonListener(this));
        this.closeButton.setBounds(new Rectangle(455, 430, 66, 18));
        this.closeButton.addActionListener(new CloseButtonListener(this));
        this.headerLabel.setFont(new Font(decryptString(""), 1, 18));
        this.headerLabel.setRequestFocusEnabled(false);
        this.headerLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.headerLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.headerLabel.setText(decryptString(""));
        this.headerLabel.setBounds(new Rectangle(32, 9, 228, 27));
        this.subtitleLabel.setFont(new Font(decryptString(""), 1, 18));
        this.subtitleLabel.setRequestFocusEnabled(false);
        this.subtitleLabel.setToolTipText("");
        this.subtitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.subtitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.subtitleLabel.setText(decryptString(""));
        this.subtitleLabel.setBounds(new Rectangle(360, 6, 239, 33));
        this.detailsButton.setBounds(new Rectangle(41, 427, 147, 22));
        this.detailsButton.addActionListener(new DetailsButtonListener(this));
        // Children are added only after all bounds are set; topPanel and bottomPanel take the
        // labels and fields, tablesPanel the two titles.
        this.topPanel.add(this.amountField, (Object)null);
        this.topPanel.add(this.amountLabel, (Object)null);
        this.topPanel.add(this.nameField, (Object)null);
        this.topPanel.add(this.nameLabel, (Object)null);
        this.getContentPane().add(this.detailsButton, (Object)null);
        this.getContentPane().add(this.tablesPanel, (Object)null);
        this.getContentPane().add(this.confirmButton, (Object)null);
        this.getContentPane().add(this.closeButton, (Object)null);
        this.getContentPane().add(this.bottomPanel, (Object)null);
        this.getContentPane().add(this.topPanel, (Object)null);
        this.bottomPanel.add(this.countLabel, (Object)null);
        this.bottomPanel.add(this.totalCountField, (Object)null);
        this.bottomPanel.add(this.activeCountField, (Object)null);
        this.bottomPanel.add(this.activeLabel, (Object)null);
        this.bottomPanel.add(this.remainingCountField, (Object)null);
        this.bottomPanel.add(this.remainingLabel, (Object)null);
        this.tablesPanel.add(this.headerLabel, (Object)null);
        this.tablesPanel.add(this.subtitleLabel, (Object)null);
    }

    /**
     * Sums column 1 of GameState.picks over the first maxSlots rows, not the grid passed to the
     * constructor; a zero total shows a message and disposes the dialog just after it opens.
     */
    void onWindowOpened(WindowEvent windowEvent) {
        int totalPicks = 0;

        for (int rowIndex = 0; rowIndex < GameState.maxSlots; rowIndex++) {
            totalPicks += GameState.picks[rowIndex][1];
        }

        if (totalPicks == 0) {
            MessageBox.showMessage(this, decryptString(""), decryptString(""));
            this.dispose();
        }
    }

    /**
     * The page address is an encoded constant handed to GameState.openPage.
     */
    void onConfirmClick(ActionEvent actionEvent) {
        String url = decryptString("");
        GameState.openPage(url);
    }

    /**
     * Closes the dialog without saving any state.
     */
    void onCancelClick(ActionEvent actionEvent) {
        this.dispose();
    }

    /**
     * Tab here moves focus to the second table, and onSecondTableKey moves it on to detailsButton,
     * giving a fixed focus order.
     */
    void onFirstTableKey(KeyEvent keyEvent) {
        // 9 is the value of KeyEvent.VK_TAB, the constant onSecondTableKey uses.
        short tabKey = 9;
        if (keyEvent.getKeyCode() == tabKey) {
            this.secondTable.requestFocus();
        }

    }

    void onSecondTableKey(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_TAB) {
            this.detailsButton.requestFocus();
        }
    }

    /**
     * Opens a LotoPlayDialog owned by this dialog, with a null third argument; show() makes it
     * visible.
     */
    void onDetailsClick(ActionEvent actionEvent) {
        LotoPlayDialog dialog = new LotoPlayDialog(this, decryptString(""), null);
        dialog.show();
    }

    // XORs each char with a repeating five-value key
    private static final String decryptString(String encrypted) {
        // Works on a char array, so the input string is left as it is; since XOR is its own
        // inverse, applying the method twice returns the original text.
        char[] chars = encrypted.toCharArray();
        int i = 0;
        for (int len = chars.length; i < len; i++) {
            int i1 = i;
            char i2 = chars[i1];
            int i3;
            // The key value depends only on the position modulo 5, so it restarts every five
            // characters.
            switch(i % 5) {
                case 0:
                    i3 = 66;
                    break;
                case 1:
                    i3 = 4;
                    break;
                case 2:
                    i3 = 5;
                    break;
                case 3:
                    i3 = 64;
                    break;
                default:
                    i3 = 67;
            }
            // All five key values are below 128, so only the low seven bits of a char can change.
            chars[i1] = (char) (i2 ^ i3);
        }
        return new String(chars);
    }
}
