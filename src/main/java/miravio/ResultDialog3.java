/*
 * Shows a fixed-size, centred dialog of results for one draw type, built from static values in
 * GameState. The constructor stores the draw type, lays out absolutely positioned labels and a
 * close button, and then builds the table. Building the table runs in a fixed order: initTableData
 * allocates the rows and fills column 0 from labelTexts, fillNumbers fills columns 1 and 2, and
 * updateLabels sets the counters, the summary and the status labels. getDialogTitle and
 * onWindowClosing also branch on the same draw type, and decodeString supplies every literal text
 * and font name.
 */
package miravio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;

import app.entry.FareCalculator;
import ui.GroupTitleBorder;
import ui.NumberFormatter;
import ui.StyledButton;

public class ResultDialog3 extends JDialog {
    JPanel mainPanel = new JPanel();
    JPanel infoPanel = new JPanel();

    JLabel titleLabel = new JLabel();
    JLabel labelDate = new JLabel();
    JLabel labelFirst = new JLabel();
    JLabel labelSecond = new JLabel();
    JLabel labelThird = new JLabel();
    JLabel labelDrawNo = new JLabel();
    JLabel labelCount1 = new JLabel();
    JLabel labelCount2 = new JLabel();
    JLabel labelCount3 = new JLabel();
    JLabel labelRound = new JLabel();
    JLabel labelCenter = new JLabel();
    JLabel labelNumber2 = new JLabel();
    JLabel labelNumber3 = new JLabel();
    JScrollPane tableScroll = new JScrollPane();

    JTable resultTable = new JTable();

    /**
     * Row count is 10 or 11 depending on the draw type, with three columns each; initTableData
     * allocates it and fillNumbers writes into it, so both must agree on the row count for a given
     * type.
     */
    String[][] tableData;
    /**
     * Holds 11 row labels: types 4 reads indices 0–9, types 5, 7 and 8 read 1–10, and types 6, 9
     * and 11 read all of 0–10.
     */
    String[] labelTexts = { decodeString(""), decodeString(""),
            decodeString(""), decodeString(""), decodeString(""),
            decodeString(""), decodeString(""), decodeString(""),
            decodeString(""), decodeString(""), decodeString("") };
    int drawType = 0;
    JLabel labelDrawDate = new JLabel();
    JLabel labelPrefix = new JLabel();
    JLabel labelSummary = new JLabel();
    /**
     * Used only as a source of bit masks tested against GameState.spare and GameState.score.
     */
    FareCalculator flags = new FareCalculator();

    public ResultDialog3(JDialog parent, String title, boolean modal,
            int drawType) {
        super(parent, title, modal);

        this.drawType = drawType;

        // Any exception from these three steps is printed and the rest are skipped, but the dialog
        // still receives its bounds below; setupTable runs after pack and adds the table pane to
        // mainPanel.
        try {
            initComponents();
            pack();
            setupTable();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Dimension screenSize = getToolkit().getScreenSize();

        // Fixed size of 350 by 425 that overrides whatever pack chose; on a 1920x1080 screen the
        // origin is ((1920-350)/2, (1080-425)/2) = (785, 327) with integer division.
        int width = 425 - 75;
        int height = 425 - 0;

        setBounds((screenSize.width - width) / 2,
                (screenSize.height - height) / 2, width, height);
        setResizable(false);
        validate();
    }

    public ResultDialog3() {
        // The value -1 matches no case in the switches here, so tableData is not allocated and the
        // scroll pane gets no bounds.
        this(null, "", false, -1);
    }

    void initComponents() throws Exception {
        // With null layouts every child needs explicit bounds, and each component below is given a
        // Rectangle for that reason.
        mainPanel.setLayout(null);
        getContentPane().setLayout(null);

        Color panelBg = new Color(171, 203, 171);
        mainPanel.setBackground(panelBg);
        mainPanel.setBounds(new Rectangle(0, 0, 425, 410));

        infoPanel.setBackground(panelBg);
        infoPanel.setBounds(new Rectangle(18, 273, 234, 97));
        infoPanel.setLayout(null);

        titleLabel.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        titleLabel.setText(decodeString(""));
        titleLabel.setBounds(new Rectangle(9, 3, 114, 18));

        labelDate.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        labelDate.setText(decodeString(""));
        labelDate.setBounds(new Rectangle(9, 21, 50, 18));

        labelFirst.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        labelFirst.setBounds(new Rectangle(56, 22, 50, 17));

        labelSecond.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        labelSecond.setBounds(new Rectangle(113, 23, 50, 17));

        labelThird.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        labelThird.setBounds(new Rectangle(169, 23, 50, 17));

        labelDrawNo.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        labelDrawNo.setText(decodeString(""));
        labelDrawNo.setBounds(new Rectangle(9, 56, 92, 18));

        labelCount1.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        labelCount1.setHorizontalAlignment(SwingConstants.CENTER);
        labelCount1.setText(decodeString(""));
        labelCount1.setBounds(new Rectangle(101, 57, 19, 17));

        labelCount2.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        labelCount2.setText(decodeString(""));
        labelCount2.setBounds(new Rectangle(120, 57, 45, 17));

        labelCount3.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        labelCount3.setText(decodeString(""));
        labelCount3.setBounds(new Rectangle(165, 57, 34, 17));

        labelRound.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        labelRound.setText(decodeString(""));
        labelRound.setBounds(new Rectangle(9, 73, 87, 18));

        labelCenter.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        labelCenter.setHorizontalAlignment(SwingConstants.CENTER);
        labelCenter.setText(decodeString(""));
        labelCenter.setBounds(new Rectangle(96, 74, 19, 17));

        labelNumber2.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        labelNumber2.setText(decodeString(""));
        labelNumber2.setBounds(new Rectangle(116, 74, 45, 17));

        labelNumber3.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        labelNumber3.setText(decodeString(""));
        labelNumber3.setBounds(new Rectangle(161, 74, 34, 17));

        labelDrawDate.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        labelDrawDate.setBounds(new Rectangle(128, 3, 82, 18));

        labelPrefix.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        labelPrefix.setText(decodeString(""));
        labelPrefix.setBounds(new Rectangle(9, 38, 37, 18));

        labelSummary.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        labelSummary.setBounds(new Rectangle(40, 40, 149, 15));

        // Closing through the window frame is handled by onWindowClosing via this adapter, while
        // the close button goes to onClose.
        this.addWindowListener(new ResultDialog3_this_windowAdapter(this));

        resultTable.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        tableScroll.setFont(new Font(decodeString(""), Font.PLAIN, 12));

        infoPanel.add(labelDate, null);
        infoPanel.add(labelFirst, null);
        infoPanel.add(labelSecond, null);
        infoPanel.add(titleLabel, null);
        infoPanel.add(labelDrawDate, null);
        infoPanel.add(labelThird, null);
        infoPanel.add(labelCount2, null);
        infoPanel.add(labelCount1, null);
        infoPanel.add(labelDrawNo, null);
        infoPanel.add(labelRound, null);
        infoPanel.add(labelCenter, null);
        infoPanel.add(labelNumber2, null);
        infoPanel.add(labelNumber3, null);
        infoPanel.add(labelPrefix, null);
        infoPanel.add(labelSummary, null);
        infoPanel.add(labelCount3, null);

        getContentPane().add(mainPanel, null);

        GroupTitleBorder border = new GroupTitleBorder("");
        infoPanel.setBorder(border);

        StyledButton closeButton = new StyledButton(GameState
                .loadIcon(decodeString("")));
        closeButton.setBounds(new Rectangle(265, 349, 63, 19));
        closeButton.addActionListener(new ResultDialog3CloseListener(this));

        mainPanel.add(closeButton, null);
        mainPanel.add(infoPanel, null);
    }

    void onClose(ActionEvent e) {
        dispose();
    }

    /**
     * Column 0 of each row gets its label; columns 1 and 2 stay null until fillNumbers runs, and
     * an unknown draw type leaves tableData unallocated.
     */
    private void initTableData(int drawType) {
        switch (drawType) {
        case 4:
            tableData = new String[10][3];

            for (int i = 0; i < 10; i++) {
                tableData[i][0] = labelTexts[i];
            }

            break;

        case 5:
        case 7:
        case 8:
            tableData = new String[10][3];

            // these draw types skip the first row label
            for (int i = 1; i < 11; i++) {
                tableData[i - 1][0] = labelTexts[i];
            }

            break;

        case 9:
        case 6:
        case 11:
            tableData = new String[11][3];

            for (int i = 0; i < 11; i++) {
                tableData[i][0] = labelTexts[i];
            }

            break;
        }
    }

    private void setupTable() {

        // Must come first, because fillNumbers writes into the array this allocates.
        initTableData(drawType);

        fillNumbers(drawType);
        updateLabels();

        String[] columnHeaders = { decodeString(""), decodeString(""),
                decodeString("") };

        // The table is rebuilt from tableData, replacing the instance created with the field.
        resultTable = new JTable(tableData, columnHeaders);

        JTableHeader header = resultTable.getTableHeader();

        header.resizeAndRepaint();
        header.setResizingAllowed(false);
        header.setReorderingAllowed(false);
        header.setBackground(new Color(171, 203, 171));
        header.setTable(resultTable);

        Dimension spacing = new Dimension(6, 6);

        resultTable.setIntercellSpacing(spacing);
        resultTable.setBackground(new Color(255, 248, 203));
        // A disabled table blocks both selection and editing, so the values can only be read.
        resultTable.setEnabled(false);
        resultTable.setShowHorizontalLines(false);
        resultTable.setRowHeight(20);

        // Drops the previous pane before a new one is added, so mainPanel holds one table pane at
        // a time.
        if (tableScroll != null) {
            mainPanel.remove(tableScroll);
        }

        tableScroll = new JScrollPane();
        mainPanel.remove(tableScroll);

        switch (drawType) {
        case 4:
        case 5:
        case 7:
        case 8:
            // The 11-row types get a 246-pixel height, 20 more than this, which matches the extra
            // row at row height 20.
            tableScroll.setBounds(new Rectangle(45, 13, 245, 226));
            break;

        case 6:
        case 9:
        case 11:
            tableScroll.setBounds(new Rectangle(45, 13, 245, 246));
            break;
        }

        tableScroll.getViewport().add(resultTable, null);
        tableScroll.getViewport().setVisible(true);
        mainPanel.add(tableScroll, null);
        mainPanel.validate();
    }

    /**
     * Counters come straight from GameState; hit and bonus counts use Integer.toString, while the
     * others go through NumberFormatter.format.
     */
    private void updateLabels() {
        NumberFormatter formatter = new NumberFormatter();

        labelCount1.setText((new Integer(GameState.bonusCount)).toString());
        labelCenter.setText((new Integer(GameState.hitCount)).toString());
        labelCount3.setText(NumberFormatter
                .format(GameState.selectedCount));

        labelNumber3.setText(NumberFormatter.format(GameState.matchCount));

        labelDrawDate.setText(NumberFormatter.format(GameState.round));

        buildSummary();
        updateStatusLabels();
    }

    /**
     * Fills the three labels left to right with the text for each set flag in the order economy,
     * business, first, so there are no gaps. For example, with only business and first set,
     * labelFirst gets the business text, labelSecond the first-class text, and labelThird is
     * cleared. With no flag set no label is changed, and with only economy set labelSecond and
     * labelThird keep their earlier text.
     */
    private void updateStatusLabels() {
        if ((GameState.spare & flags.economyClass) != 0) {
            labelFirst.setText(decodeString(""));

            if ((GameState.spare & flags.businessClass) != 0) {
                labelSecond.setText(decodeString(""));

                if ((GameState.spare & flags.firstClass) != 0) {
                    labelThird.setText(decodeString(""));
                } else {
                    labelThird.setText("");
                }
            } else if ((GameState.spare & flags.firstClass) != 0) {
                labelSecond.setText(decodeString(""));
                labelThird.setText("");
            }
        } else if ((GameState.spare & flags.businessClass) != 0) {
            labelFirst.setText(decodeString(""));
            labelThird.setText("");

            if ((GameState.spare & flags.firstClass) != 0) {
                labelSecond.setText(decodeString(""));
            } else {
                labelSecond.setText("");
            }
        } else if ((GameState.spare & flags.firstClass) != 0) {
            labelFirst.setText(decodeString(""));
            labelSecond.setText("");
            labelThird.setText("");
        }
    }

    /**
     * Each branch copies both columns of one GameState row array; the four 10-row branches loop 10
     * times and the three 11-row branches loop 11 times, which must not exceed the rows allocated
     * by initTableData for the same type. A type matching none of the constants leaves columns 1
     * and 2 null.
     */
    private void fillNumbers(int drawType) {
        NumberFormatter formatter = new NumberFormatter();

        if (drawType == GameState.colTens) {
            for (int i = 0; i < 10; i++) {
                tableData[i][1] = formatNumber(GameState.rowsU[i][0]);
                tableData[i][2] = formatNumber(GameState.rowsU[i][1]);
            }
        } else if (drawType == GameState.colUnits) {
            for (int i = 0; i < 10; i++) {
                tableData[i][1] = formatNumber(GameState.rowsW[i][0]);
                tableData[i][2] = formatNumber(GameState.rowsW[i][1]);
            }
        } else if (drawType == GameState.colGroup) {
            for (int i = 0; i < 10; i++) {
                tableData[i][1] = formatNumber(GameState.rowsA[i][0]);
                tableData[i][2] = formatNumber(GameState.rowsA[i][1]);
            }
        } else if (drawType == GameState.colDiagonal) {
            for (int i = 0; i < 10; i++) {
                tableData[i][1] = formatNumber(GameState.rowsC[i][0]);
                tableData[i][2] = formatNumber(GameState.rowsC[i][1]);
            }
        } else if (drawType == GameState.colDigitSum) {
            for (int i = 0; i < 11; i++) {
                tableData[i][1] = formatNumber(GameState.rowsY[i][0]);
                tableData[i][2] = formatNumber(GameState.rowsY[i][1]);
            }
        } else if (drawType == GameState.indexS) {
            for (int i = 0; i < 11; i++) {
                tableData[i][1] = formatNumber(GameState.rowsE[i][0]);
                tableData[i][2] = formatNumber(GameState.rowsE[i][1]);
            }
        } else if (drawType == GameState.indexU) {
            for (int i = 0; i < 11; i++) {
                tableData[i][1] = formatNumber(GameState.rowsD[i][0]);
                tableData[i][2] = formatNumber(GameState.rowsD[i][1]);
            }
        }
    }

    /**
     * Formats the value with NumberFormatter.format and passes the text together with this
     * dialog's current font to applyFont.
     */
    String formatNumber(int value) {
        NumberFormatter formatter = new NumberFormatter();

        return formatter.applyFont(NumberFormatter.format(value), getFont());
    }

    /**
     * Appends one of two texts for each of six score flags in a fixed order, so the summary always
     * has six parts whose content depends on which bits are set.
     */
    private void buildSummary() {
        String summary = "";

        if ((GameState.score & flags.tuesdayFlag) != 0) {
            summary += decodeString("");
        } else {
            summary += decodeString("");
        }

        if ((GameState.score & flags.wednesdayFlag) != 0) {
            summary += decodeString("");
        } else {
            summary += decodeString("");
        }

        if ((GameState.score & flags.thursdayFlag) != 0) {
            summary += decodeString("");
        } else {
            summary += decodeString("");
        }

        if ((GameState.score & flags.fridayFlag) != 0) {
            summary += decodeString("");
        } else {
            summary += decodeString("");
        }

        if ((GameState.score & flags.saturdayFlag) != 0) {
            summary += decodeString("");
        } else {
            summary += decodeString("");
        }

        if ((GameState.score & flags.sundayFlag) != 0) {
            summary += decodeString("");
        } else {
            summary += decodeString("");
        }

        labelSummary.setText(summary);
    }

    /**
     * Only when GameState.round is 0 does this show an error titled with the draw-type name and
     * dispose; otherwise the dialog's default close operation applies.
     */
    void onWindowClosing(WindowEvent e) {
        if (GameState.round == 0) {
            JOptionPane.showMessageDialog(this, decodeString(""), decodeString("")
                    + getDialogTitle(), JOptionPane.ERROR_MESSAGE);

            dispose();
        }
    }

    /**
     * Returns a name for each of the seven draw types handled elsewhere, and an empty string for
     * any other value such as -1.
     */
    private String getDialogTitle() {
        switch (drawType) {
        case 4:
            return decodeString("");

        case 5:
            return decodeString("");

        case 6:
            return decodeString("");

        case 7:
            return decodeString("");

        case 8:
            return decodeString("");

        case 9:
            return decodeString("");

        case 11:
            return decodeString("");
        }

        return "";
    }

    // XOR-decodes an obfuscated string literal with a repeating 5-value key
    private static String decodeString(String s) {
        // Works on a copy of the characters, so the length is preserved and each character changes
        // on its own.
        char[] chars = s.toCharArray();
        int length = chars.length;

        for (int i = 0; i < length; i++) {
            int mask;

            // The mask depends only on the position modulo 5; for example, index 7 gives 7 % 5 = 2
            // and mask 71, and index 10 starts the cycle again with 5.
            switch (i % 5) {
            case 0:
                mask = 5;
                break;

            case 1:
                mask = 30;
                break;

            case 2:
                mask = 71;
                break;

            case 3:
                mask = 58;
                break;

            default:
                mask = 54;
                break;
            }

            // XOR is its own inverse, so applying this method twice returns the input.
            chars[i] = (char) (chars[i] ^ mask);
        }

        return new String(chars);
    }
}
